/*
 * Builds each data repository once, on demand, wiring it to remote API, local database,
 * shared-preference, device and mock data sources, and keeps it in a static field for reuse.
 * getUserRepository(Context) is the only method that stores the application context, and several
 * other getters read that stored context, so it must run before them. Each data source that needs
 * a user gets one from getDefaultUser at build time. forceClearAllCaches drops every cached
 * repository but keeps the context, so the next getter call rebuilds from the app id then in
 * shared preferences.
 */
package com.valteno.creatuaplicacion.global.di;

import android.content.Context;

import com.valteno.creatuaplicacion.datasource.api.AddPointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.AuthenticateApiImpl;
import com.valteno.creatuaplicacion.datasource.api.CreateAddressApiImpl;
import com.valteno.creatuaplicacion.datasource.api.CreateOrderApiImpl;
import com.valteno.creatuaplicacion.datasource.api.EditProfileApiImpl;
import com.valteno.creatuaplicacion.datasource.api.ExchangePointsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetBlogPostsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCompanyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCouponsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetCustomFieldsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetDesignApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetEventsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetGuardsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNewsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNotificationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetNumberOfPendingSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOffersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetOrderByIdApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPointVouchersApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPortagesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductFamiliesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetProductsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetPropertiesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserAddressesApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserAppointmentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserCommentsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserIdApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserReservationsApiImpl;
import com.valteno.creatuaplicacion.datasource.api.GetUserSurveysApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertAppointmentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertCommentApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertReservationApiImpl;
import com.valteno.creatuaplicacion.datasource.api.InsertSurveyApiImpl;
import com.valteno.creatuaplicacion.datasource.api.MarkNotificationAsReadApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.RegisterUserApiImpl;
import com.valteno.creatuaplicacion.datasource.api.SubscribeToEventApiImpl;
import com.valteno.creatuaplicacion.datasource.api.UnregisterPushApiImpl;
import com.valteno.creatuaplicacion.datasource.api.fcm.GetFcmTokenImpl;
import com.valteno.creatuaplicacion.datasource.db.AddToShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.ClearShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteFromShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.DeleteNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetCustomFieldsDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.GetShoppingCartDBImpl;
import com.valteno.creatuaplicacion.datasource.db.InsertNotificationDBImpl;
import com.valteno.creatuaplicacion.datasource.db.SetCustomFieldValueDBImpl;
import com.valteno.creatuaplicacion.datasource.device.GetDeviceIdImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetCouponsMockImpl;
import com.valteno.creatuaplicacion.datasource.mock.GetEventsMockImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetPropertyFilterSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.InsertCompanySharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsDesktopEntryCreatedSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.IsPushRegisteredSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.datasource.sharedpreference.RegisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.SetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.SetPropertyFilterSharedPrefImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.UnregisterPushSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;

import java.lang.ref.WeakReference;

public class MainModule {

    /**
     * Assigned only in getUserRepository and never reset, not even by forceClearAllCaches; it
     * holds the application context rather than whatever context a caller passed, and stays null
     * until getUserRepository first runs.
     */
    static WeakReference<Context> appContextRef;
    /**
     * Each repository field stays null until its getter first runs, then holds that instance until
     * forceClearAllCaches sets it back to null.
     */
    static UserRepository userRepository;
    static EventRepository eventRepository;
    static CouponRepository couponRepository;
    static NewsRepository newsRepository;
    static GuardRepository guardRepository;
    static OfferRepository offerRepository;
    static CommentRepository commentRepository;
    static ProductRepository productRepository;
    static PropertyRepository propertyRepository;
    static SurveyRepository surveyRepository;
    static BlogRepository blogRepository;

    /**
     * The context is read only when the repository is first built; on later calls the argument is
     * ignored and the cached instance is returned, even if a different context is passed.
     */
    public static UserRepository getUserRepository(Context appContext) {
        if (userRepository == null) {
            // This must come before getDefaultUser on the next line: with appContextRef set, the
            // user's ids come from the app-id preference instead of the CT defaults, so swapping
            // the two lines would give the first-built repository default ids.
            appContextRef = new WeakReference<>(appContext.getApplicationContext());
            User user = getDefaultUser();
            // One facade instance is passed twice below and also wrapped for the mark-as-read
            // source, so all three share the same object; the repository's own references keep it
            // reachable while the mark-as-read source holds it only weakly.
            LoggedUserFacade loggedUserFacade = new LoggedUserFacade(appContextRef.get());
            // Arguments are positional and several share broad roles, so their order must match
            // the UserRepository constructor exactly. The user captured here, and its app id
            // passed to the mark-as-read and custom-field sources, stay fixed until
            // forceClearAllCaches forces a rebuild.
            userRepository = new UserRepository(
                    new GetNotificationsApiImpl(user),
                    new GetNotificationDBImpl(),
                    new GetDesignApiImpl(),
                    new GetCompanyApiImpl(user),
                    new GetCompanySharedPrefImpl(appContextRef.get()),
                    new InsertCompanySharedPrefImpl(appContextRef.get()),
                    new GetFcmTokenImpl(),
                    new IsPushRegisteredSharedPrefImpl(appContextRef.get()),
                    new RegisterPushSharedPrefImpl(appContextRef.get()),
                    new RegisterPushApiImpl(user),
                    new UnregisterPushApiImpl(user),
                    new UnregisterPushSharedPrefImpl(appContextRef.get()),
                    new GetDeviceIdImpl(appContext),
                    new RegisterUserApiImpl(),
                    loggedUserFacade,
                    new InsertNotificationDBImpl(),
                    new IsDesktopEntryCreatedSharedPrefImpl(appContextRef.get()),
                    new InsertCommentApiImpl(user),
                    loggedUserFacade,
                    new EditProfileApiImpl(),
                    new GetPointVouchersApiImpl(),
                    new GetUserCommentsApiImpl(),
                    new GetUserReservationsApiImpl(),
                    new GetUserAppointmentsApiImpl(),
                    new InsertAppointmentApiImpl(),
                    new InsertReservationApiImpl(),
                    new GetAppIdSharedPrefImpl(appContext.getApplicationContext()),
                    new AuthenticateApiImpl(),
                    new MarkNotificationAsReadApiImpl(new WeakReference<>(loggedUserFacade), user.getAppId()),
                    new SetPropertyFilterSharedPrefImpl(appContextRef.get()),
                    new GetPropertyFilterSharedPrefImpl(appContextRef.get()),
                    new GetCustomFieldsApiImpl(user.getAppId()),
                    new GetCustomFieldsDBImpl(),
                    new SetCustomFieldValueDBImpl(),
                    new SetAppIdSharedPrefImpl(appContextRef.get()),
                    new GetUserIdApiImpl(),
                    new GetUserAddressesApiImpl(),
                    new DeleteNotificationDBImpl(),
                    new CreateAddressApiImpl()
            );
        }
        return userRepository;
    }

    /**
     * Takes no context and dereferences appContextRef directly, so calling it before
     * getUserRepository has ever run throws a NullPointerException. After forceClearAllCaches it
     * still works, because the reference is kept.
     */
    public static EventRepository getEventRepository() {
        if (eventRepository == null) {
            eventRepository = new EventRepository(
                    new GetEventsApiImpl(new LoggedUserFacade(appContextRef.get())),
                    new GetEventsMockImpl(),
                    new SubscribeToEventApiImpl()
            );
        }
        return eventRepository;
    }

    /**
     * The user is built on every call, but only a first build passes it on, to the coupon API
     * source; the mock source and the two points sources get no user.
     */
    public static CouponRepository getCouponRepository() {
        User user = getDefaultUser();
        if (couponRepository == null) {
            couponRepository = new CouponRepository(
                    new GetCouponsApiImpl(user),
                    new GetCouponsMockImpl(),
                    new AddPointsApiImpl(),
                    new ExchangePointsApiImpl()
            );
        }
        return couponRepository;
    }

    /**
     * Catalog, order and shipping sources take the API path, and only the two catalog sources get
     * the user; the four cart operations go through the database sources.
     */
    public static ProductRepository getProductRepository() {
        User user = getDefaultUser();
        if (productRepository == null) {
            productRepository = new ProductRepository(
                    new GetProductsApiImpl(user),
                    new GetProductFamiliesApiImpl(user),
                    new GetShoppingCartDBImpl(),
                    new AddToShoppingCartDBImpl(),
                    new DeleteFromShoppingCartDBImpl(),
                    new ClearShoppingCartDBImpl(),
                    new CreateOrderApiImpl(),
                    new GetOrderByIdApiImpl(),
                    new GetPortagesApiImpl()
            );
        }
        return productRepository;
    }

    /**
     * Same lazy pattern with a single API source bound to the user current at first build.
     */
    public static PropertyRepository getPropertyRepository() {
        User user = getDefaultUser();
        if (propertyRepository == null) {
            propertyRepository = new PropertyRepository(new GetPropertiesApiImpl(user)
            );
        }
        return propertyRepository;
    }

    /**
     * Only the survey list and pending-count sources get the user; the insert and user-survey
     * sources are built without one.
     */
    public static SurveyRepository getSurveyRepository() {
        User user = getDefaultUser();
        if (surveyRepository == null) {
            surveyRepository = new SurveyRepository(new GetSurveysApiImpl(user),
                    new InsertSurveyApiImpl(),
                    new GetUserSurveysApiImpl(), new GetNumberOfPendingSurveysApiImpl(user));
        }
        return surveyRepository;
    }

    /**
     * Before getUserRepository has stored a context, both fields fall back to CT.DEFAULT_USER_ID
     * and CT.DEFAULT_APP_ID. Afterwards, each field is set from its own new GetAppIdSharedPrefImpl
     * and the same getAppId call, so id and appId take the same stored value. Because
     * appContextRef is weak, get() could return null here if the context were collected.
     */
    private static User getDefaultUser() {
        User user = new User();
        user.setId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_USER_ID);
        user.setAppId(appContextRef != null ? new GetAppIdSharedPrefImpl(appContextRef.get()).getAppId() : CT.DEFAULT_APP_ID);
        return user;
    }

    /**
     * The news source takes a new facade built from appContextRef rather than a user, so, as with
     * getEventRepository, getUserRepository must already have run.
     */
    public static NewsRepository getNewsRepository() {
        getDefaultUser();
        if (newsRepository == null) {
            newsRepository = new NewsRepository(
                    new GetNewsApiImpl(new LoggedUserFacade(appContextRef.get())));
        }
        return newsRepository;
    }

    /**
     * Like the other single-source getters, the user affects only the first build; a changed app
     * id is picked up only after forceClearAllCaches.
     */
    public static GuardRepository getGuardRepository() {
        User user = getDefaultUser();
        if (guardRepository == null) {
            guardRepository = new GuardRepository(new GetGuardsApiImpl(user));
        }
        return guardRepository;
    }

    /**
     * The offer API source is bound to the user current at first build; later calls return the
     * cached instance unchanged.
     */
    public static OfferRepository getOfferRepository() {
        User user = getDefaultUser();
        if (offerRepository == null) {
            offerRepository = new OfferRepository(new GetOffersApiImpl(user));
        }
        return offerRepository;
    }

    /**
     * The comment API source gets the user once, at first build, and later calls return that
     * cached repository.
     */
    public static CommentRepository getCommentRepository() {
        User user = getDefaultUser();
        if (commentRepository == null) {
            commentRepository = new CommentRepository(new GetCommentsApiImpl(user));
        }
        return commentRepository;
    }

    /**
     * The blog API source gets the user once, at first build; forceClearAllCaches is what lets a
     * new app id reach it.
     */
    public static BlogRepository getBlogRepository() {
        User user = getDefaultUser();
        if (blogRepository == null) {
            blogRepository = new BlogRepository(new GetBlogPostsApiImpl(user));
        }
        return blogRepository;
    }

    /**
     * Nulls every repository so each getter rebuilds on its next call and reads the app id afresh
     * through getDefaultUser. appContextRef is left as is, so getEventRepository and
     * getNewsRepository keep working after a clear, while getUserRepository replaces it with the
     * context it is given.
     */
    public static void forceClearAllCaches() {
        userRepository = null;
        eventRepository = null;
        couponRepository = null;
        newsRepository = null;
        guardRepository = null;
        offerRepository = null;
        commentRepository = null;
        productRepository = null;
        propertyRepository = null;
        surveyRepository = null;
        blogRepository = null;
    }
}
