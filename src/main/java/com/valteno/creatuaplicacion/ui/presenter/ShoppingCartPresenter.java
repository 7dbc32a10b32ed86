/*
 * Drives the shopping cart screen and its checkout flow, from showing the cart to polling the paid
 * order. initialize loads the design, then the cart, and keeps the products in orderProducts.
 * Checkout runs through a chain of dialogs: confirm, choose a user, authenticate if needed, choose
 * or create an address, fetch portages, create the order, show the payment dialog, then poll the
 * order. The addresses, orderProducts, order and design fields carry state between these
 * asynchronous callbacks, so each step reads what an earlier callback stored.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.AbsTimer;
import com.valteno.creatuaplicacion.global.domain.CRedsysUrl;
import com.valteno.creatuaplicacion.global.domain.DemoPaymentUrl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.ProvinceOptions;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

public class ShoppingCartPresenter extends Presenter <ShoppingCartPresenter.MVPView, ShoppingCartPresenter.Navigator>{

    Context context;
    UserRepository userRepository;
    ProductRepository productRepository;
    /**
     * Runs the payment polling task; destroy cancels everything scheduled on it, and polling is
     * skipped entirely when it is null.
     */
    AbsTimer timer;
    /**
     * Replaced by the order returned from a successful createOrder; onAddressCreationCompleted
     * also writes an address id into it.
     */
    Order order = new Order();
    Design design = new Design();
    /**
     * Replaced by each successful address fetch; the index picked in the address selector is
     * resolved against this list, with positions at or past its end meaning a new address.
     */
    List<CustomAddress> addresses = new ArrayList<>();
    /**
     * Holds the cart as last fetched, then edited by delete and clear; it feeds the empty-cart
     * check, the portage request and the order lines.
     */
    List<Product> orderProducts = new ArrayList<>();
    /**
     * Starts true, so the demo payment URL is used unless setDemoMode(false) is called before an
     * order is created.
     */
    boolean demoMode = true;

    /**
     * Item positions in the user selector dialog, compared against the index passed to
     * onUserSelectorDialogAccepted.
     */
    public static final int BUY_AS_CURRENT_USER = 0;
    public static final int BUY_AS_A_NEW_USER = 1;

    public ShoppingCartPresenter(Context context, UserRepository userRepository, ProductRepository productRepository, AbsTimer timer) {
        this.context = context;
        this.timer = timer;
        this.userRepository = userRepository;
        this.productRepository = productRepository;
    }

    @Override
    public void initialize() {
        view.tintToolbarIcon(CT.WHITE);

        // The cart load waits for the design so product rows can use its header colour; on error
        // or no connection the cart is still loaded with a null design, which falls back to plain
        // rows.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                ShoppingCartPresenter.this.design = design;
                if (design.hasHeaderColor()) {
                    view.tintToolbar(Color.parseColor(design.getHeaderColor()));
                    view.tintCheckoutButton(Color.parseColor(design.getHeaderColor()));
                }

                requestShoppingCart(design);
            }

            @Override
            public void onError(Exception error) {
                requestShoppingCart(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestShoppingCart(null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful return from the register screen resumes checkout, authenticating
        // whoever the repository now reports as logged in, with empty observations.
        boolean comesFromRegister = requestCode == CT.REQUEST_CODE_REGISTER;
        if (comesFromRegister && resultCode == Activity.RESULT_OK) {
            authenticateAndPerformOrder(userRepository.getLoggedUser(), "");
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Stops any polling still running so no task touches the view after the screen is gone.
        timer.cancelAll();
    }

    protected void requestShoppingCart(final Design design) {
        productRepository.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> products) {
                // If this fetch fails, orderProducts keeps its earlier contents (empty on first
                // load), so the send button then reports an empty cart.
                orderProducts = products;
                if (design != null && design.hasHeaderColor()) {
                    view.addProductsUsingDesign(products, design);
                } else {
                    view.addProducts(products);
                }
            }

            @Override
            public void onError(Exception exception) {
            }

            @Override
            public void onNoInternetAvailable() {
            }
        });
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void onClearButtonClicked() {
        view.showClearCartDialog();
    }

    public void onClearCartDialogAccept() {
        // Clears the stored cart, the in-memory list used for checkout, and the visible rows,
        // keeping all three in step.
        productRepository.clearShoppingCart();
        orderProducts.clear();
        view.clearList();
    }

    public void onProductClicked(Product product) {
    }

    public void onDeleteButtonClicked(Product product) {
        view.showDeleteProductDialog(product);
    }

    public void onDeleteProductDialogAccepted(Product product) {
        // Removed from the repository, the checkout list and the view in that order, so a later
        // checkout no longer includes the product.
        productRepository.deleteFromShoppingCart(product);
        orderProducts.remove(product);
        view.removeProduct(product);
    }

    public void onSendButtonClicked() {
        // Login is checked before cart contents: a logged-out user goes to registration even with
        // an empty cart.
        boolean userNotLoggedIn = !userRepository.isUserLogged();
        if (userNotLoggedIn) {
            navigator.launchRegisterScreen();
        } else if (orderProducts == null || orderProducts.isEmpty()) {
            view.showNoItemsInCartMessage();
        } else {
            view.showConfirmCheckoutDialog();
        }
    }

    public void onConfirmCheckoutDialogAccepted() {
        // Logged-in users choose between buying as themselves or as a new user; everyone else goes
        // straight to the registration form.
        boolean userLoggedIn = userRepository.isUserLogged();
        if (userLoggedIn) {
            User user = userRepository.getLoggedUser();
            view.showUserSelectorDialog(user);
        } else {
            view.showUserRegistrationForm();
        }
    }

    public void onRegistrationDialogCanceled() {
    }

    public void onRegistrationDialogAccepted(User user) {
    }

    public void onUserRegistrationCompleted(User user, String observations) {
        authenticateAndPerformOrder(userRepository.getLoggedUser(), observations);
    }

    private void authenticateAndPerformOrder(User user, final String observations) {
        userRepository.authenticate(user, new Authenticate.Listener() {

            @Override
            public void onSuccess(User user) {
                // Successful authentication skips the user choice and opens the address step
                // directly.
                requestUserAddresses();
            }

            @Override
            public void onError(Exception exception) {
                // The original message is wrapped so the error shown makes clear registration
                // succeeded but authentication failed.
                Exception authenticationError = new Exception("Registered with auth error: " + exception.getMessage());
                view.showOrderCreationError(authenticationError);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    protected void requestCreateOrderWithProducts(final Order createdOrder, List<Product> products) {
        // Each cart product becomes one line holding its id and quantity, appended to whatever
        // lines the order already has.
        for(Product product : products) {
            createdOrder.addLine(
                    createOrderLine(
                            product.getId(),
                            product.getQuantity()
                    )
            );
        }

        productRepository.createOrder(createdOrder, new CreateOrder.Listener() {

            @Override
            public void onSuccess(Order createdOrder) {
                // The created order is kept in the field and used to build the payment URL; it
                // also closes the registration dialog in case checkout came through it.
                order = createdOrder;
                view.closeRegisterUserDialog();

                String url = new CRedsysUrl("https://admin.payments.example/peticiones/", createdOrder.getId()).get();
                // In demo mode the payment URL built just above is discarded and the demo URL is
                // used instead.
                if (demoMode) {
                    url = new DemoPaymentUrl("https://admin.payments.example/peticiones/", createdOrder.getId()).get();
                }

                view.showPaymentDialog(url);
                // Polling starts only after the payment dialog is shown, because the polling
                // callbacks close that dialog.
                launchPollingTimer(order);
            }

            @Override
            public void onError(Exception exception) {
                view.closeRegisterUserDialog();
                view.showOrderCreationError(exception);
            }
        });
    }

    private OrderLine createOrderLine(long productId, int amount) {
        OrderLine line = new OrderLine();
        line.setProductId(productId);
        line.setQuantity(amount);
        return line;
    }

    @NonNull
    protected Order createOrderForUser(User user) {
        Order order = new Order();
        order.setUser(user);

        // An app id of 0 is treated as unset and replaced with the default on the user object
        // passed in.
        if (user.getAppId() == 0) {
            user.setAppId(CT.DEFAULT_APP_ID);
        }
        return order;
    }

    // Polls the order status until the payment is completed or cancelled
    public void launchPollingTimer(final Order order) {
        if (timer != null) {
            // Each run refetches the order; only a completed or cancelled status stops the
            // schedule, while errors and lost connectivity are reported and polling continues.
            timer.schedulePeriodic(new TimerTask() {
                @Override
                public void run() {
                    productRepository.getOrderById(order, new GetOrderById.Listener() {
                        @Override
                        public void onSuccess(Order order) {
                            if(order.isCompleted()) {
                                // On completion the schedule is cancelled first, so no further run
                                // reopens dialogs, then the stored cart is cleared before showing
                                // success.
                                timer.cancelAll();
                                productRepository.clearShoppingCart();
                                view.closePaymentDialog();
                                view.showPaymentSuccessDialog();
                            } else if (order.isCancelled()) {
                                timer.cancelAll();
                                view.closePaymentDialog();
                                // The status text is included in the message so the user sees why
                                // payment did not go through.
                                view.showPaymentError("Payment failed: " + order.getStatus());
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            view.showPaymentError(exception.getMessage());
                        }

                        @Override
                        public void onNoInternetAvailable() {
                            view.showNoInternetMessage();
                        }
                    });
                }
            }, 10000, 3000);
        }
    }

    public void onUserSelectorDialogAccepted(int selectedItem) {
        // Any index other than BUY_AS_A_NEW_USER, including unexpected values, continues as the
        // current user.
        boolean buyAsNewUser = selectedItem == BUY_AS_A_NEW_USER;
        if (buyAsNewUser) {
            view.showUserRegistrationForm();
        } else {
            requestUserAddresses();
        }
    }

    public void onAddressSelectorDialogAccepted(int index) {
        // A negative index, such as -1 for no selection, is clamped to 0 and so selects the first
        // address when there is one.
        index = Math.max(0, index);

        // Example: with 2 stored addresses, index 2 (the extra button) opens the create form,
        // while 0 or 1 requests portages for that address.
        boolean createNewAddress = index >= addresses.size();
        if (createNewAddress) {
            ProvinceOptions provinceOptions = new ProvinceOptions(design.getProvinces());
            provinceOptions.setDefaultValue(context.getString(R.string.select_province));
            view.showCreateAddressForm(design.getProvinces(), provinceOptions.create());
        } else {
            GetPortagesRequest request = new GetPortagesRequest();
            request.setAddressId(addresses.get(index).getId());
            request.setUser(userRepository.getLoggedUser());
            // Portages are priced from the same product lines that will form the order.
            for (Product orderProduct : orderProducts) {
                request.addLine(createOrderLine(orderProduct.getId(), orderProduct.getQuantity()));
            }
            final int finalIndex = index;
            productRepository.getPortages(request, new GetPortages.Listener() {
                @Override
                public void onSuccess(List<Portage> portages) {
                    Order order = createOrderForUser(userRepository.getLoggedUser());
                    long addressId = addresses.get(finalIndex).getId();
                    order.setAddressId(addressId);
                    order.setObservations("");
                    // The first portage returned is used; an empty list gives portage id 0.
                    long portageId = portages.isEmpty() ? 0 : portages.get(0).getId();
                    order.setPortageId(portageId);

                    requestCreateOrderWithProducts(order, orderProducts);
                }

                @Override
                public void onFailure(Exception exception) {
                    view.showOrderCreationError(exception);
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showNoInternetMessage();
                }
            });
        }
    }

    public void onAddressCreationCompleted(CustomAddress address) {
        view.closeCreateAddressDialog();
        // After an address is created the addresses are fetched again, so the user selects the new
        // one from the refreshed selector.
        order.setAddressId(address.getId());
        requestUserAddresses();
    }

    protected void requestUserAddresses() {
        // Always queries for the currently logged-in user, so it must run after login or
        // authentication has succeeded.
        userRepository.getUserAddresses(new UserAddressesRequest(userRepository.getAppId(), userRepository.getLoggedUser()), new GetUserAddresses.Listener() {
            @Override
            public void onSuccess(List<CustomAddress> result) {
                addresses = result;

                // Example: an empty result labels the extra button "create new address"; with at
                // least one address it reads "another address".
                int createButtonText = R.string.create_new_address;
                if (!result.isEmpty()) {
                    createButtonText = R.string.another_address;
                }
                view.showAddressSelectorDialog(result, context.getString(createButtonText));
            }

            @Override
            public void onFailure(Exception exception) {
                // On failure the stored addresses are left as they were, but the dialog shows an
                // empty list, so any selection opens the create form only if the stored list is
                // also empty.
                view.showAddressSelectorDialog(Collections.<CustomAddress>emptyList(), context.getString(R.string.create_new_address));
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public interface MVPView extends AbsMVPView {

        void addProducts(List<Product> products);

        void addProductsUsingDesign(List<Product> products, Design design);

        void clearList();

        void showClearCartDialog();

        void removeProduct(Product product);

        void showDeleteProductDialog(Product product);

        void showConfirmCheckoutDialog();

        void showUserSelectorDialog(User user);

        void showNoItemsInCartMessage();

        void showAddressSelectorDialog(List<CustomAddress> addresses, String buttonText);

        void tintToolbarIcon(String color);

        void tintToolbar(int color);

        void tintCheckoutButton(int color);

        void showUserRegistrationForm();

        void showCreateAddressForm(List<Province> provinces, List<String> provinceNames);

        void closeCreateAddressDialog();

        void showPaymentDialog(String url);

        void showNoInternetMessage();

        void showOrderCreationError(Exception e);

        void closeRegisterUserDialog();

        void showPaymentSuccessDialog();

        void showPaymentError(String errorMessage);

        void closePaymentDialog();

    }

    public interface Navigator extends AbsNavigator {
        void launchRegisterScreen();
    }
}
