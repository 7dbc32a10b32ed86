/*
 * Shows the shopping cart as a list and passes user actions to a ShoppingCartPresenter, which
 * calls back through the MVPView and Navigator methods to fill or trim the list, open dialogs and
 * launch screens. onCreate builds the repositories and snackbar helpers, then the adapter, then
 * the presenter, and gives it the view and navigator before initialize. All AlertDialogs share the
 * single dialog field, so a new one replaces the reference to the previous one, while the three
 * dialog fragments each have their own field. The index chosen in a single-choice dialog is held
 * in selectedDialogIndex or selectedAddressIndex until its positive button hands it to the
 * presenter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TaskTimer;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.ui.dialog.CreateAddressDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.PaymentDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.RegisterUserDialogFragment;
import com.valteno.creatuaplicacion.ui.presenter.ShoppingCartPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartPresenter.MVPView,
                                                                  ShoppingCartPresenter.Navigator, ListEntityRenderer.OnRowClicked {

  @Bind(R.id.recyclerView)          RecyclerView recyclerView;
  @Bind(R.id.shopping_cart_rootView) View rootView;
  @Bind(R.id.shopping_cart_btn_send) ProgressButtonView btnCheckout;
  RVRendererAdapter<ListEntity> adapter;
  ShoppingCartPresenter presenter;
  ProductRepository productRepository;
  UserRepository userRepository;
  ShowError showError;
  ShowSuccess showSuccess;
  RegisterUserDialogFragment registerUserDialogFragment;
  PaymentDialogFragment paymentDialogFragment;
  AlertDialog dialog;
  CreateAddressDialogFragment createAddressDialogFragment;
  /**
   * -1 means nothing picked: both selector dialogs open with no item checked, so pressing the
   * positive button without tapping an item passes -1. Neither field is reset when a dialog is
   * shown again, so it keeps the last tapped index.
   */
  int selectedDialogIndex = -1;
  int selectedAddressIndex = -1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    productRepository = MainModule.getProductRepository();
    userRepository = MainModule.getUserRepository(getApplicationContext());
    showError = new ShowErrorRedSnackbarImpl(rootView);
    showSuccess = new ShowSuccessSnackbarImpl(rootView);

    // The adapter is created before the presenter, so any list calls the presenter makes during
    // initialize already have an adapter to work on.
    initRecyclerView();
    presenter = new ShoppingCartPresenter(this, userRepository, productRepository, new TaskTimer(new Timer()));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  /**
   * Results, such as the one from the register screen started with CT.REQUEST_CODE_REGISTER, are
   * forwarded unchanged, and the presenter decides what each request code means.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Closes whatever dialogs are still open. dismissAllowingStateLoss avoids the
   * IllegalStateException that dismiss() throws once state has been saved. A dialog fragment that
   * the activity's destruction has already removed is skipped, as it can no longer be dismissed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    // The presenter is torn down first, and only then are the dialogs that could still call back
    // into it closed.
    presenter.destroy();
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }

    if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded()) {
      registerUserDialogFragment.dismissAllowingStateLoss();
      registerUserDialogFragment = null;
    }

    if (createAddressDialogFragment != null && createAddressDialogFragment.isAdded()) {
      createAddressDialogFragment.dismissAllowingStateLoss();
      createAddressDialogFragment = null;
    }

    if (paymentDialogFragment != null && paymentDialogFragment.isAdded()) {
      paymentDialogFragment.dismissAllowingStateLoss();
      paymentDialogFragment = null;
    }
  }

  /**
   * Replaces the whole list rather than appending to it, so each call to addProducts or
   * addProductsUsingDesign shows exactly the products it was given.
   */
  protected void clearAndPopulateList(List<ListEntity> entries) {
    adapter.clear();
    populateList(entries);
  }

  /**
   * Adds all rows and then sends one notifyDataSetChanged, rather than one per row. An empty list
   * still triggers a refresh.
   */
  protected void populateList(List<ListEntity> entries) {
    for (ListEntity listEntity : entries) {
      adapter.add(listEntity);
    }
    adapter.notifyDataSetChanged();
  }

  protected void initRecyclerView() {
    // The backing collection starts empty, and rows only arrive later through populateList.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
        new ListAdapteeCollection(new ArrayList<ListEntity>()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.shopping_cart);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_shopping_cart;
  }

  //region MVPView implementation
  @Override public void showClearCartDialog() {
    // Only Yes reaches the presenter. Cancel, the back button or a touch outside closes the dialog
    // with no callback.
    dialog = new AlertDialog.Builder(this).setTitle(R.string.empty_cart)
        .setMessage(R.string.empty_cart_confirmation)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            presenter.onClearCartDialogAccept();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(true)
        .create();
    dialog.show();
  }

  @Override public void clearList() {
    adapter.clear();
    adapter.notifyDataSetChanged();
  }

  /**
   * Rows are matched by product id rather than by object identity, so a different Product instance
   * with the same id still matches. Rows that are not CartProductListEntity are skipped, and the
   * view is refreshed once after the scan.
   */
  @Override public void removeProduct(Product product) {
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ListEntity listEntity = adapter.getItem(i);
      if (listEntity instanceof CartProductListEntity) {
        Product p = ((CartProductListEntity) listEntity).getProduct();

        if (p.getId() == product.getId()) {
          adapter.remove(listEntity);
        }
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void addProducts(List<Product> products) {
    List<ListEntity> entries = new ArrayList<>();
    for (Product entry : products) {
      entries.add(new CartProductListEntity(entry));
    }
    clearAndPopulateList(entries);
  }

  @Override public void addProductsUsingDesign(List<Product> products, Design design) {
    List<ListEntity> entries = new ArrayList<>();
    for (Product entry : products) {
      // Each row holds the design through a WeakReference, so the rows alone do not keep the
      // Design alive.
      entries.add(new CartProductListEntity(entry, new WeakReference<>(design)));
    }
    clearAndPopulateList(entries);
  }

  void showProvinceSelectorDialog(String title, List<Province> provinces) {
    // The label array keeps the province list's order, so label i belongs to provinces.get(i). The
    // first entry is preselected.
    String[] arr = new String[provinces.size()];
    for (int i = 0; i < provinces.size(); i++) {
      arr[i] = provinces.get(i).getName();
    }

    dialog = new AlertDialog.Builder(this).setTitle(title)
        .setSingleChoiceItems(arr, 0, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {

          }
        })
        .create();
    dialog.show();
  }

  @Override public void tintToolbarIcon(String rgb) {
    // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for any text it cannot parse.
    tintToolbarIcon(Color.parseColor(rgb));
  }

  /**
   * product is final so the listener can capture it, and the same instance is handed back to the
   * presenter on accept.
   */
  @Override public void showDeleteProductDialog(final Product product) {
    dialog = new AlertDialog.Builder(this).setTitle(R.string.delete_product)
        .setMessage(getString(R.string.delete_product_message_param, product.getName()))
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            presenter.onDeleteProductDialogAccepted(product);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(true)
        .create();
    dialog.show();
  }

  @Override public void showConfirmCheckoutDialog() {
    dialog = new AlertDialog.Builder(this).setTitle(R.string.confirm_checkout)
        .setMessage(R.string.confirm_checkout_msg)
        .setCancelable(false)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            presenter.onConfirmCheckoutDialogAccepted();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void showUserRegistrationForm() {
    registerUserDialogFragment = RegisterUserDialogFragment.newInstance(userRepository);
    // All three outcomes of the registration dialog, completed, accepted and canceled, are
    // forwarded to the presenter.
    registerUserDialogFragment.setListener(new RegisterUserDialogFragment.Listener() {
      @Override public void onUserRegistrationCompleted(User user, String message) {
        presenter.onUserRegistrationCompleted(user, message);
      }

      @Override public void onAcceptClicked(User user) {
        presenter.onRegistrationDialogAccepted(user);
      }

      @Override public void onCanceled() {
        presenter.onRegistrationDialogCanceled();
      }
    });
    // The class simple name is used as the fragment tag, and the dialog goes on the platform
    // fragment manager.
    registerUserDialogFragment.show(getFragmentManager(), RegisterUserDialogFragment.class.getSimpleName());
  }

  @Override public void showCreateAddressForm(List<Province> provinces, List<String> provinceIds) {
    createAddressDialogFragment = CreateAddressDialogFragment.newInstance(userRepository, provinces, provinceIds);
    // Only onAddressCreationCompleted reaches the presenter. Accept, cancel and province selection
    // are not acted on here.
    createAddressDialogFragment.setListener(new CreateAddressDialogFragment.Listener() {
      @Override public void onAcceptClicked(CustomAddress address) {

      }

      @Override public void onCanceled() {

      }

      @Override public void onAddressCreationCompleted(CustomAddress address) {
        presenter.onAddressCreationCompleted(address);
      }

      @Override public void onProvinceSelected(Province province) {

      }
    });
    createAddressDialogFragment.show(getFragmentManager(), CreateAddressDialogFragment.class.getSimpleName());
  }

  @Override public void showPaymentDialog(String url) {
    // The payment dialog is built around the URL the presenter supplies.
    paymentDialogFragment = PaymentDialogFragment.newInstance(url);
    paymentDialogFragment.show(getFragmentManager(), PaymentDialogFragment.class.getSimpleName());
  }

  @Override public void showOrderCreationError(Exception e) {
    showError.showError(e.getMessage());
  }

  @Override public void closeRegisterUserDialog() {
    // The isAdded check keeps dismissAllowingStateLoss from running on a fragment that is not
    // attached. The field keeps its reference.
    if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded()) {
      registerUserDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override public void closeCreateAddressDialog() {
    if (createAddressDialogFragment != null && createAddressDialogFragment.isAdded()) {
      createAddressDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override public void showPaymentError(String message) {
    // Prefixes the presenter's text, so a message of "declined" is shown as "Payment Error:
    // declined".
    showError.showError("Payment Error: " + message);
  }

  @Override public void closePaymentDialog() {
    paymentDialogFragment.dismissAllowingStateLoss();
  }

  @Override public void showPaymentSuccessDialog() {
    dialog = new AlertDialog.Builder(this).setTitle(R.string.payment_success_title)
        .setMessage(R.string.payment_success_msg)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          // OK only empties the list on screen and does not notify the presenter.
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            clearList();
          }
        })
        .create();
    dialog.show();
  }

  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }

  @Override public void showNoItemsInCartMessage() {
    showError.showError(getString(R.string.no_items_on_cart));
  }

  @Override public void showUserSelectorDialog(User loggedUser) {
    // Builds a label of the form "name surname (address)" from the logged user. Item 0 is that
    // user and item 1 is the "another" option, and the presenter receives one of these indexes or
    // -1.
    String userStr =
        String.format("%s %s (%s)", loggedUser.getName(), loggedUser.getSurname(), loggedUser.getAddress());
    String[] items = { userStr, getString(R.string.another) };

    dialog = new AlertDialog.Builder(this).setTitle(R.string.purchase_as)
        .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            selectedDialogIndex = i;
          }
        })
        .setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            presenter.onUserSelectorDialogAccepted(selectedDialogIndex);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  /**
   * Addresses come first in their list order and otherCaseText is always last. For example, two
   * addresses give [a0, a1, other], so index 2 means other. With no addresses the dialog shows
   * only [other], so index 0 means other, and the presenter has to read the index against the list
   * size.
   */
  @Override public void showAddressSelectorDialog(List<CustomAddress> addresses, String otherCaseText) {
    String[] items = { otherCaseText };

    if (!addresses.isEmpty()) {
      items = new String[addresses.size() + 1];
      for (int i = 0; i < addresses.size(); i++) {
        items[i] = addresses.get(i).getAsString();
      }
      items[addresses.size()] = otherCaseText;
    }

    dialog = new AlertDialog.Builder(this).setTitle(R.string.select_delivery_address)
        .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            selectedAddressIndex = i;
          }
        })
        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            presenter.onAddressSelectorDialogAccepted(selectedAddressIndex);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    dialog.show();
  }

  @Override public void tintToolbar(int resolvedColor) {
    // The same color is applied to both the toolbar and the status bar.
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void tintCheckoutButton(int resolvedColor) {
    btnCheckout.setBackgroundColor(resolvedColor);
  }

  //endregion

  //region RecyclerView events
  @Override public void onRowBackgroundClicked(ListEntity i) {
    // The cast holds for rows added through addProducts and addProductsUsingDesign, because both
    // create only CartProductListEntity rows.
    Product product = ((CartProductListEntity) i).getProduct();
    presenter.onProductClicked(product);
  }

  @Override public void onWidget1Clicked(ListEntity i) {
    // Widget 1 goes to the presenter's delete handling. Widgets 2 to 5 have no action here.
    Product product = ((CartProductListEntity) i).getProduct();
    presenter.onDeleteButtonClicked(product);
  }

  @Override public void onWidget2Clicked(ListEntity i) {

  }

  @Override public void onWidget3Clicked(ListEntity i) {

  }

  @Override public void onWidget4Clicked(ListEntity i) {

  }

  @Override public void onWidget5Clicked(ListEntity i) {

  }
  //endregion

  @Override public void launchRegisterScreen() {
    Intent intent = new Intent(this, RegisterActivity.class);
    // The behavior is sent as an enum ordinal, so the receiving side must map the int back through
    // RegisterBehavior's constant order. Reordering those constants changes what is received.
    intent.putExtra("registerBehavior", RegisterBehavior.CLOSE_ON_REGISTER.ordinal());
    // The result comes back through onActivityResult with CT.REQUEST_CODE_REGISTER and is
    // forwarded to the presenter.
    startActivityForResult(intent, CT.REQUEST_CODE_REGISTER);
    // Called right after startActivityForResult, so the slide animation applies to this
    // transition.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @OnClick(R.id.shopping_cart_btn_clear) public void onClickClear(View v) {
    presenter.onClearButtonClicked();
  }

  @OnClick(R.id.shopping_cart_btn_send) public void onClickSend(View v) {
    presenter.onSendButtonClicked();
  }
}
