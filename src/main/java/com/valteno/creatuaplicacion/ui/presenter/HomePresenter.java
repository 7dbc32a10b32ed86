/*
 * Runs the home screen. onDataRequested loads the app design and applies it in a fixed order: logo
 * and background first, then button colors chosen by Android version, then the sorted and capped
 * list of active sections, and finally it notifies the parent screen. Success and both failure
 * paths end by stopping the refresh indicator. onRefresh clears the stored design before running
 * the same load. onRowClicked maps a tapped section's type to one navigator destination and passes
 * the section name along.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.SortSections;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter
        extends
        Presenter<HomePresenter.MVPView, HomePresenter.Navigator> {

    /*
        This is the class responsible to handle home screen logic.
     */

    UserRepository userRepository;
    Context context;

    /**
     * Defaults to the API level of the running device. onSdkVersionReceived overwrites it, and
     * onSuccess reads it to choose how buttons are painted.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    SortSections sortSections;

    public HomePresenter(Context context,
                         UserRepository userRepository,
                         SortSections sortSections) {
        this.context = context;
        this.userRepository = userRepository;
        this.sortSections = sortSections;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(final Design design) {
                // Resolve logo
                if (design.hasIconPath()) {
                    view.loadAppCentralLogo(design.getIconUrl());
                }
                // Resolve background
                if (design.hasBackgroundImage()) {
                    view.loadAppBackground(design.getBackgroundImageUrl());
                }
                // Paint buttons only if the template uses coloured buttons and a background
                // color is set
                if (design.hasTemplateWithColouredButtons() && design.hasButtonBackgroundColor()) {
                    // Lollipop and newer use paintButtons, Jelly Bean up to below Lollipop uses
                    // paintButtonsJellyBean, and anything older falls back to paintButtonsLegacy;
                    // for example, API 19 takes the Jelly Bean branch.
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.paintButtons(design.getButtonsBackgroundColor(), design.getButtonTextColor());
                    } else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN && sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                        view.paintButtonsJellyBean(design.getButtonsBackgroundColor(), design.getButtonTextColor());
                    } else {
                        view.paintButtonsLegacy(design.getButtonsBackgroundColor(), design.getButtonTextColor());
                    }
                }
                // Parse and show sections
                if (design.hasSections()) {
                    // Sections are sorted before the template limit is applied, so the limit keeps
                    // the first sections in sorted order.
                    List<Section> sections = sortSections.sort(design.getSections());
                    int templateSectionLimit = getSectionLimitForDesign(design);

                    // Clearing first makes every load, including a refresh, replace the previous
                    // sections instead of appending to them.
                    view.clearSections();
                    // The index counts every section, active or not, against the limit. For
                    // example, with template 3 (limit 2) and sorted sections [inactive, active,
                    // active], only the first two are examined and a single section is added.
                    for (int i = 0; i < sections.size() && i < templateSectionLimit; i++) {
                        Section section = sections.get(i);
                        // Inactive sections are added by neither branch.
                        if (section.isActive() && design != null) {
                            view.addSectionUsingDesign(section, design);
                        } else if (section.isActive()) {
                            view.addSection(section);
                        }
                    }
                }
                // We've refreshed all data, notify it to parent screen and then stop it
                view.notifyRefreshToParentScreen();
                view.stopRefreshing();
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // Both failure paths also stop the refresh indicator. No sections are cleared, so
                // the previously shown ones remain.
                view.stopRefreshing();
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                view.stopRefreshing();
            }
        });
    }

    // Maximum number of sections per template; templates not listed show all sections
    protected int getSectionLimitForDesign(Design design) {
        // Worked example: template 7 yields 4 and template 10 yields 3. Template 4 is not a key,
        // so the design's own section count is returned and the loop is bounded only by the list
        // size.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(3, 2);
        map.put(5, 3);
        map.put(6, 3);
        map.put(7, 4);
        map.put(8, 4);
        map.put(10, 3);
        return (map.containsKey(design.getTemplate())) ? map.get(design.getTemplate())
                : design.getSections().size();
    }

    public void onRefresh() {
        // The clear must come before onDataRequested, which reads the design through the same
        // repository.
        userRepository.clearDesign();
        onDataRequested();
    }

    public void onRowClicked(Section clickedSection) {
        // Checks run in this order and the first match wins; a section matching none of the types
        // leads to no navigation.
        if (clickedSection.isOffers()) {
            navigator.navigateToOffersScreen(clickedSection.getName());
        } else if (clickedSection.isEvents()) {
            navigator.navigateToEventsScreen(clickedSection.getName());
        } else if (clickedSection.isNotifications()) {
            navigator.navigateToNotificationsScreen(clickedSection.getName());
        } else if (clickedSection.isProducts()) {
            navigator.navigateToProductsScreen(clickedSection.getName());
        } else if (clickedSection.isCompanyInfo()) {
            navigator.navigateToAboutScreen(clickedSection.getName());
        } else if (clickedSection.isGuards()) {
            navigator.navigateToGuardsScreen(clickedSection.getName());
        } else if (clickedSection.isReservations()) {
            navigator.navigateToReservationsScreen(clickedSection.getName());
        } else if (clickedSection.isContact()) {
            navigator.navigateToContactScreen(clickedSection.getName());
        } else if (clickedSection.isNews()) {
            navigator.navigateToNewsScreen(clickedSection.getName());
        } else if (clickedSection.isAppointment()) {
            navigator.navigateToAppointmentScreen(clickedSection.getName());
        } else if (clickedSection.isBlog()) {
            navigator.navigateToBlogScreen(clickedSection.getName());
        } else if (clickedSection.isCoupons()) {
            navigator.navigateToCouponsScreen(clickedSection.getName());
        } else if (clickedSection.isWebView()) {
            navigator.navigateToWebViewScreen(clickedSection.getName());
        } else if (clickedSection.isSurveys()) {
            navigator.navigateToSurveysScreen(clickedSection.getName());
        } else if (clickedSection.isComments()) {
            navigator.navigateToCommentsScreen(clickedSection.getName());
        } else if (clickedSection.isLocation()) {
            navigator.navigateToLocationScreen(clickedSection.getName());
        } else if (clickedSection.isProperties()) {
            navigator.navigateToPropertiesScreen(clickedSection.getName());
        }
    }

    public interface MVPView extends AbsMVPView {

        void loadAppCentralLogo(String imageUrl);

        void loadAppBackground(String imageUrl);

        void addSection(Section section);

        void showError(String message);

        void addSectionUsingDesign(Section section,
                                   Design design);

        void clearSections();

        // Only call this after all data has been updated.
        void notifyRefreshToParentScreen();

        void stopRefreshing();

        void paintButtons(String backgroundColor, String textColor);

        void paintButtonsJellyBean(String backgroundColor, String textColor);

        void paintButtonsLegacy(String backgroundColor, String textColor);

    }

    public interface Navigator extends AbsNavigator {

        void navigateToCommentsScreen(String sectionName);

        void navigateToBlogScreen(String sectionName);

        void navigateToNewsScreen(String sectionName);

        void navigateToGuardsScreen(String sectionName);

        void navigateToContactScreen(String sectionName);

        void navigateToReservationsScreen(String sectionName);

        void navigateToAboutScreen(String sectionName);

        void navigateToProductsScreen(String sectionName);

        void navigateToNotificationsScreen(String sectionName);

        void navigateToOffersScreen(String sectionName);

        void navigateToEventsScreen(String sectionName);

        void navigateToAppointmentScreen(String name);

        void navigateToCouponsScreen(String name);

        void navigateToWebViewScreen(String name);

        void navigateToSurveysScreen(String name);

        void navigateToLocationScreen(String name);

        void navigateToPropertiesScreen(String name);
    }
}
