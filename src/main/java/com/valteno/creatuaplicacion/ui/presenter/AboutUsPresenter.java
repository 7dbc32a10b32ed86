/*
 * Drives the "about us" screen. initialize fetches the design first and applies header tint, title
 * font and description color from it. Whether that succeeds or fails, it then fetches the company,
 * passing the design or null. The company callback shows or hides each section: gallery,
 * schedules, biography, and contact and social fields. On API 21 and above it tints every shown
 * field's icon with the buttons background color. The loaded company and design are kept in fields
 * for the later click handlers, which either open view dialogs (share, schedule, social link) or
 * hand off to the navigator (sharing, image zoom, browser).
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;
import java.util.List;

public class AboutUsPresenter extends Presenter<AboutUsPresenter.MVPView, AboutUsPresenter.Navigator> {

    Context context;

    /**
     * Starts as an empty Company rather than null. Click handlers can therefore query it before
     * the repository answers, or after a failed load, which leaves this value unchanged.
     */
    Company company = new Company();

    Design design = new Design();

    UserRepository userRepository;

    ResolveColor resolveColor;

    /**
     * API level used by isLollipop to decide whether icons and the schedule may be tinted; it can
     * be replaced later through onSdkVersionReceived.
     */
    int sdkVersion;

    public AboutUsPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor, int sdkVersion) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.sdkVersion = sdkVersion;
    }

    /**
     * The company request is chained inside the design callbacks, so it always starts after the
     * design outcome is known. A design failure still loads the company, only with a null design.
     */
    @Override public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                AboutUsPresenter.this.design = design;

                requestCompanyInfo(design);

                // Both conditions are needed: with a header color on an API 19 device, nothing is
                // tinted.
                if(design.hasHeaderColor() && isLollipop()){
                    int color = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintOpeningSchedule(color);
                }

                if(design.hasTitleFontName()){
                    view.updateCompanyInfoFont(design.getTitleFontName());
                }

                if(design.hasDescriptionFontColor()){
                    int descriptionColor = resolveColor.resolveColor(design.getDescriptionFontColor());
                    view.updateCompanyInfoColor(descriptionColor);
                }

            }

            @Override public void onError(Exception exception) {
                view.showError(exception.getMessage());
                requestCompanyInfo(null);
            }

            @Override public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestCompanyInfo(null);
            }
        });
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override public void resume() {
    }

    @Override public void pause() {
    }

    @Override public void destroy() {
        view.closePendingDialogs();
        view.closeShareDialog();
    }

    /**
     * The design argument may be null. It is passed as-is to showCompany and showCompanyBiography,
     * and only checked before the button color is read.
     */
    protected void requestCompanyInfo(final Design design) {

        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                AboutUsPresenter.this.company = company;
                if(company.hasImages()){
                    view.showImages(company.getImages());
                }else{
                    view.hideImageGallery();
                }
                view.showCompany(company, design);

                // Schedule widgets are only ever shown here, never hidden, while the schedule
                // button below is explicitly shown or hidden.
                if(company.hasSchedules()){
                    view.showScheduleWidgets();
                }

                if(company.hasSchedules()){
                    view.showScheduleButton();
                }else{
                    view.hideScheduleButton();
                }

                if(company.hasBiography()){
                    view.showCompanyBiography(company, design);
                    view.showBiographyLabel();
                }else{
                    view.hideBiographyLabel();
                }

                // design is null when it could not be loaded
                String buttonsBackgroundColor = "#000000";
                // Example: if the design failed to load, or has no button background color, every
                // icon below is tinted "#000000". If the design holds a button background color,
                // that value is passed as a raw string, not resolved to an int.
                if(design != null && design.hasButtonBackgroundColor()) {
                    buttonsBackgroundColor = design.getButtonsBackgroundColor();
                }

                // Each contact or social block below follows the same pattern: show the field only
                // when the company has that value, and tint its icon only on API 21 and above.
                if(company.hasInstagramUrl()) {
                    view.showInstagramField(company.getInstagramUrl());
                    if(isLollipop()) {
                       view.tintInstagramIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasTwitterUrl()) {
                    view.showTwitterField(company.getTwitterUrl());
                    if(isLollipop()) {
                        view.tintTwitterIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasFacebookUrl()) {
                    view.showFacebookField(company.getFacebookUrl());
                    if(isLollipop()) {
                        view.tintFacebookIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasGooglePlusUrl()) {
                    view.showGooglePlusField(company.getGooglePlusUrl());
                    if(isLollipop()) {
                        view.tintGooglePlusIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasTelephone()) {
                    view.showTelephoneField(company.getTelephone());
                    if(isLollipop()) {
                        view.tintTelephoneIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasYouTubeUrl()) {
                    view.showYouTubeField(company.getYouTubeUrl());
                    if(isLollipop()) {
                        view.tintYouTubeIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasEmail()) {
                    view.showEmailField(company.getEmail());
                    if(isLollipop()) {
                        view.tintEmailIcon(buttonsBackgroundColor);
                    }
                }

                // Presence is checked with hasWebView, but the value shown is getWebsite.
                if(company.hasWebView()) {
                    view.showWebField(company.getWebsite());
                    if(isLollipop()) {
                        view.tintWebIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasAddress()) {
                    view.showAddressField(company.getAddress());
                    if(isLollipop()) {
                        view.tintAddressIcon(buttonsBackgroundColor);
                    }
                }

                if(company.hasLinkedInUrl()) {
                    view.showLinkedInField(company.getLinkedInUrl());
                    if(isLollipop()) {
                        view.tintLinkedInIcon(buttonsBackgroundColor);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Example: sdkVersion 21 or higher returns true; 19 returns false, which suppresses every icon
     * and schedule tint.
     */
    private boolean isLollipop() {
        return sdkVersion >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Starts the share flow. The dialog's choices come back through the onShare… methods and
     * onShareDialogCanceled.
     */
    public void onAboutUsTextClicked() {
        view.showShareAppDialog();
    }

    public void onShareWhatsAppSelected(ShareAppInfo shareInfo) {
        navigator.shareOnWhatsApp(shareInfo);
    }

    public void onShareFacebookSelected(ShareAppInfo shareInfo) {
        navigator.shareOnFacebook(shareInfo);
    }

    public void onShareTwitterSelected(ShareAppInfo shareInfo) {
        navigator.shareOnTwitter(shareInfo);
    }

    public void onShareDialogCanceled() {
        view.closeShareDialog();
    }

    public void onShareOtherSelected(ShareAppInfo shareInfo) {
        navigator.shareOnOthers(shareInfo);
    }

    /**
     * Does nothing until a company with schedules has been loaded. The design may still be the
     * empty default or the last one loaded.
     */
    public void onTimetableClicked() {
        if(company != null && company.hasSchedules()) {
            view.showScheduleDialogUsingDesign(company, design);
        }
    }

    /**
     * Builds the URL list in the same order as company.getImages(), so the index from indexOf
     * points at the clicked image in that list. If the image is not found by equals, the position
     * passed is -1.
     */
    public void onImageClicked(CImage image) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (CImage cImages : company.getImages()) {
            imageUrls.add(cImages.getRemoteUrl());
        }

        navigator.navigateToZoomableImageScreen(imageUrls, company.getImages().indexOf(image));
    }

    /**
     * Each social-button handler asks for confirmation first: it shows a dialog with the network
     * name, link text and URL, and does nothing if the company lacks that URL. Opening the link
     * happens only through onSocialNetworkDialogAccepted.
     */
    public void onInstagramClicked(){
        if(company.hasInstagramUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.instagram),
                    context.getString(R.string.instagram_link_text),
                    company.getInstagramUrl());
        }
    }

    public void onFacebookButtonClicked() {
        if(company.hasFacebookUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.facebook),
                    context.getString(R.string.facebook_link_text),
                    company.getFacebookUrl());
        }
    }

    public void onTwitterButtonClicked() {
        if(company.hasTwitterUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.twitter),
                    context.getString(R.string.twitter_link_text),
                    company.getTwitterUrl());
        }
    }

    public void onLinkedInButtonClicked() {
        if(company.hasLinkedInUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.linkedin),
                    context.getString(R.string.linkedin_link_text),
                    company.getLinkedInUrl());
        }
    }

    public void onGooglePlusButtonClicked() {
        if(company.hasGooglePlusUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.google_plus),
                    context.getString(R.string.googleplus_link_text),
                    company.getGooglePlusUrl());
        }
    }

    public void onYouTubeButtonClicked() {
        if(company.hasYouTubeUrl()){
            view.showSocialNetworkDialog(context.getString(R.string.youtube),
                    context.getString(R.string.youtube_link_text),
                    company.getYouTubeUrl());
        }
    }

    /**
     * Receives the URL back from the confirmation dialog and passes it unchanged to the navigator.
     */
    public void onSocialNetworkDialogAccepted(String url) {
        navigator.openBrowser(url);
    }

    /**
     * Operations the screen must implement. Color arguments are either resolved ints or raw color
     * strings, depending on the method.
     */
    public interface MVPView extends AbsMVPView {

        void showCompany(Company company, Design design);

        void showError(String message);

        void showInstagramField(String url);

        void showScheduleButton();

        void showImages(List<CImage> cImages);

        void showNoInternetMessage();

        void showEmailField(String email);

        void hideScheduleButton();

        void tintEmailIcon(String color);

        void showYouTubeField(String url);

        void showFacebookField(String url);

        void showTwitterField(String url);

        void showGooglePlusField(String url);

        void tintInstagramIcon(String color);

        void tintFacebookIcon(String color);

        void showWebField(String website);

        void hideImageGallery();

        void tintYouTubeIcon(String color);

        void updateCompanyInfoFont(String fontName);

        void tintTwitterIcon(String color);

        void showTelephoneField(String telephone);

        void showLinkedInField(String url);

        void hideBiographyLabel();

        void closePendingDialogs();

        void tintGooglePlusIcon(String color);

        void showScheduleWidgets();

        void showScheduleDialogUsingDesign(Company company, Design design);

        void showBiographyLabel();

        void showShareAppDialog();

        void updateCompanyInfoColor(int color);

        void tintTelephoneIcon(String color);

        void closeShareDialog();

        void tintLinkedInIcon(String color);

        void tintOpeningSchedule(int color);

        void tintAddressIcon(String color);

        void showCompanyBiography(Company company, Design design);

        void tintWebIcon(String color);

        void showAddressField(String address);

        void showSocialNetworkDialog(String text, String linkText, String url);
    }

    /**
     * Screen changes and external actions the presenter delegates outside the view.
     */
    public interface Navigator extends AbsNavigator {
        void shareOnWhatsApp(ShareAppInfo shareInfo);

        void shareOnFacebook(ShareAppInfo shareInfo);

        void shareOnTwitter(ShareAppInfo shareInfo);

        void shareOnOthers(ShareAppInfo shareInfo);

        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int position);

        void openBrowser(String url);
    }
}
