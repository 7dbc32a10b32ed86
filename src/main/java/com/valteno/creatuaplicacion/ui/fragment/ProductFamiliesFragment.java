/*
 * Shows products grouped by family in a two-column grid, with a family spinner and a go-to-top
 * button that slides in and out. The fragment is both the view and the navigator of a presenter
 * that holds the screen's logic. onCreateView builds the presenter and its helpers, and
 * onViewCreated prepares the button animations that the presenter later triggers. Spinner picks,
 * row taps, scroll events and animation start and end are forwarded to the presenter. The
 * presenter answers through the view methods, which fill the list, tint or slide the button,
 * scroll, show errors or open a product's detail screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.MainThreadAndroidImpl;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductFamiliesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.view.FamilySpanSizeLookup;
import com.valteno.creatuaplicacion.ui.view.ObservableRecyclerView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ProductFamiliesFragment extends RecyclerFragment implements ProductFamiliesPresenter.MVPView, ProductFamiliesPresenter.Navigator {

  /**
   * Number of grid columns given to the GridLayoutManager; the installed span size lookup decides
   * how many of these each item takes.
   */
  private static final int COLUMNS = 2;

  /**
   * The view binder sets these fields and nulls them on unbind, so they are only usable while the
   * fragment's view exists.
   */
  @Bind(R.id.spn_families) NiceSpinner spnFamilies;
  @Bind(R.id.product_families_btn_go_up) ImageButton btnGoToTop;
  @Bind(R.id.recyclerView) ObservableRecyclerView recyclerView;

  ProductRepository productRepository;
  UserRepository userRepository;
  ProductFamiliesPresenter presenter;

  AlertDialog dialog;
  GridLayoutManager layoutManager;
  /**
   * Kept as a field because showProductFamiliesUsingDesign calls addSpan on it once for every
   * product it lists.
   */
  FamilySpanSizeLookup spanSizeLookup;

  /**
   * Built once in initButtonAnimations and reused for every show or hide; their listeners tell the
   * presenter when each run starts and ends.
   */
  TranslateAnimation showButtonsAnimation;
  TranslateAnimation hideButtonsAnimation;

  ShowError showError;

  /**
   * Forwards go-to-top taps to the presenter; the binder attaches this method to the button as a
   * debounced click listener.
   */
  @OnClick(R.id.product_families_btn_go_up)
  public void onClickGoToTop(View view) {
    presenter.onGoToTopButtonClicked();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base call runs first, so the later uses of rootView by the snackbar error helper and the
    // main-thread helper come after the base class has created its view.
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Dependency injection
    productRepository = MainModule.getProductRepository();
    // The repository is given the application context, so anything it keeps is tied to the app
    // rather than to this screen's activity.
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

    showError = new ShowErrorRedSnackbarImpl(this.rootView);

    presenter = new ProductFamiliesPresenter(getContext(), productRepository, userRepository, new ResolveColorAndroidImpl(),
        new MainThreadAndroidImpl(rootView));
    // View and navigator are attached before initialize, so any view or navigation call the
    // presenter makes while initializing already has a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    return v;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Animations are built here because their listeners call the presenter, which onCreateView has
    // already created by the time this lifecycle step runs.
    initButtonAnimations();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Notifies the presenter on every resume, after the base class has finished its own resume
    // handling.
    presenter.resume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // A dialog is cancelled and released only if one is held; with no dialog, destroying the
    // fragment does nothing extra here.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }

  private void initButtonAnimations() {
    // The screen width is the slide distance. If getScreenWidth returns 1080, the show animation
    // moves the button from 1080 px right of its place back onto it. The hide animation does the
    // reverse and takes the button fully off screen.
    int screenWidth = UIUtils.getScreenWidth(getContext());

    showButtonsAnimation = new TranslateAnimation(screenWidth, 0.0f, 0.0f, 0.0f);
    showButtonsAnimation.setDuration(450);
    // Fill-after keeps the end position once the animation stops, so a hidden button stays off
    // screen instead of snapping back.
    showButtonsAnimation.setFillAfter(true);
    showButtonsAnimation.setFillEnabled(true);
    showButtonsAnimation.setInterpolator(new LinearInterpolator());
    // Only start and end are passed to the presenter; repeat is left empty because no repeat count
    // is set.
    showButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        presenter.onShowAnimationStarted();
      }
      @Override public void onAnimationEnd(Animation animation) {
        presenter.onShowAnimationEnded();
      }
      @Override public void onAnimationRepeat(Animation animation) {

      }
    });

    hideButtonsAnimation = new TranslateAnimation(0.0f, screenWidth, 0.0f, 0.0f);
    hideButtonsAnimation.setDuration(450);
    hideButtonsAnimation.setFillAfter(true);
    hideButtonsAnimation.setFillEnabled(true);
    hideButtonsAnimation.setInterpolator(new LinearInterpolator());
    hideButtonsAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        presenter.onHideAnimationStarted();
      }
      @Override public void onAnimationEnd(Animation animation) {
        presenter.onHideAnimationEnded();
      }
      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  // Data retrieving ------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected void getData() {
    // Loading is left entirely to the presenter, which answers through the show methods below.
    presenter.onDataRequested();
  }

  // Layout methods -------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected int getLayoutId() {
    return R.layout.fragment_product_families;
  }

  @Override protected void initRecyclerView() {
    // The adapter starts over an empty list; rows arrive later through populateList when the
    // presenter calls one of the show methods.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this), new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);

    layoutManager = new GridLayoutManager(getContext(), COLUMNS);
    // The lookup wraps the same layout manager and is then installed on it, so each item's span
    // size comes from the lookup.
    spanSizeLookup = new FamilySpanSizeLookup(layoutManager);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    recyclerView.setLayoutManager(layoutManager);

    // Each scroll event is passed on to the presenter; the dx and dy deltas are dropped, so only
    // the kind of event reaches it.
    recyclerView.setListener(new ObservableRecyclerView.Listener() {
      @Override
      public void onScrolledToTop() {
        presenter.onRecyclerScrolledToTop();
      }

      @Override
      public void onScrolledToBottom() {
        presenter.onRecyclerScrolledToBottom();
      }

      @Override
      public void onStopScrolling() {
        presenter.onStopScrolling();
      }

      @Override
      public void onScrollUp(int dx, int dy) {
        presenter.onRecyclerScrolledUp();
      }

      @Override
      public void onScrollDown(int dx, int dy) {
        presenter.onRecyclerScrolledDown();
      }
    });
  }

  @Override public void onRowBackgroundClicked(ListEntity clickedObject) {
    // The cast holds because both show methods fill the list only with ProductListEntity rows; any
    // other ListEntity would throw ClassCastException here.
    Product product = ((ProductListEntity) clickedObject).getProduct();
    presenter.onProductClicked(product);
  }
  /**
   * The listener interface passed to the renderer builder requires these widget callbacks, but
   * they do nothing on this screen.
   */
  @Override public void onWidget1Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget2Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget3Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget4Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget5Clicked(ListEntity clickedObject) {  }

  // View interface ---------------------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void fillFamiliesSpinner(final List<Family> list) {
    // Names are built in list order, so the listener below can map a spinner position back to the
    // family with list.get(position).
    spnFamilies.attachDataSource(getFamilyNames(list));
    spnFamilies.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onFamilySelected(list.get(position));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override
  public void showProductFamilies(List<Family> list) {
    // Flattens the families into one product list in family order. Families with 3 and 2 products
    // give 5 rows, and the first 3 come from the first family. A family with no products adds
    // nothing.
    List<ListEntity> entries = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      Family family = list.get(i);
      for (Product entry : family.getProducts()) {
        entries.add(new ProductListEntity(entry));
      }
    }
    populateList(entries);
  }

  @Override
  public void showProductFamiliesUsingDesign(List<Family> list, Design design) {
    List<ListEntity> entries = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      Family family = list.get(i);
      for (Product entry : family.getProducts()) {
        // The design is held through a WeakReference, so the row does not keep it alive on its
        // own.
        entries.add(new ProductListEntity(entry, new WeakReference<>(design)));
        // addSpan(1) is called once per product row, so 5 products make 5 calls on the shared
        // lookup.
        spanSizeLookup.addSpan(1);
      }
    }
    populateList(entries);
  }

  /**
   * Returns one name per family in the same order and keeps duplicates; an empty list gives an
   * empty list, so positions line up with the families.
   */
  protected List<String> getFamilyNames(List<Family> families) {
    List<String> names = new ArrayList<>();
    for (Family family : families) {
      names.add(family.getName());
    }
    return names;
  }

  /**
   * Uses the background tint list, which needs Lollipop or later; the pre-Lollipop method below
   * covers older versions.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override public void tintFilterButtonsBackground(int color) {
    btnGoToTop.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  @Override public void tintFilterButtonsBackgroundPreLollipop(int color) {
    // Older versions tint the button's background drawable through UIUtils instead of using a tint
    // list.
    UIUtils.tintButtonBackgroundDrawable(btnGoToTop, color);
  }

  @Override public void showButtonsWithAnimation() {
    // Posting queues the start on the view's UI thread, so the animation begins after the current
    // pass rather than inside the presenter's call.
    rootView.post(new Runnable() {
      @Override public void run() {
        btnGoToTop.startAnimation(showButtonsAnimation);
      }
    });
  }

  @Override public void hideButtonsWithAnimation() {
    rootView.post(new Runnable() {
      @Override public void run() {
        btnGoToTop.startAnimation(hideButtonsAnimation);
      }
    });
  }

  @Override public void scrollToTop() {
    // Scrolls to the first position with an animation rather than jumping there at once.
    recyclerView.smoothScrollToPosition(0);
  }

  @Override public void showError(String message) {
    showError.showError(message);
  }

  @Override public void showNoInternetMessage() {
    // Uses the no_internet string resource as the message and shows it through the same snackbar
    // helper as showError.
    showError.showError(getString(R.string.no_internet));
  }

  @Override
  public void navigateToProductDetail(Product product) {
    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
    // Only the product id goes into the intent, under the key productId, not the Product object.
    intent.putExtra("productId", product.getId());
    startActivity(intent);
    // This is called right after startActivity, so the slide-in and slide-out animations apply to
    // this transition.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
