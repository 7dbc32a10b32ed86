/*
 * Drives the main drawer screen: it fetches the app's Design from the UserRepository, uses it to
 * colour and title the toolbar, hide or rename drawer sections and pick one of ten home screens,
 * and then turns drawer clicks into Navigator calls and toolbar updates. initialize runs once at
 * start-up and kicks off the design request, an image-cache expiry check, a user-id repair and
 * push registration, while resume and onActivityResult keep the drawer's profile, registration and
 * logout entries in step with the login state. The Design from the first successful request is
 * kept in a field and read by the click handlers, which guard against it still being null. The
 * view and navigator fields come from the Presenter base class.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends Presenter<MainPresenter.MVPView, MainPresenter.Navigator> {

    /**
     * Used only to read string resources for toolbar titles and the no-internet error.
     */
    Context context;
    /**
     * Stays null until a getDesign request succeeds in requestDesignAndConfigureScreen; every
     * handler that reads it checks for null first.
     */
    Design design;
    ImageCacheExpired imageCacheExpired;
    ResolveColor resolveColor;
    UserRepository userRepository;
    /**
     * Starts as the running device's API level; onSdkVersionReceived can replace it, which decides
     * the drawer background colour and which location screen opens.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Passed as the listener to requestAndStoreNewUserId, so the presenter never hears back about
     * that request.
     */
    static final GetUserId.Listener NO_NEED_TO_OVERRIDE_THIS_LISTENER = null;

    /**
     * Keeps the collaborators it is given without checking them; view and navigator are not set
     * here.
     */
    public MainPresenter(Context context, UserRepository userRepository,
                         ResolveColor resolveColor, ImageCacheExpired imageCacheExpired) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.imageCacheExpired = imageCacheExpired;
    }

    @Override
    public void initialize() {
        // Passing true means the home screen for the design's template is opened once the design
        // arrives.
        requestDesignAndConfigureScreen(true);

        // If the cache has expired at this moment, it is cleared and the caching time is reset to
        // now, so the next expiry period counts from this start-up.
        if (imageCacheExpired.isExpired(System.currentTimeMillis())) {
            imageCacheExpired.clearImageCache();
            imageCacheExpired.setImageCachingTime(System.currentTimeMillis());
        }

        // The check is a plain substring search for "test." anywhere in the given root URL.
        if (operatingInTestServer("http://admin.example/peticiones/")) {
            view.showTestServerWarningDialog();
        }

        // The logged-in flag is passed in so that updateUserIdIfNotFound can skip the user
        // entirely when nobody is logged in.
        updateUserIdIfNotFound(userRepository.isUserLogged(), userRepository.getLoggedUser());

        registerPushIfNotRegistered();
    }

    /**
     * Registers this device for push once: after a success the repository reports it as
     * registered. The outcome only reaches the debug calls.
     */
    protected void registerPushIfNotRegistered() {
        if (!userRepository.isPushRegistered()) {
            // The token is captured in a final local so that the success callback can show the
            // exact token that was sent.
            final String token = userRepository.getFcmToken();
            User device = new User();
            device.setAppId(userRepository.getAppId());
            device.setGcmToken(token);
            device.setDeviceId(userRepository.getDeviceId());
            userRepository.registerPush(device, new RegisterPush.Listener() {
                @Override public void onSuccess(User user) {
                    view.debugShowTokenSuccess(token);
                }

                @Override public void onError(Exception e) {
                    view.debugShowRegisterNotificationsError(e);
                }
            });
        }
    }

    /**
     * Rebuilds the drawer's account entries on every resume, so a login or logout on another
     * screen is shown when this one returns: logged in shows profile and logout, logged out shows
     * registration.
     */
    @Override
    public void resume() {
        if (userRepository.isUserLogged()) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        } else {
            view.hideDrawerProfileSection();
            view.showDrawerRegisterSection();
            view.hideLogoutButton();
        }
    }

    /**
     * Only a registration request that returns RESULT_OK switches the drawer to its logged-in
     * state; any other request code or result leaves the drawer as resume last set it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final boolean requestIsRegistration = requestCode == CT.REQUEST_CODE_REGISTER;
        final boolean responseIsOK = resultCode == Activity.RESULT_OK;

        if (requestIsRegistration && responseIsOK) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        }
    }

    @Override
    public void pause() {
        /* Left intentionally blank */
    }

    @Override
    public void destroy() {
        /* Left intentionally blank */
    }

    /**
     * Overrides the level read at construction; it matters only for calls made after this point,
     * such as later design callbacks and location clicks.
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Zero or negative ids are ignored, so a missing value such as 0 keeps the app id already
     * stored.
     */
    public void onAppIdReceived(long appId) {
        if (appId > 0) {
            userRepository.setAppId(appId);
        }
    }

    /**
     * Fetches the design and applies it to the toolbar, status bar and drawer. initialize passes
     * true, so the home screen opens afterwards; a refresh from a child fragment passes false,
     * which re-styles the screen without navigating away.
     */
    private void requestDesignAndConfigureScreen(final boolean navigateHome) {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Saved in the field so that later drawer clicks, home navigation and the
                // cancelled-login path can use the same design.
                design = obj;
                // Any one of templates 1, 3 and 5 to 10 leaves the toolbar title empty; the
                // company name is shown only when none of these flags is set.
                final boolean designRequiresEmptyToolbar = design.hasTemplateType1()
                        || design.hasTemplateType3()
                        || design.hasTemplateType5()
                        || design.hasTemplateType6()
                        || design.hasTemplateType7()
                        || design.hasTemplateType8()
                        || design.hasTemplateType9()
                        || design.hasTemplateType10();

                // The same header colour paints the toolbar and status bar, and the drawer
                // background as well on Lollipop (API 21) or later as given by sdkVersion.
                if (design.hasHeaderColor()) {
                    view.showToolbarBackgroundColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    view.showStatusBarColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.showNavigationDrawerBackgroundColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    }
                }

                if (design.hasHeaderFontColor()) {
                    view.showToolbarTextColor(resolveColor.resolveColor(obj.getHeaderFontColor()));
                }

                if (designRequiresEmptyToolbar) {
                    view.showToolbarTitle("");
                } else if (!designRequiresEmptyToolbar && design.hasCompanyName()) {
                    view.showToolbarTitle(design.getCompanyName());
                }

                if (design.hasHeaderFontName()) {
                    view.showToolbarFont(design.getHeaderFontName());
                }

                if (design.hasOnlineShop()) {
                    view.showToolBarCartButton();
                } else {
                    view.hideToolBarCartButton();
                }

                if (design.hasProductsSortedByFamilies()) {
                    view.showProductsSortedByFamilies();
                }

                // Hiding runs before renaming; both walk the design's section flags, so one design
                // object settles the drawer's visibility and labels.
                hideDisabledSections(design, view);
                renameDrawerSections(design, view);

                // A header image takes priority; the logo is hidden only when there is no header
                // image and the icon is null or empty, otherwise the logo is left alone.
                if (design.hasHeaderImage()) {
                    view.loadDrawerImage(design.getHeaderImageUrl());
                } else if (obj.hasNullOrEmptyIcon()) {
                    view.hideDrawerHeaderLogo();
                }

                if (navigateHome) {
                    navigateHome(obj);
                }
            }

            // Both failure paths only show an error: the design field keeps its previous value and
            // no navigation happens.
            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * For each section the design enables, hands the section's own name and icon to the drawer
     * through renameDrawerSection; disabled sections are skipped, since hideDisabledSections has
     * already hidden them.
     */
    protected void renameDrawerSections(Design design, MVPView view) {
        if (design != null && view != null) {
            if (design.hasBlogSection()) {
                renameDrawerSection(Section.BLOG, design);
            }

            if (design.hasNewsSection()) {
                renameDrawerSection(Section.NEWS, design);
            }

            if (design.hasProductsSection()) {
                renameDrawerSection(Section.PRODUCTS, design);
            }

            if (design.hasEventsSection()) {
                renameDrawerSection(Section.EVENTS, design);
            }

            if (design.hasOffersSection()) {
                renameDrawerSection(Section.OFFERS, design);
            }

            if (design.hasCouponsSection()) {
                renameDrawerSection(Section.COUPONS, design);
            }

            if (design.hasCompanyInfoSection()) {
                renameDrawerSection(Section.COMPANY_INFO, design);
            }

            if (design.hasNotificationsSection()) {
                renameDrawerSection(Section.NOTIFICATIONS, design);
            }

            if (design.hasContactSection()) {
                renameDrawerSection(Section.CONTACT, design);
            }

            if (design.hasAppointmentsSection()) {
                renameDrawerSection(Section.APPOINTMENT, design);
            }

            if (design.hasGuardsSection()) {
                renameDrawerSection(Section.GUARDS, design);
            }

            if (design.hasReservationsSection()) {
                renameDrawerSection(Section.RESERVATIONS, design);
            }

            if (design.hasSurveysSection()) {
                renameDrawerSection(Section.SURVEYS, design);
            }

            if (design.hasWebViewSection()) {
                renameDrawerSection(Section.WEBVIEW, design);
            }

            if (design.hasCommentsSection()) {
                renameDrawerSection(Section.COMMENTS, design);
            }

            if (design.hasPropertiesSection()) {
                renameDrawerSection(Section.PROPERTIES, design);
            }
        }
    }

    /**
     * Maps a Section id to its drawer menu item id and sends the section's name and icon URL to
     * the presenter's view field. All sixteen ids that renameDrawerSections passes have entries,
     * so for those calls the containsKey check always passes. The map is rebuilt on each call, and
     * the long id is boxed to a Long key for the lookup.
     */
    protected void renameDrawerSection(long sectionId, Design design) {
        Map<Long, Integer> sectionsMap = new HashMap<>();

        sectionsMap.put(Section.BLOG, R.id.menu_item_blog);
        sectionsMap.put(Section.COMPANY_INFO, R.id.menu_item_about_us);
        sectionsMap.put(Section.CONTACT, R.id.menu_item_contact);
        sectionsMap.put(Section.EVENTS, R.id.menu_item_events);
        sectionsMap.put(Section.NOTIFICATIONS, R.id.menu_item_notifications);
        sectionsMap.put(Section.NEWS, R.id.menu_item_news);
        sectionsMap.put(Section.OFFERS, R.id.menu_item_offers);
        sectionsMap.put(Section.COUPONS, R.id.menu_item_coupons);
        sectionsMap.put(Section.PRODUCTS, R.id.menu_item_products);
        sectionsMap.put(Section.RESERVATIONS, R.id.menu_item_reservations);
        sectionsMap.put(Section.APPOINTMENT, R.id.menu_item_appointments);
        sectionsMap.put(Section.GUARDS, R.id.menu_item_guards);
        sectionsMap.put(Section.SURVEYS, R.id.menu_item_surveys);
        sectionsMap.put(Section.WEBVIEW, R.id.menu_item_webview);
        sectionsMap.put(Section.COMMENTS, R.id.menu_item_comments);
        sectionsMap.put(Section.PROPERTIES, R.id.menu_item_properties);

        // Looked up before the map check, so getSectionById is called even for an id that has no
        // menu item.
        Section section = design.getSectionById(sectionId);

        if (sectionsMap.containsKey(sectionId)) {
            view.customizeDrawerSection(sectionsMap.get(sectionId), section.getName(), section.getIconUrl());
        }
    }

    /**
     * Hides each drawer entry whose section the design lacks, seventeen checks in all. Location
     * has a check here but no rename entry, and legal terms and home are never hidden by this
     * method. Nothing is re-shown here, so an entry hidden by an earlier design stays hidden after
     * a refresh.
     */
    protected void hideDisabledSections(Design design, MVPView view) {
        if (design != null && view != null) {
            if (!design.hasBlogSection()) {
                view.hideDrawerBlogSection();
            }

            if (!design.hasAppointmentsSection()) {
                view.hideDrawerAppointmentsSection();
            }

            if (!design.hasGuardsSection()) {
                view.hideDrawerGuardsSection();
            }

            if (!design.hasProductsSection()) {
                view.hideDrawerProductsSection();
            }

            if (!design.hasEventsSection()) {
                view.hideDrawerEventsSection();
            }

            if (!design.hasNewsSection()) {
                view.hideDrawerNewsSection();
            }

            if (!design.hasReservationsSection()) {
                view.hideDrawerReservationsSection();
            }

            if (!design.hasCompanyInfoSection()) {
                view.hideDrawerCompanyInfoSection();
            }

            if (!design.hasNotificationsSection()) {
                view.hideDrawerNotificationsSection();
            }

            if (!design.hasOffersSection()) {
                view.hideDrawerOffersSection();
            }

            if (!design.hasCouponsSection()) {
                view.hideDrawerCouponsSection();
            }

            if (!design.hasSurveysSection()) {
                view.hideDrawerSurveysSection();
            }

            if (!design.hasWebViewSection()) {
                view.hideDrawerWebViewSection();
            }

            if (!design.hasCommentsSection()) {
                view.hideDrawerCommentsSection();
            }

            if (!design.hasContactSection()) {
                view.hideDrawerContactSection();
            }

            if (!design.hasLocationSection()) {
                view.hideDrawerLocationSection();
            }

            if (!design.hasPropertiesSection()) {
                view.hideDrawerPropertiesSection();
            }
        }
    }

    /**
     * Tapping the drawer header behaves the same as tapping the home entry.
     */
    public void onDrawerHeaderClicked() {
        onDrawerHomeClicked();
    }

    /**
     * Picks the home screen from the template flags in a fixed order: 2, 4, 5, 6, 7, 8, 9, 10,
     * then 3, with Home1 as the fallback. When several flags are set, the first in that order
     * wins; a design with both 3 and 5, for example, opens Home5. A null design navigates nowhere.
     */
    protected void navigateHome(Design obj) {
        if (obj != null) {
            if (obj.hasTemplateType2()) {
                navigator.navigateToHome2Screen();
            } else if (obj.hasTemplateType4()) {
                navigator.navigateToHome4Screen();
            } else if (obj.hasTemplateType5()) {
                navigator.navigateToHome5Screen();
            } else if (obj.hasTemplateType6()) {
                navigator.navigateToHome6Screen();
            } else if (obj.hasTemplateType7()) {
                navigator.navigateToHome7Screen();
            } else if (obj.hasTemplateType8()) {
                navigator.navigateToHome8Screen();
            } else if (obj.hasTemplateType9()) {
                navigator.navigateToHome9Screen();
            } else if (obj.hasTemplateType10()) {
                navigator.navigateToHome10Screen();
            } else if (obj.hasTemplateType3()) {
                navigator.navigateToHome3Screen();
            } else {
                navigator.navigateToHome1Screen();
            }
        }
    }

    /**
     * Unlike the other section handlers, the title here comes from a fresh design request, with
     * the company record as a fallback, rather than from the stored design field.
     */
    public void onDrawerAboutUsClicked() {
        navigator.navigateToAboutScreen();
        view.closeDrawer();
        view.hideFilterButton();
        updateToolbarWithCompanyName();
    }

    public void onDrawerLegalTermsClicked() {
        navigator.navigateToLegalTermsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        // Legal terms has no string-resource default, so the toolbar title changes only when a
        // loaded design enables the section and gives it a name.
        if (design != null &&
                design.hasLegalTermsSection() &&
                design.getSectionById(Section.LEGAL_TERMS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.LEGAL_TERMS).getName());
        }
    }

    /**
     * Requests the design again instead of reading the field. If the design has no company name,
     * requestCompanyName is tried next, and an error in the design request is shown.
     */
    protected void updateToolbarWithCompanyName() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasCompanyName()) {
                    view.showToolbarTitle(design.getCompanyName());
                } else {
                    requestCompanyName();
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * Failures here are silent: the toolbar keeps whatever title it had, and a company without a
     * name also leaves it unchanged.
     */
    protected void requestCompanyName() {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                if (company.hasName()) {
                    view.showToolbarTitle(company.getName());
                }
            }

            @Override
            public void onError(Exception e) {
                // ignore
            }

            @Override
            public void onNoInternetAvailable() {
                // ignore
            }
        });
    }

    /**
     * Contact always takes its title from the string resource and never from the design section's
     * name.
     */
    public void onDrawerContactClicked() {
        navigator.navigateToContactScreen();
        view.closeDrawer();
        view.hideFilterButton();
        view.showToolbarTitle(context.getString(R.string.contact_us));
    }

    /**
     * The drawer handlers from here on share one pattern: navigate, close the drawer, set a
     * default title from resources, then replace it with the section's configured name when the
     * design is loaded, enables the section and names it. The order matters, since the later call
     * to showToolbarTitle is the one that stays.
     */
    public void onDrawerProductsClicked() {
        navigator.navigateToProductsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.products));
        view.hideFilterButton();
        if (design != null &&
                design.hasProductsSection() &&
                design.getSectionById(Section.PRODUCTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.PRODUCTS).getName());
        }
    }

    public void onDrawerNotificationsClicked() {
        navigator.navigateToNotificationsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.notifications));
        view.hideFilterButton();
        if (design != null &&
                design.hasNotificationsSection() &&
                design.getSectionById(Section.NOTIFICATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NOTIFICATIONS).getName());
        }
    }

    public void onDrawerOffersClicked() {
        navigator.navigateToOffersScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.offers));
        view.hideFilterButton();
        if (design != null &&
                design.hasOffersSection() &&
                design.getSectionById(Section.OFFERS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.OFFERS).getName());
        }
    }

    public void onDrawerNewsClicked() {
        navigator.navigateToNewsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.news));
        view.hideFilterButton();
        if (design != null &&
                design.hasNewsSection() &&
                design.getSectionById(Section.NEWS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NEWS).getName());
        }
    }

    /**
     * Same pattern as the other handlers, but the section is fetched once and kept in a local
     * before its name is checked.
     */
    public void onDrawerEventsClicked() {
        navigator.navigateToEventsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.events));
        view.hideFilterButton();
        if (design != null &&
                design.hasEventsSection()) {
            Section s = design.getSectionById(Section.EVENTS);
            if (s.hasName()) {
                view.showToolbarTitle(s.getName());
            }
        }
    }

    public void onDrawerBlogPostClicked() {
        navigator.navigateToBlogPostsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.blog));
        view.hideFilterButton();
        if (design != null &&
                design.hasBlogSection() &&
                design.getSectionById(Section.BLOG).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.BLOG).getName());
        }
    }

    /**
     * Devices below Lollipop, judged by sdkVersion, get the older location screen. Both paths use
     * the same resource title and never the design's section name.
     */
    public void onDrawerLocationClicked() {
        view.hideFilterButton();

        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            navigator.navigateToLocationScreen();
        } else {
            navigator.navigateToLocationLollipopScreen();
        }

        view.showToolbarTitle(context.getString(R.string.location_str));
        view.closeDrawer();
    }

    /**
     * A null design leaves the current screen in place, but the filter button is still hidden and
     * the drawer still closed. The company name becomes the title only when a design is loaded and
     * has one.
     */
    public void onDrawerHomeClicked() {
        view.hideFilterButton();
        navigateHome(design);
        if (design != null && design.hasCompanyName()) {
            view.showToolbarTitle(design.getCompanyName());
        }
        view.closeDrawer();
    }

    /**
     * Always returns to Home2, whatever template the design uses.
     */
    public void onContactSuccessDialogAccepted() {
        navigator.navigateToHome2Screen();
        view.closeDrawer();
        view.hideFilterButton();
    }

    public void onShoppingCartButtonClicked() {
        navigator.launchShoppingCartScreen();
    }

    /**
     * The dialog appears only for a logged-in user who has an email, which is shown in the
     * message; otherwise the tap does nothing.
     */
    public void onLogoutButtonClicked() {
        if (userRepository.isUserLogged()) {
            // Safe to read because of the isUserLogged check just above.
            final User user = userRepository.getLoggedUser();
            if (user.hasEmail()) {
                view.showLogoutDialog("Cerrar sesión", String.format("Cerrar sesión: %s?", user.getEmail()));
            }
        }
    }

    /**
     * Only opens the filter activity; the filter button itself is shown only by
     * onDrawerPropertiesClicked.
     */
    public void onFilterButtonClicked() {
        navigator.navigateToPropertyFiltersActivity();
    }

    public void onDrawerAppointmentsClicked() {
        navigator.navigateToAppointmentScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasAppointmentsSection() &&
                design.getSectionById(Section.APPOINTMENT).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.APPOINTMENT).getName());
        }
    }

    public void onDrawerGuardsClicked() {
        navigator.navigateToGuardsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasGuardsSection() &&
                design.getSectionById(Section.GUARDS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.GUARDS).getName());
        }
    }

    public void onDrawerReservationsClicked() {
        navigator.navigateToReservationsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasReservationsSection() &&
                design.getSectionById(Section.RESERVATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.RESERVATIONS).getName());
        }
    }

    public void onDrawerCouponsClicked() {
        navigator.navigateToCouponsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasCouponsSection() &&
                design.getSectionById(Section.COUPONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COUPONS).getName());
        }
    }

    public void onDrawerSurveysClicked() {
        navigator.navigateToSurveysScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasSurveysSection() &&
                design.getSectionById(Section.SURVEYS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.SURVEYS).getName());
        }
    }

    public void onDrawerWebViewClicked() {
        navigator.navigateToWebViewScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasWebViewSection() &&
                design.getSectionById(Section.WEBVIEW).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.WEBVIEW).getName());
        }
    }

    public void onDrawerCommentsClicked() {
        navigator.navigateToCommentsScreen();
        view.closeDrawer();
        view.hideFilterButton();
        if (design != null &&
                design.hasCommentsSection() &&
                design.getSectionById(Section.COMMENTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COMMENTS).getName());
        }
    }

    /**
     * Starts registration without closing the drawer. The outcome comes back through
     * onActivityResult with CT.REQUEST_CODE_REGISTER.
     */
    public void onDrawerRegistryClicked() {
        navigator.launchRegistrationScreen();
        view.hideFilterButton();
    }

    public void onDrawerProfileClicked() {
        navigator.navigateToProfileScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.profile));
        view.hideFilterButton();
    }

    /**
     * Deletes the stored user through the repository, puts the drawer back in its logged-out state
     * and always goes to Home1, whatever template the design uses.
     */
    public void onLogoutDialogAccepted() {
        userRepository.delete();
        view.hideLogoutButton();
        view.showDrawerRegisterSection();
        view.hideDrawerProfileSection();
        navigator.navigateToHome1Screen();
    }

    /**
     * Goes back to the template's home screen; before any design has loaded this does nothing.
     */
    public void onRequiredLoginCanceled() {
        navigateHome(design);
    }

    /**
     * Re-applies the latest design to toolbar and drawer while keeping the child fragment on
     * screen.
     */
    public void onRefreshCalledFromChildFragment() {
        requestDesignAndConfigureScreen(false);
    }

    /**
     * Every other onDrawer*Clicked handler hides the filter button; this one shows it, because the
     * properties screen is the one that uses the filter activity.
     */
    public void onDrawerPropertiesClicked() {
        navigator.navigateToPropertiesScreen();
        view.showToolbarTitle(context.getString(R.string.properties));
        view.showFilterButton();
        view.closeDrawer();
        if (design != null &&
                design.hasPropertiesSection() &&
                design.getSectionById(Section.PROPERTIES).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.PROPERTIES).getName());
        }
    }

    boolean operatingInTestServer(String rootUrl) {
        return rootUrl.contains("test.");
    }

    /**
     * An id of 0 counts as missing. The && short-circuit means the user is never dereferenced when
     * nobody is logged in, so a null user is tolerated in that case.
     */
    protected void updateUserIdIfNotFound(boolean isUserLogged, User user) {
        if (isUserLogged && user.getId() == 0) {
            userRepository.requestAndStoreNewUserId(user, NO_NEED_TO_OVERRIDE_THIS_LISTENER);
        }
    }

    /**
     * Calls the presenter makes on the screen: toolbar styling, drawer section visibility and
     * labels, dialogs and errors. The presenter decides, and the implementer only renders.
     */
    public interface MVPView extends AbsMVPView {
        void hideDrawerBlogSection();

        void hideDrawerPropertiesSection();

        void hideDrawerLocationSection();

        void debugShowTokenSuccess(String token);

        void openDrawer();

        void closeDrawer();

        void hideDrawerContactSection();

        void hideDrawerEventsSection();

        void hideDrawerHomeSection();

        void hideDrawerAppointmentsSection();

        void hideDrawerCompanyInfoSection();

        void hideDrawerNewsSection();

        void hideDrawerProductsSection();

        void hideDrawerHeaderLogo();

        void showDrawerRegisterSection();

        void loadDrawerImage(String headerImageUrl);

        void showTestServerWarningDialog();

        void showToolbarTextColor(int headerColor);

        void showStatusBarColor(int headerColor);

        void showToolbarTitle(String title);

        void showToolbarBackgroundColor(int color);

        void showNavigationDrawerBackgroundColor(int color);

        void showProductsSortedByFamilies();

        void showToolbarFont(String headerTextFont);

        void hideToolBarCartButton();

        void showError(String message);

        void showToolBarCartButton();

        void showDrawerProfileSection();

        void hideDrawerProfileSection();

        void hideDrawerRegistrationSection();

        void showLogoutDialog(String title, String message);

        void hideLogoutButton();

        void showLogoutButton();

        void hideDrawerGuardsSection();

        void hideDrawerReservationsSection();

        void hideDrawerOffersSection();

        void hideDrawerCouponsSection();

        void hideDrawerSurveysSection();

        void hideDrawerWebViewSection();

        void hideDrawerNotificationsSection();

        void hideFilterButton();

        void showFilterButton();

        void hideDrawerCommentsSection();

        /**
         * menuItemId is one of the R.id.menu_item_* values from renameDrawerSection's map.
         */
        void customizeDrawerSection(int menuItemId, String sectionName, String sectionIconUrl);

        void debugShowRegisterNotificationsError(Exception e);

    }

    /**
     * Screen transitions the presenter asks for. The ten numbered home screens match the template
     * types checked in navigateHome.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToEventsScreen();

        void launchShoppingCartScreen();

        void navigateToNewsScreen();

        void navigateToAboutScreen();

        void navigateToBlogPostsScreen();

        void navigateToProductsScreen();

        void navigateToLocationScreen();

        void navigateToLocationLollipopScreen();

        void navigateToProfileScreen();

        void launchRegistrationScreen();

        void navigateToContactScreen();

        void navigateToHome1Screen();

        void navigateToHome2Screen();

        void navigateToHome3Screen();

        void navigateToHome4Screen();

        void navigateToHome5Screen();

        void navigateToHome6Screen();

        void navigateToHome7Screen();

        void navigateToHome8Screen();

        void navigateToHome9Screen();

        void navigateToHome10Screen();

        void navigateToNotificationsScreen();

        void navigateToOffersScreen();

        void navigateToCouponsScreen();

        void navigateToAppointmentScreen();

        void navigateToGuardsScreen();

        void navigateToReservationsScreen();

        void navigateToSurveysScreen();

        void navigateToWebViewScreen();

        void navigateToCommentsScreen();

        void navigateToLegalTermsScreen();

        void navigateToPropertiesScreen();

        void navigateToPropertyFiltersActivity();

    }
}
