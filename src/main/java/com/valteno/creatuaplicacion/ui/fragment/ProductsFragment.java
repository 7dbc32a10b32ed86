/*
 * Lists products in a two-column staggered grid and acts as view and navigator for a presenter
 * that loads them. onCreateView builds the presenter, and getData asks it for data. The presenter
 * answers through the show methods, which wrap each product in a row entity and hand the list to
 * populateList. A tapped row goes back to the presenter, which calls navigateToProductDetail to
 * open that product's screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.ProductsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductsFragment extends RecyclerFragment implements ProductsPresenter.MVPView, ProductsPresenter.Navigator {

  /**
   * Number of columns in the staggered grid.
   */
  private static final int COLUMNS = 2;

  ProductRepository productRepository;
  UserRepository userRepository;
  ProductsPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Base view creation runs first; the presenter is built afterwards and gets its view and
    // navigator before initialize, so its first calls have a target.
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Dependency injection
    productRepository = MainModule.getProductRepository();
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

    presenter = new ProductsPresenter(getContext(), productRepository, userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    return v;
  }

  // Data retrieving ------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected void getData() {
    // Loading is delegated to the presenter.
    presenter.onDataRequested();
  }

  // Layout methods -------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected void initRecyclerView() {
    // The adapter starts empty; populateList adds rows when a show method runs. recyclerView is
    // not declared in this class, so it is the field inherited from the superclass.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this), new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);
    // A staggered layout lets rows in the two columns have different heights.
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(COLUMNS, StaggeredGridLayoutManager.VERTICAL));
  }
  @Override
  public void onRowBackgroundClicked(ListEntity clickedObject) {
    // The cast relies on showProducts and showProductsUsingDesign adding only ProductListEntity
    // rows.
    Product product = ((ProductListEntity) clickedObject).getProduct();
    presenter.onProductClicked(product);
  }
  /**
   * Widget clicks are ignored on this screen; only row taps lead anywhere.
   */
  @Override public void onWidget1Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget2Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget3Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget4Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget5Clicked(ListEntity clickedObject) {  }

  @Override
  public void showProducts(List<Product> products) {
    List<ListEntity> entries = new ArrayList<>();
    for (Product product : products) {
      // One row per product, in list order; an empty list still calls populateList, with no rows.
      entries.add(new ProductListEntity(product));
    }
    populateList(entries);
  }
  @Override
  public void showProductsUsingDesign(List<Product> products, Design design) {
    List<ListEntity> entries = new ArrayList<>();
    for (Product product : products) {
      // The design is wrapped in a WeakReference, so rows do not keep it alive on their own.
      entries.add(new ProductListEntity(product, new WeakReference<>(design)));
    }
    populateList(entries);
  }
  @Override public void showError(String message) {
    // showError is not declared in this class, so the call goes through the inherited error
    // helper.
    showError.showError(message);
  }
  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }
  @Override
  public void navigateToProductDetail(Product product) {
    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
    // Only the id is passed, under the key productId.
    intent.putExtra("productId", product.getId());
    startActivity(intent);
    // Called right after startActivity, so the slide animations apply to this transition.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
