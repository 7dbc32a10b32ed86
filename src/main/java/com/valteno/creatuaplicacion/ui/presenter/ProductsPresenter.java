/*
 * Loads the user's Design and then the product list, and tells the view to render the products
 * with the design when it has a header color and plainly otherwise. The design request always
 * leads to a product request: on success it passes the design, and on an error or no connection it
 * reports the problem first and then passes null. Product failures only report the error or the
 * missing connection. Clicking a product forwards it to the navigator's detail screen. None of the
 * lifecycle methods do any work; loading starts only from onDataRequested.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.util.List;

public class ProductsPresenter extends Presenter<ProductsPresenter.MVPView, ProductsPresenter.Navigator> {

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
         * Show the products.
         *
         * @param products The products.
         */
        void showProducts(List<Product> products);

        void showProductsUsingDesign(List<Product> products, Design design);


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
    }

    Context context;

    ProductRepository productRepository;

    UserRepository userRepository;

    public ProductsPresenter(Context context, ProductRepository productRepository,
                             UserRepository userRepository) {

        this.context = context;
        this.productRepository = productRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        // nothing to do
    }

    @Override
    public void resume() {
        // nothing to do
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

        // The design is handed straight to requestProducts and not kept in a field, so it is used
        // only for this one load.
        userRepository.getDesign(new GetDesign.Listener() {

            @Override
            public void onSuccess(Design design) {
                requestProducts(design);
            }

            @Override
            public void onError(Exception exception) {
                // A design failure does not stop the product load; null makes requestProducts
                // choose the plain showProducts.
                view.showError(exception.getMessage());
                requestProducts(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProducts(null);
            }
        });
    }

    protected void requestProducts(final Design design) {

        productRepository.getProducts(new GetProducts.Listener() {

            @Override
            public void onSuccess(List<Product> products) {
                // Design-aware rendering needs both a non-null design and a header color; for
                // example, a design without a header color still goes to showProducts.
                if(design != null && design.hasHeaderColor()) view.showProductsUsingDesign(products, design);
                else view.showProducts(products);
            }

            @Override
            public void onError(Exception exception) {
                // On failure the view gets only the message; no products are shown and nothing is
                // retried.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }


    public void onProductClicked(Product product) {
        navigator.navigateToProductDetail(product);
    }

}
