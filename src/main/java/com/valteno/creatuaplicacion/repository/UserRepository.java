/*
 * Serves user, company, design, notification, push and profile operations through one gateway,
 * passing each call to an injected data source and often choosing between a remote API source and
 * a local store. Reads try one source and fall back to another: notifications go to the API first
 * and to the local database when the API returns nothing, fails or is offline, and the company
 * comes from shared preferences unless it lacks coordinates or schedules. Writes that succeed
 * remotely are mirrored locally before the caller's listener runs. The instance keeps mutable
 * state that calls share: the last notification list, which id lookups search and inserts append
 * to, and a cached design guarded by a cache policy that each successful fetch replaces.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.SortNotificationsImpl;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.delete.DeleteNotification;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetDeviceId;
import com.valteno.creatuaplicacion.usecase.get.GetFCMToken;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyFilter;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;
import com.valteno.creatuaplicacion.usecase.get.IsDesktopEntryCreated;
import com.valteno.creatuaplicacion.usecase.get.IsPushRegistered;
import com.valteno.creatuaplicacion.usecase.get.SetAppId;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;
import com.valteno.creatuaplicacion.usecase.update.SetCustomFieldValue;
import com.valteno.creatuaplicacion.usecase.update.SetPropertyFilter;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements many narrow use-case interfaces at once, so each caller can depend on just the one it
 * needs. Most methods forward to the field of the matching type, either passing the caller's
 * listener straight through or wrapping it to add a local step.
 */
public class UserRepository implements GetNotifications, GetNotificationById, GetDesign, GetCompany, InsertCompany,
        GetFCMToken, IsPushRegistered, RegisterPush, UnregisterPush,
        GetDeviceId, RegisterUser, GetLoggedUser, DeleteLoggedUser,
        InsertNotification, IsDesktopEntryCreated,
        InsertLoggedUser, InsertComment, Authenticate, EditProfile,
        GetPointVouchers, GetUserComments, GetUserReservations,
        GetUserAppointments, InsertAppointment, InsertReservation,
        GetAppId, SetAppId, UpdateLoggedUser, MarkNotificationAsRead,
        SetPropertyFilter, GetPropertyFilter, SetCustomFieldValue,
        GetUserAddresses, CreateAddress, DeleteNotification {

    /**
     * Last sorted notification list, replaced by getNotifications and appended to by both
     * insertNotification overloads; getNotificationById searches only this list, so it finds
     * nothing until a fetch or insert has filled it.
     */
    List<CNotification> notifications = new ArrayList<>();
    /**
     * Cached design that getDesign returns while it reports a template; clearDesign and a dirty
     * cache policy reset it to an empty-template design.
     */
    Design design = new Design();
    /**
     * Starts as a NoCachePolicy and is replaced by a TimedCachePolicy after each successful design
     * fetch; getDesign consults it before reusing the cached design.
     */
    CachePolicy designCachePolicy = new NoCachePolicy();
    String userFcmToken = "";

    /**
     * Remote notification source, which getNotifications tries first.
     */
    GetNotifications getNotificationsApiDataSource;
    /**
     * Local database notification source, used as the fallback; the constructor fills it from the
     * getNotificationsDBDataSource argument.
     */
    GetNotifications getNotificationsDataSource;
    GetDesign getDesignDataSource;
    GetCompany getCompanyApiDataSource;
    GetCompany getCompanySharedPrefDataSource;
    InsertCompany insertCompanyDataSource;
    GetFCMToken getFcmTokenDataSource;
    IsPushRegistered isPushRegisteredDataSource;
    /**
     * The plain source is the local mirror, written only after the API source succeeds;
     * unregistering below uses the same split.
     */
    RegisterPush registerPushDataSource, registerPushApiDataSource;
    UnregisterPush unregisterPushDataSource, unregisterPushApiDataSource;
    GetDeviceId getDeviceIdDataSource;
    RegisterUser registerUserApiDataSource;
    /**
     * Owns the stored logged-in user: registration, authentication and id refresh write through
     * it, and the logged-user getters, delete and update read or change it.
     */
    LoggedUserFacade loggedUserFacade;
    InsertNotification insertNotificationDBDataSource;
    IsDesktopEntryCreated isDesktopEntryCreatedDataSource;
    InsertComment insertCommentApiDataSource;
    /**
     * A second writer of the logged user, separate from loggedUserFacade; editProfile and both
     * insertLoggedUser methods store through this one.
     */
    InsertLoggedUser insertLoggedUser;
    EditProfile editProfileApiDataSource;
    GetPointVouchers getPointVouchersDataSource;
    GetUserComments getUserCommentsDataSource;
    GetUserReservations getUserReservationsDataSource;
    GetUserAppointments getUserAppointmentsDataSource;
    InsertAppointment insertAppointmentDataSource;
    InsertReservation insertReservationDataSource;
    GetAppId getAppIdDataSource;
    Authenticate authenticateDataSource;
    MarkNotificationAsRead markNotificationAsReadDataSource;
    SetPropertyFilter setPropertyFilterDataSource;
    GetPropertyFilter getPropertyFilterDataSource;
    /**
     * The fromDb flag of getCustomFields chooses between these two custom-field sources, and
     * neither falls back to the other.
     */
    GetCustomFields getCustomFieldsApiDataSource, getCustomFieldsDBDataSource;
    SetCustomFieldValue setCustomFieldValueDataSource;
    SetAppId setAppIdDataSource;
    GetUserId getUserIdDataSource;
    GetUserAddresses getUserAddressesDataSource;
    DeleteNotification deleteNotificationDataSource;
    CreateAddress createAddressDataSource;

    /**
     * Arguments are matched by position, and several neighbouring parameters share a type (the
     * GetNotifications, GetCompany, RegisterPush, UnregisterPush and GetCustomFields pairs).
     * Swapping an API source with its local counterpart therefore still compiles and silently
     * reverses the fallback order.
     */
    @SuppressWarnings("CheckStyle")
    public UserRepository(GetNotifications getNotificationsApiDataSource,
            GetNotifications getNotificationsDBDataSource,
            GetDesign getDesignDataSource,
            GetCompany getCompanyApiDataSource,
            GetCompany getCompanySharedPrefDataSource,
            InsertCompany insertCompanyDataSource,
            GetFCMToken getFcmTokenDataSource,
            IsPushRegistered isPushRegisteredDataSource,
            RegisterPush registerPushDataSource,
            RegisterPush registerPushApiDataSource,
            UnregisterPush unregisterPushDataSource,
            UnregisterPush unregisterPushApiDataSource,
            GetDeviceId getDeviceIdDataSource,
            RegisterUser registerUserApiDataSource,
            LoggedUserFacade loggedUserFacade,
            InsertNotification insertNotificationDBDataSource,
            IsDesktopEntryCreated isDesktopEntryCreatedDataSource,
            InsertComment insertCommentApiDataSource,
            InsertLoggedUser insertLoggedUser,
            EditProfile editProfileApiDataSource,
            GetPointVouchers getPointVouchersDataSource,
            GetUserComments getUserCommentsDataSource,
            GetUserReservations getUserReservationsDataSource,
            GetUserAppointments getUserAppointmentsDataSource,
            InsertAppointment insertAppointmentDataSource,
            InsertReservation insertReservationDataSource,
            GetAppId getAppIdDataSource,
            Authenticate authenticateDataSource,
            MarkNotificationAsRead markNotificationAsReadDataSource,
            SetPropertyFilter setPropertyFilterDataSource,
            GetPropertyFilter getPropertyFilterDataSource,
            GetCustomFields getCustomFieldsApiDataSource,
            GetCustomFields getCustomFieldsDBDataSource,
            SetCustomFieldValue setCustomFieldValueDataSource,
            SetAppId setAppIdSharedPrefDataSource,
            GetUserId getUserIdApiDataSource,
            GetUserAddresses getUserAddressesApiDataSource,
            DeleteNotification deleteNotificationDataSource,
            CreateAddress createAddressApiDataSource) {

        this.getNotificationsApiDataSource = getNotificationsApiDataSource;
        this.getNotificationsDataSource = getNotificationsDBDataSource;
        this.getDesignDataSource = getDesignDataSource;
        this.getCompanyApiDataSource = getCompanyApiDataSource;
        this.getCompanySharedPrefDataSource = getCompanySharedPrefDataSource;
        this.insertCompanyDataSource = insertCompanyDataSource;
        this.getFcmTokenDataSource = getFcmTokenDataSource;
        this.isPushRegisteredDataSource = isPushRegisteredDataSource;
        this.registerPushDataSource = registerPushDataSource;
        this.registerPushApiDataSource = registerPushApiDataSource;
        this.unregisterPushDataSource = unregisterPushDataSource;
        this.unregisterPushApiDataSource = unregisterPushApiDataSource;
        this.getDeviceIdDataSource = getDeviceIdDataSource;
        this.registerUserApiDataSource = registerUserApiDataSource;
        this.loggedUserFacade = loggedUserFacade;
        this.insertNotificationDBDataSource = insertNotificationDBDataSource;
        this.isDesktopEntryCreatedDataSource = isDesktopEntryCreatedDataSource;
        this.insertCommentApiDataSource = insertCommentApiDataSource;
        this.insertLoggedUser = insertLoggedUser;
        this.editProfileApiDataSource = editProfileApiDataSource;
        this.getPointVouchersDataSource = getPointVouchersDataSource;
        this.getUserCommentsDataSource = getUserCommentsDataSource;
        this.getUserReservationsDataSource = getUserReservationsDataSource;
        this.getUserAppointmentsDataSource = getUserAppointmentsDataSource;
        this.insertAppointmentDataSource = insertAppointmentDataSource;
        this.insertReservationDataSource = insertReservationDataSource;
        this.getAppIdDataSource = getAppIdDataSource;
        this.authenticateDataSource = authenticateDataSource;
        this.markNotificationAsReadDataSource = markNotificationAsReadDataSource;
        this.setPropertyFilterDataSource = setPropertyFilterDataSource;
        this.getPropertyFilterDataSource = getPropertyFilterDataSource;
        this.getCustomFieldsApiDataSource = getCustomFieldsApiDataSource;
        this.getCustomFieldsDBDataSource = getCustomFieldsDBDataSource;
        this.setCustomFieldValueDataSource = setCustomFieldValueDataSource;
        // A few parameters are stored under shorter field names (setAppIdSharedPrefDataSource,
        // getUserIdApiDataSource, getUserAddressesApiDataSource, createAddressApiDataSource);
        // search by the field name when tracing a call.
        this.setAppIdDataSource = setAppIdSharedPrefDataSource;
        this.getUserIdDataSource = getUserIdApiDataSource;
        this.getUserAddressesDataSource = getUserAddressesApiDataSource;
        this.deleteNotificationDataSource = deleteNotificationDataSource;
        this.createAddressDataSource = createAddressApiDataSource;
    }

    /**
     * Asks the API first and reads the database only when the API gives no usable list; API
     * results are sorted and cached in memory but are not written to the database here.
     */
    @Override public void getNotifications(final User user, final GetNotifications.Listener listener) {
        getNotificationsApiDataSource.getNotifications(user, new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> tempNotifications) {
                // An empty API list triggers the database read, so the caller gets the stored
                // notifications instead of nothing. For example, a list of three is sorted and
                // returned, while a list of zero goes to getNotificationFromDB.
                if (!tempNotifications.isEmpty()) {
                    notifications = new SortNotificationsImpl().sort(tempNotifications);
                    listener.onSuccess(notifications);
                } else {
                    getNotificationFromDB(listener);
                }
            }

            // Deleted ids reported by the API are passed on as they arrive, whether or not
            // onSuccess then falls back to the database.
            @Override public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
                listener.onDeletedNotificationIds(deletedNotificationIds);
            }

            // Both the failure and the offline case fall back to local data instead of reporting
            // the failure; the caller sees onError or onNoInternetAvailable only if the database
            // read itself reports it.
            @Override public void onError(Exception error) {
                getNotificationFromDB(listener);
            }

            @Override public void onNoInternetAvailable() {
                getNotificationFromDB(listener);
            }
        });
    }

    /**
     * Reads the stored notifications from the database source, caches the sorted result, may add a
     * welcome notification, and then answers the original listener.
     */
    private void getNotificationFromDB(final GetNotifications.Listener listener) {
        // The database source is given a fresh empty User, so any filtering by user is up to that
        // source.
        getNotificationsDataSource.getNotifications(new User(), new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {
                UserRepository.this.notifications = new SortNotificationsImpl().sort(notifications);
                // Runs after the field is assigned, so the welcome notification that
                // insertNotification appends lands in the same list handed to the listener below.
                // With an empty database and a company that has a welcome title, the listener
                // receives a list of one item.
                createWelcomeNotificationIfCompanyHasWelcomeMessage(getCompany(), notifications);
                listener.onSuccess(UserRepository.this.notifications);
            }

            // Deleted ids come only from the API path, so the database callback drops them.
            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Inserts a welcome notification only when the database list is empty and the stored company
     * reports a welcome title, so it is created when the database is empty and not on every fetch.
     */
    private void createWelcomeNotificationIfCompanyHasWelcomeMessage(final Company company,
            List<CNotification> receivedNotifications) {
        // Checks the list as read from the database, not the sorted cached field.
        boolean isDbEmpty = receivedNotifications.isEmpty();

        // The title check re-reads the company from shared preferences, while the text and title
        // copied below come from the company argument; the only caller passes a getCompany()
        // result for both.
        if (isDbEmpty && getCompany().hasWelcomeTitle()) {
            CNotification welcomeNotification = new CNotification();
            welcomeNotification.setText(company.getWelcomeText());
            welcomeNotification.setTitle(company.getWelcomeTitle());
            // Stamped with the current time in milliseconds since the epoch, as
            // System.currentTimeMillis returns it.
            welcomeNotification.setDate(System.currentTimeMillis());
            welcomeNotification.setType(1);
            // Uses the single-argument insertNotification, which appends to the in-memory list and
            // writes to the database without waiting for a result.
            insertNotification(welcomeNotification);
        }
    }

    /**
     * Searches the in-memory list in order. It calls onSuccess for the first notification whose id
     * matches and stops; it calls onError when none match, including when no fetch has run and the
     * list is empty.
     */
    @Override public void getNotificationById(long id, GetNotificationById.Listener listener) {
        CNotification notification;
        boolean found = false;

        // The found flag ends the loop early, so duplicate ids give a single callback with the
        // earliest entry in list order.
        for (int i = 0; i < notifications.size() && !found; i++) {
            notification = notifications.get(i);
            if (notification.getId() == id) {
                listener.onSuccess(notification);
                found = true;
            }
        }

        if (!found) {
            listener.onError(new Exception("CNotification not found: " + id));
        }
    }

    /**
     * Overload that reads the stored app id and delegates, so the design is fetched for whatever
     * id setAppId last stored.
     */
    public void getDesign(GetDesign.Listener listener) {
        this.getDesign(getAppId(), listener);
    }

    /**
     * Returns the cached design when the policy is clean and the design has a template. Otherwise
     * it fetches from the design source, then refreshes the cache, the stored company and the
     * policy before answering.
     */
    @Override public void getDesign(long appId, final GetDesign.Listener listener) {
        // A dirty policy discards the cached design by swapping in an empty-template design, which
        // the hasTemplate test below then checks.
        if (designCachePolicy.isCacheDirty()) {
            design = createEmptyDesign();
        }
        if (design.hasTemplate()) {
            listener.onSuccess(design);
        } else {
            // The appId argument only selects which design is fetched; the company saved below
            // always gets CT.DEFAULT_APP_ID as its id.
            getDesignDataSource.getDesign(appId, new GetDesign.Listener() {
                @Override public void onSuccess(Design nDesign) {

                    // Fallback name when the design comes without one
                    if (!nDesign.hasCompanyName() || nDesign.getCompanyName().isEmpty()) {
                        nDesign.setCompanyName("Sample Company");
                    }

                    // The cache is updated before the listener runs, so a getDesign call made from
                    // inside the listener sees the new design.
                    design = nDesign;
                    // Builds a new Company holding only an id and two e-mail addresses from the
                    // design, and stores it through the one-argument insertCompany. It replaces
                    // whatever the company store held, and no other company fields are set.
                    Company company = new Company();
                    company.setId(CT.DEFAULT_APP_ID);
                    company.setEmailForReservations(nDesign.getCompanyReservationsEmail());
                    company.setEmailForBookings(nDesign.getCompanyBookingsEmail());
                    // A new TimedCachePolicy with 10000L is created on each successful fetch;
                    // errors leave both the policy and the cached design unchanged.
                    designCachePolicy = new TimedCachePolicy(10000L);
                    insertCompanyDataSource.insertCompany(company);
                    listener.onSuccess(design);
                }

                // Failures and offline states are passed on with no cached fallback.
                @Override public void onError(Exception error) {
                    listener.onError(error);
                }

                @Override
                public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        }
    }

    /**
     * Returns a new Design marked with Design.EMPTY_TEMPLATE; both cache invalidation and
     * clearDesign use it.
     */
    private Design createEmptyDesign() {
        Design design = new Design();
        design.setTemplate(Design.EMPTY_TEMPLATE);
        return design;
    }

    /**
     * Prefers the company stored in shared preferences and calls the API only when the stored one
     * is incomplete.
     */
    @Override public void getCompany(final GetCompany.Listener listener) {
        getCompanySharedPrefDataSource.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company c) {
                // Both valid coordinates and schedules are required; a stored company that lacks
                // either, such as the minimal one getDesign writes, triggers the API request.
                if (c.hasValidCoordinates() && c.hasSchedules()) {
                    listener.onSuccess(c);
                } else {
                    requestCompanyFromApi(listener);
                }
            }

            // A failed preference read is reported directly, and the API is not tried in that
            // case.
            @Override public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Stores the API company before notifying, so the next getCompany call can be served from
     * preferences if that company passes the completeness check.
     */
    private void requestCompanyFromApi(final GetCompany.Listener listener) {
        getCompanyApiDataSource.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company c) {
                insertCompanyDataSource.insertCompany(c);
                listener.onSuccess(c);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Reads only from the preference store and never calls the API, so it may return the minimal
     * company saved by getDesign.
     */
    @Override public Company getCompany() {
        return getCompanySharedPrefDataSource.getCompany();
    }

    /**
     * Asynchronous insert that passes the store's callbacks through unchanged.
     */
    @Override public void insertCompany(Company company, final InsertCompany.Listener listener) {
        insertCompanyDataSource.insertCompany(company, new InsertCompany.Listener() {
            @Override public void onSuccess(Company c) {
                listener.onSuccess(c);
            }

            @Override public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Insert that does not wait for a result; getDesign and requestCompanyFromApi use it.
     */
    @Override public void insertCompany(Company company) {
        insertCompanyDataSource.insertCompany(company);
    }


    @Override public String getFcmToken() {
        return getFcmTokenDataSource.getFcmToken();
    }

    @Override public boolean isPushRegistered() {
        return isPushRegisteredDataSource.isPushRegistered();
    }

    /**
     * Registers on the server first and mirrors the registration locally only after success, so a
     * failed API call leaves local state as it was.
     */
    @Override public void registerPush(User user, final RegisterPush.Listener listener) {
        registerPushApiDataSource.registerPush(user, new RegisterPush.Listener() {
            @Override
            public void onSuccess(User user) {
                // The local write is given no listener, and the caller's onSuccess follows it
                // without waiting on any callback.
                registerPushDataSource.registerPush(user, null);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void unregisterPush(User user, final UnregisterPush.Listener listener) {
        // Same order as registerPush: server first, local mirror only on success.
        unregisterPushApiDataSource.unregisterPush(user, new UnregisterPush.Listener() {
            @Override
            public void onSuccess(User user) {
                unregisterPushDataSource.unregisterPush(user, null);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    @Override public String getDeviceId() {
        return getDeviceIdDataSource.getDeviceId();
    }

    /**
     * After the server creates the account, the request's user receives the server id and the
     * stored app id and becomes the logged user. The listener gets the server's User object, not
     * the updated request user.
     */
    @Override public void registerUser(final RegisterUserRequest request, final RegisterUser.Listener listener) {
        registerUserApiDataSource.registerUser(request, new RegisterUser.Listener() {
            @Override public void onSuccess(User user) {
                // Changes the user held inside the request, so the caller's request object is
                // changed too.
                request.getUser().setId(user.getId());
                request.getUser().setAppId(getAppIdDataSource.getAppId());
                loggedUserFacade.insertLoggedUser(request.getUser());
                listener.onSuccess(user);
            }

            @Override public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Removes the stored logged user through the facade.
     */
    @Override public void delete() {
        loggedUserFacade.delete();
    }

    @Override public User getLoggedUser() {
        return loggedUserFacade.getLoggedUser();
    }

    @Override public boolean isUserLogged() {
        return loggedUserFacade.isUserLogged();
    }

    @Override public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        loggedUserFacade.getLoggedUserAsync(listener);
    }

    /**
     * Appends to the in-memory list without re-sorting, so the new item stays at the end until the
     * next fetch sorts again.
     */
    @Override public void insertNotification(CNotification notification) {
        this.notifications.add(notification);
        insertNotificationDBDataSource.insertNotification(notification);
    }

    /**
     * Appends to the in-memory list before the database write, as the overload above does, so the
     * list holds the notification even if the database reports an error.
     */
    @Override
    public void insertNotification(CNotification notification, final InsertNotification.Listener listener) {
        this.notifications.add(notification);
        insertNotificationDBDataSource.insertNotification(notification, new InsertNotification.Listener() {
            @Override
            public void onSuccess(CNotification insertedNotification) {
                listener.onSuccess(insertedNotification);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Makes the next getDesign call run the hasTemplate check on an empty-template design instead
     * of reusing the cached one; the cache policy stays as it is.
     */
    public void clearDesign() {
        design = createEmptyDesign();
    }

    @Override public boolean isDesktopEntryCreated() {
        return isDesktopEntryCreatedDataSource.isDesktopEntryCreated();
    }

    @Override
    public void setDesktopEntryCreated(boolean isDesktopEntryCreated) {
        isDesktopEntryCreatedDataSource.setDesktopEntryCreated(isDesktopEntryCreated);
    }

    @Override
    public void insertLoggedUser(User user) {
        insertLoggedUser.insertLoggedUser(user);
    }

    /**
     * Stores synchronously and then reports success; this path never calls onError.
     */
    @Override
    public void insertLoggedUserAsync(User user, InsertLoggedUser.Listener listener) {
        insertLoggedUser.insertLoggedUser(user);
        listener.onSuccess(user);
    }

    @Override
    public void updateLoggedUser(User user) {
        loggedUserFacade.updateLoggedUser(user);
    }

    /**
     * Wraps the caller's listener and forwards success and error from the facade's asynchronous
     * update.
     */
    @Override
    public void updateLoggedUserAsync(User user, final UpdateLoggedUser.Listener listener) {
        loggedUserFacade.updateLoggedUserAsync(user, new UpdateLoggedUser.Listener() {
            @Override
            public void onSuccess(User user) {
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void insertComment(Comment comment, final InsertComment.Listener listener) {
        insertCommentApiDataSource.insertComment(comment, new InsertComment.Listener() {
            @Override
            public void onSuccess(Comment comment) {
                listener.onSuccess(comment);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    /**
     * On success the caller's User object is filled with server fields and the stored app id,
     * saved as the logged user, and returned. Any field not copied here keeps the value the caller
     * supplied.
     */
    @Override
    public void authenticate(final User user, final Authenticate.Listener listener) {
        authenticateDataSource.authenticate(user, new Authenticate.Listener() {
            @Override
            public void onSuccess(User genUser) {

                // The app id comes from local storage, not from the server response.
                user.setAppId(getAppIdDataSource.getAppId());
                user.setId(genUser.getId());
                user.setCity(genUser.getCity());
                user.setProvince(genUser.getProvince());
                user.setAddress(genUser.getAddress());
                user.setName(genUser.getName());
                user.setSurname(genUser.getSurname());
                user.setZipCode(genUser.getZipCode());
                user.setImagePath(genUser.getImagePath());

                // Saved before the listener runs, so code in onSuccess can already read the logged
                // user.
                loggedUserFacade.insertLoggedUser(user);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Once the server accepts the edit, saves the user exactly as sent through the
     * insertLoggedUser source. The listener receives the server's returned User, which may differ
     * from what was saved.
     */
    @Override
    public void editProfile(final User user, final EditProfile.Listener listener) {
        editProfileApiDataSource.editProfile(user, new EditProfile.Listener() {
            @Override
            public void onSuccess(User genUser) {
                insertLoggedUser.insertLoggedUser(user);
                listener.onSuccess(genUser);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Forwards the vouchers and the point count as received; failure arrives through onFailure,
     * not onError.
     */
    @Override
    public void getPointVouchers(User user, final GetPointVouchers.Listener listener) {
        getPointVouchersDataSource.getPointVouchers(user, new GetPointVouchers.Listener() {
            @Override
            public void onSuccess(List<PointsVoucher> vouchers, int numberOfPoints) {
                listener.onSuccess(vouchers, numberOfPoints);
            }

            @Override
            public void onFailure(Exception error) {
                listener.onFailure(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Passes the caller's listener straight to the source, as do the reservation, appointment,
     * insert, address and address-creation methods below.
     */
    @Override
    public void getUserComments(User user, GetUserComments.Listener listener) {
        getUserCommentsDataSource.getUserComments(user, listener);
    }

    @Override public void getUserReservations(User user, GetUserReservations.Listener listener) {
        getUserReservationsDataSource.getUserReservations(user, listener);
    }

    @Override public void getUserAppointments(User user, GetUserAppointments.Listener listener) {
        getUserAppointmentsDataSource.getUserAppointments(user, listener);
    }

    @Override public void insertAppointment(Appointment appointment, InsertAppointment.Listener listener) {
        insertAppointmentDataSource.insertAppointment(appointment, listener);
    }

    @Override public void insertReservation(Reservation reservation, InsertReservation.Listener listener) {
        insertReservationDataSource.insertReservation(reservation, listener);
    }

    /**
     * Reads the app id from its source on every call; nothing is cached here.
     */
    @Override public long getAppId() {
        return getAppIdDataSource.getAppId();
    }

    @Override public void getAppIdAsync(GetAppId.Listener listener) {
        getAppIdDataSource.getAppIdAsync(listener);
    }

    /**
     * Wraps the caller's listener; the in-memory notification list is not touched here.
     */
    @Override public void markNotificationAsRead(CNotification notification, MarkNotificationAsRead.Listener listener) {
        markNotificationAsReadDataSource.markNotificationAsRead(notification, new MarkNotificationAsRead.Listener() {
            @Override public void onSuccess(CNotification notification) {
                listener.onSuccess(notification);
            }

            @Override public void onError(Exception error) {
                listener.onError(error);
            }

            @Override public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * The asynchronous and synchronous property-filter reads both go to the same source.
     */
    @Override public void getPropertyFilter(GetPropertyFilter.Listener listener) {
        getPropertyFilterDataSource.getPropertyFilter(listener);
    }

    @Override public PropertyFilter getPropertyFilter() {
        return getPropertyFilterDataSource.getPropertyFilter();
    }

    @Override public void setPropertyFilter(PropertyFilter filter) {
        setPropertyFilterDataSource.setPropertyFilter(filter);
    }

    /**
     * The fromDb flag picks exactly one source: false queries the API and true the local database.
     * There is no fallback between them, and all three callbacks are forwarded unchanged.
     */
    public void getCustomFields(final GetCustomFields.Listener listener, boolean fromDb) {
        if (!fromDb) {
            getCustomFieldsApiDataSource.getCustomFields(new GetCustomFields.Listener() {
                @Override public void onSuccess(List<CustomField> fields) {
                    listener.onSuccess(fields);
                }

                @Override public void onError(Exception error) {
                    listener.onError(error);
                }

                @Override public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        } else {
            getCustomFieldsDBDataSource.getCustomFields(new GetCustomFields.Listener() {
                @Override public void onSuccess(List<CustomField> fields) {
                    listener.onSuccess(fields);
                }

                @Override public void onError(Exception error) {
                    listener.onError(error);
                }

                @Override public void onNoInternetAvailable() {
                    listener.onNoInternetAvailable();
                }
            });
        }
    }

    /**
     * Three overloads store a string, boolean or int value for a field through the same source.
     */
    @Override public void setCustomFieldValue(CustomField field, String value) {
        setCustomFieldValueDataSource.setCustomFieldValue(field, value);
    }

    @Override public void setCustomFieldValue(CustomField field, boolean value) {
        setCustomFieldValueDataSource.setCustomFieldValue(field, value);
    }

    @Override
    public void setCustomFieldValue(CustomField field, int value) {
        setCustomFieldValueDataSource.setCustomFieldValue(field, value);
    }

    /**
     * Writes the id that getAppId, getDesign(listener), registerUser and authenticate read.
     */
    @Override
    public void setAppId(long appId) {
        setAppIdDataSource.setAppId(appId);
    }

    @Override
    public void setAppIdAsync(long appId, SetAppId.Listener listener) {
        setAppIdDataSource.setAppIdAsync(appId, listener);
    }

    /**
     * Asks the server for an id for the given user, writes it into that object and saves it
     * through updateLoggedUser. The listener is optional, and a failure leaves the user object
     * unchanged.
     */
    public void requestAndStoreNewUserId(final User loggedUser, final GetUserId.Listener listener) {
        getUserIdDataSource.getUserId(loggedUser, new GetUserId.Listener() {
            @Override public void onSuccess(long userId) {
                loggedUser.setId(userId);
                updateLoggedUser(loggedUser);
                // The null checks let callers pass no listener when only the stored update
                // matters.
                if (listener != null) listener.onSuccess(userId);
            }

            @Override public void onFailure(Exception error) {
                if (listener != null) listener.onFailure(error);
            }
        });
    }

    @Override
    public void getUserAddresses(UserAddressesRequest request, GetUserAddresses.Listener listener) {
        getUserAddressesDataSource.getUserAddresses(request, listener);
    }

    @Override
    public void createAddress(final CreateAddressRequest request, CreateAddress.Listener listener) {
        createAddressDataSource.createAddress(request, listener);
    }

    /**
     * Deletes through the data source only; the in-memory list used by getNotificationById keeps
     * the notification until the next getNotifications replaces it.
     */
    @Override public void deleteNotification(CNotification notification) {
        deleteNotificationDataSource.deleteNotification(notification);
    }
}
