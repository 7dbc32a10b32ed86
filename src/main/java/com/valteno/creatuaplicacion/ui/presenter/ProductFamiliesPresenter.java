/*
 * Drives a screen that lists product families: it first loads the user's Design, then loads the
 * families, puts an "all families" pseudo-entry in front and hands the list to the view for both a
 * spinner and a grouped product listing. The design and family fetches are chained through
 * listeners, so families are requested only after the design call has answered, whether it
 * succeeded, failed or found no connection. A shared animating flag is set here and cleared by the
 * view's animation callbacks. It keeps the filter buttons from being shown again while a show or
 * hide is running, and after each show a task on MainThread hides them 2000 ms later.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.util.ArrayList;
import java.util.List;

public class ProductFamiliesPresenter extends Presenter<ProductFamiliesPresenter.MVPView, ProductFamiliesPresenter.Navigator> {

    public interface Navigator extends AbsNavigator {

        /**
         * Navigate to the product detail.
         *
         * @param product The selected product.
         */
        void navigateToProductDetail(Product product);
    }


    public interface MVPView extends AbsMVPView {

        /**
         * Show the product families and their products.
         *
         * @param families The families of products.
         */
        void showProductFamilies(List<Family> families);

        void showProductFamiliesUsingDesign(List<Family> families, Design design);

        /**
         * Fill the spinner with all families.
         *
         * @param families The families of products.
         */
        void fillFamiliesSpinner(List<Family> families);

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

        void tintFilterButtonsBackground(int color);

        void tintFilterButtonsBackgroundPreLollipop(int color);

        void scrollToTop();

        void showButtonsWithAnimation();

        void hideButtonsWithAnimation();
    }

    /**
     * Last design received. It starts as a fresh Design and is only replaced on a successful
     * design fetch, so onFamilySelected always has a non-null value to pass to the view.
     */
    Design design;

    /**
     * Read once at construction and compared against LOLLIPOP to choose which tint method the view
     * gets.
     */
    int sdkVersion;
    // Id of the pseudo-family that stands for all families
    final int ALL_FAMILIES = -1;

    /**
     * True while the buttons are showing or hiding, and from resume until the view reports an
     * animation end; onStopScrolling does nothing while it is true.
     */
    boolean animating;

    /**
     * Families from the last successful load, with the pseudo-family at index 0; it is empty until
     * then, so onFamilySelected shows nothing before data arrives.
     */
    List<Family> families;

    Context context;

    ProductRepository productRepository;

    UserRepository userRepository;

    ResolveColor resolveColor;

    MainThread mainThread;

    public ProductFamiliesPresenter(Context context, ProductRepository productRepository,
                                    UserRepository userRepository, ResolveColor resolveColor, MainThread mainThread) {

        this.design = new Design();
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.animating = false;
        this.families = new ArrayList<>();
        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.mainThread = mainThread;
    }

    @Override
    public void initialize() {
        // nothing to do
    }

    @Override
    public void resume() {
        // Buttons are shown on every resume and hidden 2000 ms later. The flag is set at once so
        // that a scroll stop before the view reports an animation end does not start a second
        // cycle.
        view.showButtonsWithAnimation();
        animating = true;
        mainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.hideButtonsWithAnimation();
            }
        }, 2000);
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
        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design designResponse) {
                // Stored so that later filtering in onFamilySelected renders with this design.
                design = designResponse;
                requestProductFamilies(design);

                // Tinting needs a header color. For example, on SDK 19 with a header color the
                // pre-Lollipop method is called, and with no header color neither method is.
                if (design.hasHeaderColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.tintFilterButtonsBackground(resolveColor.resolveColor(design.getHeaderColor()));
                }
                else if(design.hasHeaderColor()){
                    view.tintFilterButtonsBackgroundPreLollipop(resolveColor.resolveColor(design.getHeaderColor()));
                }
            }

            @Override
            public void onError(Exception exception) {
                // A design failure does not stop the family load; passing null makes
                // requestProductFamilies use plain rendering.
                view.showError(exception.getMessage());
                requestProductFamilies(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProductFamilies(null);
            }
        });
    }

    protected void requestProductFamilies(final Design design) {
        productRepository.getProductFamilies(new GetProductFamilies.Listener() {

            @Override
            public void onSuccess(List<Family> families) {
                // The returned list is kept and changed in place, and the parameter and field
                // refer to the same list, so both view calls below receive it with the
                // pseudo-family first.
                ProductFamiliesPresenter.this.families = families;
                ProductFamiliesPresenter.this.families.add(0, createAllFamiliesElement());
                // Design-aware rendering needs a non-null design with a header color; the null
                // passed from the failed-design paths falls through to showProductFamilies.
                if(design != null && design.hasHeaderColor()) {
                    view.fillFamiliesSpinner(families);
                    view.showProductFamiliesUsingDesign(families, design);
                }
                else{
                    view.fillFamiliesSpinner(families);
                    view.showProductFamilies(families);
                }
            }

            @Override
            public void onError(Exception exception) {
                // The families field is left as it was, so a list loaded earlier stays in use for
                // filtering.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @NonNull
    private Family createAllFamiliesElement() {
        Family allFamiliesFam = new Family();
        allFamiliesFam.setId(ALL_FAMILIES);
        List<Product> products = new ArrayList<>();
        allFamiliesFam.setProducts(products);
        allFamiliesFam.setName(context.getString(R.string.all_f));
        return allFamiliesFam;
    }

    public void onProductClicked(Product product) {
        navigator.navigateToProductDetail(product);
    }

    public void onFamilyAddedToList(int position) {

    }

    public void onFilterByFamilySelected(int spinnerPosition) {

    }

    public void onSelectFamilyButtonClicked() {

    }

    public void onFamilySelected(Family selectedFamily) {
        List<Family> selectedFamiliesList = new ArrayList<>();
        boolean isAllSelected;
        // Matching is by id. Choosing the pseudo-family (id -1) passes every stored family
        // through, the pseudo-family included, while any other id passes every family that has
        // that id.
        if (selectedFamily.getId() == ALL_FAMILIES) isAllSelected = true;
        else isAllSelected = false;

        for(Family family: families){
            if(isAllSelected || family.getId() == selectedFamily.getId()) selectedFamiliesList.add(family);
        }
        // Always calls the design-aware view method with the stored design, even when the first
        // load used the plain showProductFamilies.
        view.showProductFamiliesUsingDesign(selectedFamiliesList,design);
    }

    public void onRecyclerScrolledUp() {

    }

    public void onRecyclerScrolledDown() {

    }

    public void onRecyclerScrolledToBottom() {


    }

    public void onRecyclerScrolledToTop() {


    }

    public void onStopScrolling() {
        // Skipped while animating; otherwise this starts the same cycle as resume: show the
        // buttons and post a hide for 2000 ms later.
        if(!animating) {
            view.showButtonsWithAnimation();
            mainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.hideButtonsWithAnimation();
                }
            }, 2000);
            animating = true;
        }
    }

    public void onGoToTopButtonClicked() {
        view.scrollToTop();
    }

    /**
     * These four callbacks from the view set and clear animating, so a new button cycle can start
     * only after the view reports that a show or hide has ended.
     */
    public void onShowAnimationEnded() {
        animating = false;
    }

    public void onHideAnimationEnded() {
        animating = false;
    }

    public void onShowAnimationStarted() {
        animating = true;
    }

    public void onHideAnimationStarted() {
        animating = true;
    }
}
