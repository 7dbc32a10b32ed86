/*
 * Robolectric tests of the shop, each starting from MainActivity: the products grid and its
 * families filter, the product detail and adding to the cart, the cart screen, checkout and the
 * payment's outcome. Helpers build the state a test needs: openProducts starts the app once into
 * main and shows the grid, and cartWith stores chosen grid products in the cart and launches
 * ShoppingCartActivity through a controller kept in cartScreen, so recreateCart can rebuild it as
 * a rotation would. placeOrder walks checkout through its dialogs, from sending and choosing the
 * buyer to creating and picking a delivery address, and returns the order id read from the payment
 * page's URL. Dialog fragments are found by the tag of their class's simple name, and backend
 * posts an order id to the server to read an order's status or to mark it paid or cancelled.
 */
package com.valteno.creatuaplicacion.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.StandIn;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity;
import com.valteno.creatuaplicacion.ui.dialog.CreateAddressDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.PaymentDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.RegisterUserDialogFragment;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.list;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.post;
import static com.valteno.creatuaplicacion.TestSupport.repo;
import static com.valteno.creatuaplicacion.TestSupport.rows;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.signUp;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each from MainActivity's start against the stand-in: products and families, the detail and
 * adding to the cart, the cart, checkout and the payment's result.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Set by the first openProducts; later calls reuse the running MainActivity.
     */
    MainActivity main;
    /**
     * Kept so recreateCart can recreate the same cart screen.
     */
    ActivityController<ShoppingCartActivity> cartScreen;

    @Test
    public void productsGridAndItsFamiliesFilter() {
        // The backend serves five products, and the first cell is the soft toothbrush at 3.50 €
        // with its image loaded.
        openProducts(5);
        View first = grid().getChildAt(0);
        assertEquals("Soft toothbrush", text(first, R.id.product_tv_name));
        assertEquals("3.50 €", text(first, R.id.product_tv_price));
        assertNotNull(((ImageView) first.findViewById(R.id.product_iv_image)).getDrawable());
        // Fetches the products straight from the repository and keeps the delivered list, to check
        // later that loading families does not change it.
        final List<List<Product>> loaded = new ArrayList<>();
        MainModule.getProductRepository().getProducts(new GetProducts.Listener() {
            @Override public void onSuccess(List<Product> products) { loaded.add(products); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
        });
        waitFor(() -> !loaded.isEmpty());

        main.showProductsSortedByFamilies(); // as MainPresenter does for a design with the families flag
        // Reopening products after switching to families needs the same five rows, now with the
        // families spinner.
        openProducts(5);
        assertEquals(5, loaded.get(0).size()); // loading the families left the products handed out as they were
        main.findViewById(R.id.spn_families).performClick();
        // The spinner's entries start with All at 0, so picking entry 2 leaves the two
        // toothpastes.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2); // Toothpastes
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals("Whitening toothpaste", text(grid().getChildAt(1), R.id.product_tv_name));
        assertNull(((ImageView) grid().getChildAt(1).findViewById(R.id.product_iv_image)).getDrawable()); // none of its own
        main.findViewById(R.id.spn_families).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0); // All
        waitFor(() -> grid().getAdapter().getItemCount() == 5);
    }

    @Test
    public void detailAddsToTheCartWhoseSnackbarOpensIt() {
        openProducts(5);
        // Row 1 of the grid is the electric toothbrush.
        ProductDetailActivity detail = openRow(main, 1, ProductDetailActivity.class);
        waitFor(() -> "Electric toothbrush".equals(text(detail, R.id.product_detail_tv_title)));
        // The detail text is trimmed because it may carry surrounding whitespace.
        assertEquals("Rechargeable, with two heads.", text(detail, R.id.product_detail_tv_text).trim());
        assertEquals("49.90 €", text(detail, R.id.product_detail_tv_price));
        waitFor(() -> { // Picasso hands its results over in batches, 200 ms apart
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((ImageView) detail.findViewById(R.id.product_detail_iv_image)).getDrawable() != null;
        });

        // Adding asks for confirmation; after it, the repository's stored cart must hold the
        // product.
        detail.findViewById(R.id.product_detail_ibtn_add_to_cart).performClick();
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, storedCart().size());
        // Idling lets the snackbar appear, and its "see order" action is found by text inside the
        // detail's decor view.
        shadowOf(getMainLooper()).idle();
        find(detail.getWindow().getDecorView(), detail.getString(R.string.see_order)).performClick();
        ShoppingCartActivity cart = openFrom(detail, ShoppingCartActivity.class);
        waitFor(() -> rows(cart) == 1);
        assertEquals("Electric toothbrush", text(cart.findViewById(R.id.cart_product_rootView), R.id.cart_product_tv_name));
    }

    @Test
    public void cartDeletesAProductAndEmptiesForGood() {
        // Grid rows 0, 2 and 4 give a cart of three products, one of each.
        ShoppingCartActivity cart = cartWith(0, 2, 4);
        signUp();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // The second cart row is the fluoride toothpaste, the one deleted next.
        assertEquals("Fluoride toothpaste", text(list.getChildAt(1), R.id.cart_product_tv_name));
        list.getChildAt(1).findViewById(R.id.cart_product_ibtn_delete).performClick();
        accept(ShadowAlertDialog.getLatestAlertDialog());
        // Both the cart screen and the stored cart must drop to two after the deletion is
        // confirmed.
        assertEquals(2, rows(cart));
        assertEquals(2, storedCart().size());

        // Clearing needs confirmation too and empties both the screen and the storage.
        cart.findViewById(R.id.shopping_cart_btn_clear).performClick();
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, rows(cart));
        assertEquals(0, storedCart().size());
        shadowOf(getMainLooper()).idle();
        cart.findViewById(R.id.shopping_cart_btn_send).performClick(); // nothing left to order
        shadowOf(getMainLooper()).idle();
        // The message is found by its text anywhere in the cart's window.
        assertNotNull(find(cart.getWindow().getDecorView(), cart.getString(R.string.no_items_on_cart)));
    }

    @Test
    public void checkoutRegistersFirstThenOrdersAsAnotherUserWithThePortage() throws IOException {
        // Row 1 is the electric toothbrush, so the order's product costs 49.90.
        ShoppingCartActivity cart = cartWith(1);
        // With no logged user, sending starts RegisterActivity for a result with the register
        // request code instead of ordering.
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        assertEquals(CT.REQUEST_CODE_REGISTER, toRegister.requestCode);

        signUp();
        // Buying as another user signs up the dialog's user, who becomes the logged user the order
        // belongs to.
        long orderId = placeOrder(cart, 1);
        assertEquals("600000000", repo().getLoggedUser().getTelephone()); // the form's telephone was sent
        // Pressing back on the payment dialog must not close it.
        fragment(cart, PaymentDialogFragment.class).getDialog().onBackPressed();
        assertTrue(fragment(cart, PaymentDialogFragment.class).getDialog().isShowing()); // Back leaves it open
        String order = backend("estado-pedido/", orderId);
        assertTrue(order, order.contains("\"iduserapp\":" + repo().getLoggedUser().getId() + ","));
        // A total of 54.9 is 5.00 more than the product's 49.90, the portage with id 1.
        assertTrue(order, order.contains("\"idporte\":1,") && order.contains("\"total\":54.9"));
        assertTrue(order, order.contains("\"estado\":0,")); // unpaid: the status polling goes on

        // Cancelling the order in the backend must make the polling show the payment error and
        // close the payment dialog.
        backend("__test/cancel", orderId);
        waitFor(() -> find(cart.getWindow().getDecorView(), "Payment Error: Payment failed") != null);
        shadowOf(getMainLooper()).idle();
        assertNull(fragment(cart, PaymentDialogFragment.class)); // the payment dialog is closed
    }

    @Test
    public void paidOrderShowsTheSuccessAndEmptiesTheCart() throws IOException {
        ShoppingCartActivity cart = cartWith(0);
        signUp();
        // Marks the placed order paid in the backend; the app's polling then shows the success
        // dialog.
        backend("__test/pay", placeOrder(cart, 0));
        waitFor(() -> cart.getString(R.string.payment_success_title)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertNull(fragment(cart, PaymentDialogFragment.class)); // the payment dialog is closed
        // The cart storage is empty by the time the success dialog shows; the screen's rows clear
        // once OK is accepted.
        assertEquals(0, storedCart().size());
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, rows(cart));
    }

    @Test
    public void checkoutFormsKeepWhatTheyNeedWhenTheCartIsRecreated() {
        ShoppingCartActivity cart = cartWith(0);
        signUp();
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        // Send, confirm, choose "another user" and accept, which opens the registration form.
        accept(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // as another user
        accept(ShadowAlertDialog.getLatestAlertDialog());
        // The form is awaited before the recreation so that it was showing when the cart was
        // rebuilt.
        dialog(cart, RegisterUserDialogFragment.class);
        cart = recreateCart();
        // After recreation the form is looked up again on the new screen; it must still be there
        // and usable.
        Dialog form = dialog(cart, RegisterUserDialogFragment.class);
        String email = "rosa" + System.nanoTime() + "@mail.example";
        type(form, R.id.register_user_et_name, "Rosa");
        type(form, R.id.register_user_et_email, email);
        type(form, R.id.register_user_et_password, "secret");
        type(form, R.id.register_user_et_address, "Calle Real 2");
        type(form, R.id.register_user_et_telephone, "600000001");
        type(form, R.id.register_user_et_zipCode, "18001");
        form.findViewById(R.id.register_user_btn_send).performClick();
        // The typed user becomes the logged user once registration has gone through.
        waitFor(() -> email.equals(repo().getLoggedUser().getEmail()));
        // The form is dismissed so placeOrder can start from the cart alone.
        fragment(cart, RegisterUserDialogFragment.class).dismiss();

        long orderId = placeOrder(cart, 0);
        // Recreating during payment must show the payment dialog again, loading the same order's
        // page.
        cart = recreateCart();
        String url = ((WebView) dialog(cart, PaymentDialogFragment.class).findViewById(R.id.redsys_webview)).getUrl();
        assertTrue(url, url.endsWith("/" + orderId + "/")); // the payment page loads again
    }

    @Test
    public void addressFormWithoutNetworkSaysSoAndItsCancelReachesItsListener() throws InterruptedException {
        ShoppingCartActivity cart = cartWith(0);
        signUp();
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        accept(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // as the logged user
        accept(ShadowAlertDialog.getLatestAlertDialog());
        // With no address yet, the selector's only entry opens the create-address form.
        pickAddress(cart);
        Dialog form = dialog(cart, CreateAddressDialogFragment.class);
        type(form, R.id.create_address_et_address, "Calle Real 1");
        type(form, R.id.create_address_et_contact_name, "Luis");
        type(form, R.id.create_address_et_contact_telephone, "600000000");
        type(form, R.id.create_address_et_zipCode, "18001");
        form.findViewById(R.id.create_address_spn_province).performClick();
        // The province spinner's entry 1 is Granada.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1); // Granada
        // StandIn.ensureRunning in finally brings the server back even if the wait fails.
        StandIn.stop(); // no network: every connection is refused
        try {
            form.findViewById(R.id.create_address_btn_send).performClick();
            waitFor(() -> find(form.getWindow().getDecorView(), cart.getString(R.string.no_internet)) != null);
        } finally {
            StandIn.ensureRunning();
        }
        // The cancel button stays visible after the network error, so the form can still be left.
        assertEquals(View.VISIBLE, form.findViewById(R.id.create_address_btn_cancel).getVisibility());

        final boolean[] canceled = {false};
        ((CreateAddressDialogFragment) fragment(cart, CreateAddressDialogFragment.class)).setListener(new CreateAddressDialogFragment.Listener() {
            @Override public void onAcceptClicked(CustomAddress address) { }
            @Override public void onAddressCreationCompleted(CustomAddress address) { }
            @Override public void onCanceled() { canceled[0] = true; }
            @Override public void onProvinceSelected(Province province) { }
        });
        // Cancel is tapped twice with the looper idled after each, and the flag is checked only
        // after both taps.
        for (int tap = 0; tap < 2; tap++) {
            form.findViewById(R.id.create_address_btn_cancel).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(canceled[0]);

        // The cart's own province selector (nothing opens it yet) names the provinces.
        Province granada = new Province();
        granada.setName("Granada");
        // The private method is called by reflection with a title and a one-province list.
        ReflectionHelpers.callInstanceMethod(cart, "showProvinceSelectorDialog", ClassParameter.from(String.class, "Province"),
                ClassParameter.from(List.class, Collections.singletonList(granada)));
        // The selector's list shows each province by its name.
        assertEquals("Granada", String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0)));
    }

    // ------------------------------------------------------------------------------------------

    /** Starts the app once and opens the drawer's products, waiting for that many rows. */
    void openProducts(int rows) {
        // Only the first call starts the app and waits for the home fragment; later calls just
        // select products again.
        if (main == null) {
            main = TestSupport.startApp().get();
            waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_container) != null); // home
        }
        select(main, R.id.menu_item_products);
        // grid() is null until the products screen shows its list, so it is checked before reading
        // its adapter.
        waitFor(() -> grid() != null && grid().getAdapter().getItemCount() == rows);
    }

    RecyclerView grid() {
        return list(main);
    }

    /** The grid's products at those rows, stored in the cart (one of each), and the cart opened from the toolbar. */
    ShoppingCartActivity cartWith(int... rows) {
        openProducts(5);
        for (int row : rows) {
            // Grid items are ProductListEntity objects in a renderers adapter; their product is
            // stored with quantity 1.
            Product product = ((ProductListEntity) ((RVRendererAdapter) grid().getAdapter()).getItem(row)).getProduct();
            product.setQuantity(1);
            // Products go straight into the repository, not through the detail screen's add
            // button.
            MainModule.getProductRepository().addToShoppingCart(product);
        }
        main.findViewById(R.id.main_ibtn_cart).performClick();
        shadowOf(getMainLooper()).idle();
        // The cart is launched through a controller, kept in cartScreen, so it can be recreated
        // later.
        cartScreen = TestSupport.launch(shadowOf(main).getNextStartedActivity(), ShoppingCartActivity.class);
        ShoppingCartActivity cart = cartScreen.get();
        // The cart must show as many rows as rows were given.
        waitFor(() -> rows(cart) == rows.length);
        return cart;
    }

    /** The cart recreated as the system does on a rotation: the new screen. */
    ShoppingCartActivity recreateCart() {
        // Recreating runs the activity's teardown and setup with saved state, and idling lets
        // restored dialogs show.
        cartScreen.recreate();
        shadowOf(getMainLooper()).idle();
        return cartScreen.get();
    }

    /**
     * Send, confirm, buy as the logged user (0) or as another one signed up in the dialog (1), create the
     * delivery address in Granada and pick it: returns the id of the order that the payment dialog shows.
     */
    long placeOrder(ShoppingCartActivity cart, int buyAs) {
        // The first dialog after send is a confirmation; the next one asks who is buying.
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        accept(ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog purchaseAs = ShadowAlertDialog.getLatestAlertDialog();
        // The buyer dialog is identified by its "purchase as" title before choosing entry 0 or 1.
        assertEquals(cart.getString(R.string.purchase_as), String.valueOf(shadowOf(purchaseAs).getTitle()));
        shadowOf(purchaseAs).clickOnItem(buyAs);
        accept(purchaseAs);
        // Buying as another user opens the registration form, filled here with a new email each
        // time.
        if (buyAs == 1) {
            Dialog form = dialog(cart, RegisterUserDialogFragment.class);
            type(form, R.id.register_user_et_name, "Luis");
            type(form, R.id.register_user_et_email, "luis" + System.nanoTime() + "@mail.example");
            type(form, R.id.register_user_et_password, "secret");
            type(form, R.id.register_user_et_address, "Calle Real 1");
            type(form, R.id.register_user_et_telephone, "600000000");
            type(form, R.id.register_user_et_zipCode, "18001");
            form.findViewById(R.id.register_user_btn_send).performClick();
        }
        pickAddress(cart); // none yet: the only entry creates one
        Dialog form = dialog(cart, CreateAddressDialogFragment.class);
        type(form, R.id.create_address_et_address, "Calle Real 1");
        type(form, R.id.create_address_et_contact_name, "Luis");
        type(form, R.id.create_address_et_contact_telephone, "600000000");
        type(form, R.id.create_address_et_zipCode, "18001");
        form.findViewById(R.id.create_address_spn_province).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1); // Granada
        // Sending the form creates the address; the selector then shows again and its first entry
        // is picked.
        form.findViewById(R.id.create_address_btn_send).performClick();
        pickAddress(cart);
        String url = ((WebView) dialog(cart, PaymentDialogFragment.class).findViewById(R.id.redsys_webview)).getUrl();
        // The payment page URL must start with the backend's demo payment address.
        assertTrue(url, url.startsWith("https://admin.payments.example/peticiones/pago-demo/"));
        // The order id is the last path segment: a URL ending in /123/ gives 123; without trailing
        // digits the URL is left as it is and parseLong throws.
        return Long.parseLong(url.replaceAll(".*/(\\d+)/$", "$1"));
    }

    /** Waits for the delivery address selector and accepts its first entry. */
    static void pickAddress(Activity cart) {
        String title = cart.getString(R.string.select_delivery_address);
        // The selector is awaited by its title while showing, since other dialogs come before it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog selector = ShadowAlertDialog.getLatestAlertDialog();
        // Entry 0 is selected before the positive button accepts it.
        shadowOf(selector).clickOnItem(0);
        accept(selector);
    }

    static DialogFragment fragment(Activity screen, Class<? extends DialogFragment> type) {
        // Dialog fragments are added with their class's simple name as tag; null when none is
        // added.
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    static Dialog dialog(Activity screen, Class<? extends DialogFragment> type) {
        // Waits until the fragment exists and its dialog is showing, so fields can be typed at
        // once.
        waitFor(() -> fragment(screen, type) != null && fragment(screen, type).getDialog() != null
                && fragment(screen, type).getDialog().isShowing());
        return fragment(screen, type).getDialog();
    }

    static void accept(AlertDialog dialog) {
        // Presses the positive button and idles the looper so the click's work runs before the
        // next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen that the last one started, once the main looper has run. */
    static <T extends Activity> T openFrom(Activity from, Class<T> screen) {
        // Idling first lets the click's startActivity happen before the next started activity is
        // read.
        shadowOf(getMainLooper()).idle();
        return open(shadowOf(from).getNextStartedActivity(), screen);
    }

    static List<Product> storedCart() {
        final List<List<Product>> read = new ArrayList<>();
        // Reads the stored cart through the repository listener and returns the first list
        // delivered; errors fail the test.
        MainModule.getProductRepository().getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> products) { read.add(products); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
        });
        waitFor(() -> !read.isEmpty());
        return read.get(0);
    }

    /** A form POST of idpedido to the stand-in: an order status, or a test call that marks it paid or cancelled. */
    static String backend(String path, long orderId) throws IOException {
        // The order id goes as the form field idpedido; the reply is returned as text.
        return post("http://admin.appbuilder.example/peticiones/" + path, "idpedido=" + orderId);
    }

    /** The first view under root whose text starts with that text, snackbars included. */
    static TextView find(View root, String text) {
        // Depth-first, checking each view before its children, and returns the first TextView
        // whose text starts with the given one, or null.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Replaces the field's whole text with the value.
     */
    static void type(Dialog form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }
}
