/*
 * Single entry point for the product catalogue, the shopping cart, orders and portages, each
 * backed by its own data source passed in through the constructor. Products from getProducts and
 * from every family returned by getProductFamilies go into one static list shared by all
 * instances, and getProductById searches only that list. Call order matters: getProducts replaces
 * the list and drops products added by earlier family loads, while getProductFamilies appends to
 * whatever is there. Cart, order and portage calls are relayed to their sources, and their results
 * are not cached.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;
import com.valteno.creatuaplicacion.usecase.get.GetProductById;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.ArrayList;
import java.util.List;

public class ProductRepository
        implements GetProducts,
        GetProductFamilies,
        GetProductById,
        GetShoppingCart,
        AddToShoppingCart,
        DeleteFromShoppingCart,
        ClearShoppingCart,
        CreateOrder,
        GetOrderById,
        GetPortages {

    GetProducts getProductsApiDataSource;
    GetProductFamilies getProductFamiliesDataSource;
    GetShoppingCart getShoppingCartDataSource;
    AddToShoppingCart addToShoppingCartDataSource;
    DeleteFromShoppingCart deleteFromShoppingCartDataSource;
    ClearShoppingCart clearShoppingCartDataSource;
    CreateOrder createOrderDataSource;
    GetPortages getPortagesDataSource;
    GetOrderById getOrderByIdDataSource;

    /**
     * Static, so every instance shares it. It starts empty, so getProductById fails until a load
     * succeeds.
     */
    static List<Product> products = new ArrayList<>();

    public ProductRepository(GetProducts getProductsApiDataSource,
                             GetProductFamilies getProductFamiliesDataSource,
                             GetShoppingCart getShoppingCartDataSource,
                             AddToShoppingCart addToShoppingCartDataSource,
                             DeleteFromShoppingCart deleteFromShoppingCartDataSource,
                             ClearShoppingCart clearShoppingCartDataSource,
                             CreateOrder createOrderDataSource,
                             GetOrderById getOrderByIdDataSource,
                             GetPortages getPortagesDataSource) {
        this.getProductsApiDataSource = getProductsApiDataSource;
        this.getProductFamiliesDataSource = getProductFamiliesDataSource;
        this.getShoppingCartDataSource = getShoppingCartDataSource;
        this.addToShoppingCartDataSource = addToShoppingCartDataSource;
        this.deleteFromShoppingCartDataSource = deleteFromShoppingCartDataSource;
        this.clearShoppingCartDataSource = clearShoppingCartDataSource;
        this.createOrderDataSource = createOrderDataSource;
        this.getOrderByIdDataSource = getOrderByIdDataSource;
        this.getPortagesDataSource = getPortagesDataSource;
    }

    @Override
    public void getProductById(long id, GetProductById.Listener listener) {

        boolean productFound = false;
        // Stops at the first match in list order, so when an id appears more than once the entry
        // added earliest is returned.
        for (int i = 0; i < products.size() && !productFound; i++) {
            Product product = products.get(i);
            if (product.getId() == id) {
                listener.onSuccess(product);
                productFound = true;
            }
        }
        if (!productFound) {
            // Reached when the id is absent or no load has filled the list yet.
            listener.onError(new Exception("Product not found: " + id));
        }

    }

    @Override
    public void getProducts(final GetProducts.Listener listener) {

        getProductsApiDataSource.getProducts(new GetProducts.Listener() {
            @Override
            public void onSuccess(List<Product> responseProducts) {
                // The cache is a copy, so later family loads do not append into the list handed
                // to the caller.
                products = new ArrayList<>(responseProducts);
                // The caller gets the original response list, not the cached copy.
                listener.onSuccess(responseProducts);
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

    @Override
    public void getProductFamilies(final GetProductFamilies.Listener listener) {

        getProductFamiliesDataSource.getProductFamilies(new GetProductFamilies.Listener() {
            @Override
            public void onSuccess(List<Family> families) {
                // Each call appends all family products again and keeps the entries already there,
                // so after two loads every family product appears twice and lookups return the
                // first copy.
                for (Family family : families) {
                    for (Product product : family.getProducts()) {
                        products.add(product);
                    }
                }
                listener.onSuccess(families);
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

    @Override
    public void getShoppingCart(final GetShoppingCart.Listener listener) {

        getShoppingCartDataSource.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> listOfProductsInCart) {
                // Cart contents pass straight through and are not added to the product cache.
                listener.onSuccess(listOfProductsInCart);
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

    @Override
    public void deleteFromShoppingCart(Product product) {

        // Passed on with no callback, so the data source decides how and when the cart changes.
        deleteFromShoppingCartDataSource.deleteFromShoppingCart(product);

    }

    @Override
    public void addToShoppingCart(Product product) {

        addToShoppingCartDataSource.addToShoppingCart(product);

    }

    /**
     * Relays only success and error, since this listener has no no-internet callback.
     */
    @Override
    public void addToShoppingCartAsync(Product product, final AddToShoppingCart.Listener listener) {

        addToShoppingCartDataSource.addToShoppingCartAsync(product, new AddToShoppingCart.Listener() {
            @Override
            public void onSuccess(Product productAddedToShoppingCart) {
                listener.onSuccess(productAddedToShoppingCart);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void clearShoppingCart() {
        // Passed on with no callback or result.
        clearShoppingCartDataSource.clearShoppingCart();
    }

    @Override
    public void createOrder(Order order, final CreateOrder.Listener listener) {

        // Order creation reports only success or error, and the created order goes to the listener
        // as the source returned it.
        createOrderDataSource.createOrder(order, new CreateOrder.Listener() {
            @Override
            public void onSuccess(Order orderCreated) {
                listener.onSuccess(orderCreated);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }
        });

    }

    @Override
    public void getOrderById(Order order, final GetOrderById.Listener listener) {

        // The source receives the whole Order, and the order it returns goes to the listener
        // unchanged.
        getOrderByIdDataSource.getOrderById(order, new GetOrderById.Listener() {
            @Override
            public void onSuccess(Order orderById) {
                listener.onSuccess(orderById);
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

    @Override
    public void getPortages(GetPortagesRequest getPortagesRequest, final GetPortages.Listener listener) {
        // Unlike the other methods, the caller's listener is handed over directly, so the source
        // calls it without a relay.
        getPortagesDataSource.getPortages(getPortagesRequest,listener);
    }


}
