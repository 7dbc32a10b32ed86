/*
 * Loads the user's Design and then the properties that match the stored PropertyFilter, and
 * switches the view between a filled list and an empty state. Loading starts from resume, so the
 * data is fetched again each time the screen comes back, while onDataRequested does nothing. The
 * design call always leads to a property call, with null when the design could not be fetched. A
 * non-empty result hides the empty message and image and shows the recycler. An empty result shows
 * the image, hides the recycler and sets the empty message from the design's text.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.util.List;

public class PropertiesPresenter extends Presenter<PropertiesPresenter.MVPView, PropertiesPresenter.Navigator> {

    public interface Navigator extends AbsNavigator {

        /**
         * Navigate to the property detail.
         *
         * @param property The selected property.
         */
        void navigateToPropertyDetail(Property property);
    }


    public interface MVPView extends AbsMVPView {

        /**
         * Show the properties.
         *
         * @param properties The properties.
         */
        void showProperties(List<Property> properties);

        void showPropertiesUsingDesign(List<Property> properties, Design design);


        /**
         * Show an error message to the user.
         *
         * @param message A message error to be shown.
         */
        void showError(String message);

        /**
         * Notify that it is needed an internet connection to complete the action.
         */
        void showNoInternetMessage();

        void showRecycler();

        void showEmptyCaseImage();

        void hideRecycler();

        void hideEmptyCaseImage();

        void hideEmptyCaseMessage();

        void showEmptyCaseMessage(String message);
    }

    Context context;

    PropertyRepository propertyRepository;

    UserRepository userRepository;

    public PropertiesPresenter(Context context, PropertyRepository propertyRepository,
                               UserRepository userRepository) {

        this.context = context;
        this.propertyRepository = propertyRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        // nothing to do
    }

    @Override
    public void resume() {

        // Runs on every resume, so coming back to the screen repeats both the design and the
        // property fetch and uses whatever filter is stored at that moment.
        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design design) {
                requestProperties(design);
            }

            @Override
            public void onError(Exception exception) {
                // On failure the message is shown and properties are still loaded with null, which
                // means plain rendering and no empty-case text.
                view.showError(exception.getMessage());
                requestProperties(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProperties(null);
            }
        });
    }

    @Override
    public void pause() {
        // nothing to do
    }

    @Override
    public void destroy() {
        // nothing to do
    }

    public void onDataRequested() {

    }

    protected void requestProperties(final Design design) {

        // The filter is read from the user repository at each request rather than held here, and
        // is passed unchanged to the property query.
        final PropertyFilter propertyFilter = userRepository.getPropertyFilter();

        propertyRepository.getProperties(propertyFilter, new GetProperties.Listener() {
            @Override
            public void onSuccess(List<Property> properties) {

                // A size of zero selects the empty state; any other size hides both empty-case
                // views before the recycler and the list are shown.
                if (properties.size() != 0) {

                    view.hideEmptyCaseMessage();
                    view.hideEmptyCaseImage();
                    view.showRecycler();

                    // A null design, or one without a header color, goes to the plain
                    // showProperties.
                    if (design != null && design.hasHeaderColor())
                        view.showPropertiesUsingDesign(properties, design);
                    else view.showProperties(properties);

                } else {

                    // With a null design no message is set, so the empty message is left as the
                    // view had it, but the image and recycler are still toggled.
                    if (design != null)
                        view.showEmptyCaseMessage(design.getEmptyPropertiesText());
                    view.showEmptyCaseImage();
                    view.hideRecycler();
                }

            }

            @Override
            public void onError(Exception exception) {
                // Errors leave the recycler and empty-case views as they were and only show the
                // message.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }


    public void onPropertyClicked(Property property) {
        navigator.navigateToPropertyDetail(property);
    }

}
