/*
 * Presenter for a property detail screen that fills its view from three repository lookups.
 * initialize requests the user's design, whose colors and fonts go straight to the view, and the
 * company, which is kept for the contact action. onExtrasReceived reads a property id from the
 * launching intent, loads that property, and pushes its text, numbers, image and extras to the
 * view. The property and company fields are shared with the click handlers, which act on whatever
 * those fields hold when clicked. onSdkVersionReceived should be called before the property
 * arrives, because the description branch reads sdkVersion at that moment.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.GetColorComponent;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyById;

import java.util.ArrayList;
import java.util.List;

/**
 * The view and navigator fields used throughout are not declared here, so they come from the
 * Presenter base class, typed by the two nested interfaces below.
 */
public class PropertyDetailPresenter extends Presenter<PropertyDetailPresenter.MVPView, PropertyDetailPresenter.Navigator> {

    PropertyRepository propertyRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;
    GetColorComponent getColorComponent;
    Context context;
    /**
     * Starts as an empty instance rather than null, and the property callback replaces it;
     * onCallClicked and onImageClicked read it without waiting for that load.
     */
    Property property = new Property();
    /**
     * Replaced by the company callback in initialize; until then onContactClicked checks this
     * empty instance.
     */
    Company company = new Company();
    /**
     * Stays 0 until onSdkVersionReceived runs, and with 0 the Nougat HTML branch in the property
     * callback is never chosen.
     */
    int sdkVersion;

    public PropertyDetailPresenter(Context context, PropertyRepository propertyRepository,
                                   UserRepository userRepository,
                                   ResolveColor resolveColor,
                                   GetColorComponent getColorComponent) {
        this.context = context;
        this.propertyRepository = propertyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.getColorComponent = getColorComponent;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Each design attribute is applied only when present, so a design with no header
                // color leaves the toolbar, stripe, certificate and both buttons with their
                // default tint.
                if (obj.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);

                    // Each channel is lightened by 20 and capped at 255, so a component of 100
                    // becomes 120 and 245 becomes 255 instead of overflowing the byte range.
                    int r = Math.min(255, getColorComponent.getR(color) + 20);
                    int g = Math.min(255, getColorComponent.getG(color) + 20);
                    int b = Math.min(255, getColorComponent.getB(color) + 20);

                    // The same lightened color goes to both certificate views, which differ only
                    // in the dist argument, 50 here and 80 for the status.
                    view.tintCertificate(r, g, b, 50);
                    view.tintCertificateStatus(r, g, b, 80);

                    view.tintCallButton(color);
                    view.tintContactButton(color);
                }
                if (obj.hasDescriptionFontColor()) {
                    int color = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(color);
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }
                // The title font also styles the price, and no separate price font is read from
                // the design.
                if (obj.hasTitleFontName()) {
                    view.updateTitleFont(obj.getTitleFontName());
                    view.updatePriceFont(obj.getTitleFontName());
                }

            }

            @Override
            public void onError(Exception e) {
                // Each of the two requests reports its own failure, so one outage can show an
                // error or no-internet message twice.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });

        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company obj) {
                // Stored only; nothing is shown now, and the email is read later when the contact
                // button is clicked.
                company = obj;
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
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

    public void onCallClicked() {
        // Dialing needs a telephone that is neither null nor empty; otherwise the click is
        // ignored.
        if (property.getTelephone() != null && !property.getTelephone().equals("")) {
            navigator.navigateToDial(property.getTelephone());
        }
    }

    public void onContactClicked() {
        // With no email on the company, whether from a failed load or a missing value, the click
        // does nothing.
        if (company.hasEmail()) {
            view.showContactDialog(company.getEmail());
        }
    }

    public void onExtrasReceived(Intent intent) {
        // Without the propertyId extra no request is made and the screen stays unfilled.
        if (intent != null && intent.hasExtra("propertyId")) {
            // The 0 default is returned only if the extra exists but is not stored as a long.
            long propertyId = intent.getLongExtra("propertyId", 0);
            propertyRepository.getPropertyById(propertyId, new GetPropertyById.Listener() {
                @Override
                public void onSuccess(Property obj) {
                    // Saved before any view update so the call and image handlers use this
                    // property.
                    property = obj;

                    if (obj.hasTitle()) {
                        view.showPropertyName(obj.getTitle());
                    }

                    // HTML descriptions use the Nougat method when sdkVersion is at least N and
                    // the older HTML method otherwise, while plain descriptions go to
                    // showDescription; with no description none is called.
                    if (obj.hasDescription() && obj.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
                        view.showDescriptionAsHtmlNougat(obj.getDescription());
                    } else if (obj.hasDescription() && obj.containsHtmlInDescription()) {
                        view.showDescriptionAsHtml(obj.getDescription());
                    } else if (obj.hasDescription()) {
                        view.showDescription(obj.getDescription());
                    }

                    // The formatted price is inserted into the euro_inv_param string resource
                    // rather than having a currency sign appended here.
                    String price = context.getString(R.string.euro_inv_param, obj.getFormattedPrice());

                    view.showPrice(price);

                    // An active certificate wins over a pending one, showing its class; the two
                    // fixed Spanish texts cover pending and absent.
                    if (obj.hasActiveCertificate()) {
                        view.showCertificateStatus(String.format("Clase %s", obj.getCertificate()));
                    } else if (obj.hasPendingCertificate()){
                        view.showCertificateStatus("En trámite");
                    } else {
                        view.showCertificateStatus("No dispone");
                    }

                    // A count of 0 hides the row. Otherwise the plural form is picked for the
                    // count and prefixed with the number, so 3 rooms gives "3 " followed by the
                    // quantity string chosen for 3.
                    if (obj.getNumberOfRooms() == 0) {
                        view.hideNumRooms();
                    } else {
                        String textRooms = context.getResources().getQuantityString(
                                R.plurals.numberOfRooms, obj.getNumberOfRooms(), obj.getNumberOfRooms());
                        view.showNumRooms(String.format("%s " + textRooms, obj.getNumberOfRooms()));
                    }

                    if (obj.getNumberOfBathrooms() == 0) {
                        view.hideNumBathrooms();
                    } else {
                        String textBathrooms = context.getResources().getQuantityString(
                                R.plurals.numberOfBathrooms, obj.getNumberOfBathrooms(), obj.getNumberOfBathrooms());
                        view.showNumBathrooms(String.format("%s " + textBathrooms, obj.getNumberOfBathrooms()));
                    }

                    // A surface of 0 hides the size row; any other value is formatted through
                    // sq_meters_param.
                    if (obj.getSurface() == 0) {
                        view.hidePropertySize();
                    } else {
                        view.showPropertySize(context.getString(R.string.sq_meters_param, obj.getSurface()));
                    }

                    if (obj.hasImage() && obj.hasImageDimensions()) {
                        // Images wider than 900 pixels are requested at half size in both axes
                        // with integer division, so 1200x800 becomes 600x400 and 901x601 becomes
                        // 450x300; exactly 900 stays full size.
                        boolean imageTooBig = obj.getWidth() > 900;
                        int w = imageTooBig ? obj.getWidth() / 2 : obj.getWidth();
                        int h = imageTooBig ? obj.getHeight() / 2 : obj.getHeight();
                        view.loadPropertyImage(obj.getRemoteUrl(), w, h);
                    } else if (obj.hasImage()) {
                        view.loadPropertyImage(obj.getRemoteUrl(), obj.getWidth(), obj.getHeight());
                    }

                    List<String> extrasToShow = new ArrayList<>();
                    // The extras string array is indexed by the CT constants, so its order must
                    // match them; the order of the checks below sets the order of the joined text.
                    String[] extras = context.getResources().getStringArray(R.array.extras);

                    if (obj.hasElevator()) {
                        extrasToShow.add(extras[CT.ELEVATOR]);
                    }
                    if (obj.hasStorageRoom()) {
                        extrasToShow.add(extras[CT.STORAGE_ROOM]);
                    }
                    if (obj.hasCommunityParking()) {
                        extrasToShow.add(extras[CT.COMMUNITY_PARKING]);
                    }
                    if (obj.hasPrivateParking()) {
                        extrasToShow.add(extras[CT.PRIVATE_PARKING]);
                    }
                    if (obj.hasLaundry()) {
                        extrasToShow.add(extras[CT.LAUNDRY]);
                    }
                    if (obj.hasHomeAppliances()) {
                        extrasToShow.add(extras[CT.HOME_APPLIANCES]);
                    }
                    if (obj.hasFurniture()) {
                        extrasToShow.add(extras[CT.FURNITURE]);
                    }
                    if (obj.hasNoFurniture()) {
                        extrasToShow.add(extras[CT.NO_FURNITURE]);
                    }
                    if (obj.hasHeating()) {
                        extrasToShow.add(extras[CT.HEATING]);
                    }
                    if (obj.hasCooling()) {
                        extrasToShow.add(extras[CT.COOLING]);
                    }
                    if (obj.hasCourtyard()) {
                        extrasToShow.add(extras[CT.COURTYARD]);
                    }
                    if (obj.hasBalcony()) {
                        extrasToShow.add(extras[CT.BALCONY]);
                    }
                    if (obj.hasCommunityZone()) {
                        extrasToShow.add(extras[CT.COMMUNITY_ZONE]);
                    }
                    if (obj.hasTerrace()) {
                        extrasToShow.add(extras[CT.TERRACE]);
                    }
                    if (obj.hasCommunityPool()) {
                        extrasToShow.add(extras[CT.COMMUNITY_POOL]);
                    }
                    if (obj.hasPrivatePool()) {
                        extrasToShow.add(extras[CT.PRIVATE_POOL]);
                    }
                    if (obj.hasGarden()) {
                        extrasToShow.add(extras[CT.GARDEN]);
                    }

                    // Only the extras whose flags are set are joined with ", " into one line.
                    view.showExtras(StringUtil.join(", ", extrasToShow));
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showNoInternetMessage();
                }
            });
        }
    }

    /**
     * Only the single main image URL is sent, and position is passed through unchanged, not
     * checked against that one-item list.
     */
    public void onImageClicked(int position) {
        if (property != null && property.hasImage()) {
            String remoteUrl = property.getRemoteUrl();
            ArrayList<String> images = new ArrayList<>();
            images.add(remoteUrl);
            navigator.navigateToImageScreen(images, position);
        }
    }

    /**
     * Only stores the value; it affects a property callback that runs after this call, not one
     * that has already run.
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Operations the presenter drives on the screen; colors are ints produced by ResolveColor, and
     * fonts are passed by name.
     */
    public interface MVPView extends AbsMVPView {

        void loadPropertyImage(String mainImageUrl, int width, int height);

        void showPropertyName(String propertyName);

        void showDescription(String description);

        void showDescriptionAsHtml(String description);

        void showDescriptionAsHtmlNougat(String description);

        void showPrice(String priceText);

        void showPropertySize(String propertySize);

        void hidePropertySize();

        void showNumRooms(String numRoomsText);

        void hideNumRooms();

        void showNumBathrooms(String numBathroomsText);

        void hideNumBathrooms();

        void showExtras(String extras);

        void showCertificateStatus(String certificateStatus);

        void tintToolbar(int color);

        void tintTextStripe(int color);

        /**
         * The r, g and b values arrive already lightened and capped at 255 by initialize.
         */
        void tintCertificate(int r, int g, int b, int dist);

        void tintCertificateStatus(int r, int g, int b, int dist);

        void tintCallButton(int color);

        void tintContactButton(int color);

        void updateTitleFont(String fontName);

        void updatePriceFont(String fontName);

        void updateDescriptionFontName(String fontName);

        void updateDescriptionFontColor(int color);

        void showError(String errorMessage);

        void showNoInternetMessage();

        void showContactDialog(String email);
    }

    /**
     * Screen transitions started from the click handlers: dialing a number and opening the image
     * viewer.
     */
    public interface Navigator extends AbsNavigator {

        void navigateToDial(String telephone);

        void navigateToImageScreen(ArrayList<String> remoteUrls, int index);

    }
}
