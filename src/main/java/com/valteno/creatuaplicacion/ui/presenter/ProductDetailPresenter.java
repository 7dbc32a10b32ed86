/*
 * Drives a product detail screen that can add the product to a shopping cart. initialize fetches
 * the Design to tint the toolbar, stripe and availability text and to set fonts. It also reveals
 * the add-to-cart button when the design has an online shop. onExtrasReceived loads one product by
 * its productId extra and renders its name, description, price and image. The loaded product is
 * held in a field that the add-to-cart dialog, the cart insertion and the image screen all read.
 * The SDK level given through onSdkVersionReceived decides which HTML description path is chosen.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;

import java.util.ArrayList;

public class ProductDetailPresenter extends Presenter<ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator> {

    /******************************* NAVIGATION METHODS *************************************/

    public interface Navigator extends AbsNavigator {
        void navigateToImageScreen(ArrayList<String> images, int selectedImage);

        void navigateToShoppingCartScreen();
    }

    /********************************** VIEW METHODS *****************************************/

    public interface MVPView extends AbsMVPView {
        void showProductName(String productName);
        void showDescriptionAsHtml(String htmlDescription);
        /**
         * Chosen only when the description contains HTML and sdkVersion is at least
         * Build.VERSION_CODES.N.
         */
        void showDescriptionAsHtmlNougat(String htmlDescription);
        void showDescription(String description);
        void loadProductImage(String url, int maxWidth, int maxHeight);
        void showPrice(String price);
        void showError(String message);
        void showNoInternetMessage();
        void updateExpirationDateFont(String titleFontName);
        void tintToolbar(int headerColor);
        void tintTextStripe(int headerColor);
        void tintTextTimeAvailable(int headerColor);
        void updateDescriptionFontColor(int fontColor);
        void updateDescriptionFontName(String descriptionFontName);
        void updateTitleFont(String titleFontName);
        void updatePriceFont(String titleFontName);
        void showAddToCartButton();
        void hideAddToCartButton();
        void showAddToCartDialog(Product product);
        void showAddedToShoppingCartMessage();
    }

    ProductRepository productRepository;

    UserRepository userRepository;

    ResolveColor resolveColor;

    Context context;

    /**
     * Starts as an empty Product and is replaced on each successful load; add-to-cart and image
     * clicks act on whatever it holds at that moment.
     */
    Product product = new Product();

    /**
     * Zero until onSdkVersionReceived is called, and zero makes the HTML check take the older
     * showDescriptionAsHtml path.
     */
    int sdkVersion;


    /******************************** LIFECYCLE METHODS *****************************************/

    @Override
    public void initialize() {

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()){
                    int headerColor = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(headerColor);
                    view.tintTextStripe(headerColor);
                    // One resolved header colour tints three elements.
                    view.tintTextTimeAvailable(headerColor);
                }

                // Without an online shop, the button keeps whatever visibility the view gave it.
                if (obj.hasOnlineShop()) {
                    view.showAddToCartButton();
                }

                if (obj.hasDescriptionFontColor()) {
                    int fontColor = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(fontColor);
                }

                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }

                if (obj.hasTitleFontName()) {
                    // The title font also styles the expiration date and the price, so all three
                    // change together.
                    view.updateTitleFont(obj.getTitleFontName());
                    view.updateExpirationDateFont(obj.getTitleFontName());
                    view.updatePriceFont(obj.getTitleFontName());
                }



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

    /******************************* GLOBAL SCREEN METHODS **************************************/

    public ProductDetailPresenter(Context context, ProductRepository productRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    public void onExtrasReceived(Intent extras) {
        if (extras != null) {
            if (extras.hasExtra("productId")) {
                // hasExtra has been checked, so the default 0 is used only when the stored extra
                // is not a long.
                final long productId = extras.getLongExtra("productId", 0);
                productRepository.getProductById(productId, new GetProductById.Listener() {
                    @Override
                    public void onSuccess(Product obj) {
                        // Kept before rendering so that later clicks act on this product.
                        product = obj;
                        // A product without a name leaves the current title text untouched.
                        if (obj.hasName()) {
                            view.showProductName(obj.getName());
                        }

                        // Branches are tried in order: HTML on API 24 or newer, then HTML on older
                        // levels or when sdkVersion was never set, then plain text. A product with
                        // no description shows nothing.
                        if (obj.hasDescription() && obj.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
                            view.showDescriptionAsHtmlNougat(obj.getDescription());
                        } else if (obj.hasDescription() && obj.containsHtmlInDescription()) {
                            view.showDescriptionAsHtml(obj.getDescription());
                        } else if (obj.hasDescription()){
                            view.showDescription(obj.getDescription());
                        }

                        // Only strictly positive prices are shown, as getFormattedPrice placed
                        // into the euro_inv_param resource; zero or negative prices clear the
                        // text.
                        if (obj.getPrice() > 0) {
                            String priceWithEuro = context.getString(R.string.euro_inv_param, obj.getFormattedPrice());
                            view.showPrice(priceWithEuro);
                        } else {
                            view.showPrice("");
                        }

                        if (obj.hasImage() && obj.hasImageDimensions()) {
                            // Images wider than 900 are requested at half size: 1800x1200 becomes
                            // 900x600, while an image exactly 900 wide keeps full size.
                            boolean isHighRes = obj.getWidth() > 900;
                            int maxWidth = isHighRes ? obj.getWidth() / 2 : obj.getWidth();
                            int maxHeight = isHighRes ? obj.getHeight() / 2 : obj.getHeight();

                            view.loadProductImage(obj.getRemoteUrl(), maxWidth, maxHeight);
                        } else if (obj.hasImage()) {
                            view.loadProductImage(obj.getRemoteUrl(), obj.getWidth(), obj.getHeight());
                        }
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
    }

    public void onAddToCartButtonClicked() {
        // Passes the held product, which is still the empty initial one if no load has succeeded
        // yet.
        view.showAddToCartDialog(product);
    }

    public void onAddToCartDialogAccepted() {
        // Quantity is set to 1 on the held product itself, so the object passed to the cart
        // carries quantity 1 whatever it held before.
        product.setQuantity(1);
        productRepository.addToShoppingCart(product);
        // The confirmation is shown as soon as addToShoppingCart returns.
        view.showAddedToShoppingCartMessage();
    }

    public void onSnackbarActionButtonClicked() {
        navigator.navigateToShoppingCartScreen();
    }

    public void onImageClicked(int selectedImage) {
        // Does nothing unless the held product reports an image; the list carries that single
        // remote URL, and selectedImage is forwarded unchanged.
        if (product != null) {
            if (product.hasImage()) {
                String image = product.getRemoteUrl();
                ArrayList<String> images = new ArrayList<>();
                images.add(image);
                navigator.navigateToImageScreen(images, selectedImage);

            }
        }
    }

    /**
     * Stores the level read by the description branch when a product loads; a value set after that
     * load does not change a description already shown.
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

}
