/*
 * Shows properties in a single-column list, with an empty-state text and image that can take the
 * list's place. It is the view and navigator for a presenter created in onCreateView, and getData
 * and onResume forward to that presenter. The presenter calls back through the show and hide
 * methods. These fill rows, switch between the empty state and the recycler, report errors or open
 * a property's detail screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.PropertyDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.PropertiesPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PropertiesFragment extends RecyclerFragment implements PropertiesPresenter.MVPView, PropertiesPresenter.Navigator {

  /**
   * A staggered grid with one column lays the rows out as a plain vertical list.
   */
  private static final int COLUMNS = 1;

  /**
   * The view binder sets these fields, so they are only valid between bind and unbind.
   */
  @Bind(R.id.properties_tv_empty_case) TextView tvEmptyCase;
  @Bind(R.id.properties_iv_empty_case) ImageView ivEmptyCase;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;

  PropertyRepository propertyRepository;
  UserRepository userRepository;
  PropertiesPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Base view creation comes first, then the presenter, whose view and navigator are set before
    // initialize so its first calls have a target.
    View v = super.onCreateView(inflater, container, savedInstanceState);

    propertyRepository = MainModule.getPropertyRepository();
    // The repository gets the application context rather than the activity.
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

    presenter = new PropertiesPresenter(getContext(), propertyRepository, userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();

    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The presenter is notified on every resume, after the base class's own handling.
    presenter.resume();
  }

  // Data retrieving ------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected void getData() {
    // Loading is delegated to the presenter.
    presenter.onDataRequested();
  }

  // Layout methods -------------------------------------------------------------------------------------------------------------------------------------------------

  @Override protected int getLayoutId() {
    return R.layout.fragment_properties;
  }
  @Override protected void initRecyclerView() {
    // The adapter starts over an empty list; rows arrive through populateList.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this), new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(COLUMNS, StaggeredGridLayoutManager.VERTICAL));
  }
  @Override
  public void onRowBackgroundClicked(ListEntity clickedObject) {
    // The cast relies on both show methods filling the list only with PropertyListEntity rows.
    Property property = ((PropertyListEntity) clickedObject).getProperty();
    presenter.onPropertyClicked(property);
  }
  /**
   * Widget clicks do nothing here; only a row tap opens a property.
   */
  @Override public void onWidget1Clicked(ListEntity clickedObject) {  }
  @Override public void onWidget2Clicked(ListEntity clickedObject) {   }
  @Override public void onWidget3Clicked(ListEntity clickedObject) {   }
  @Override public void onWidget4Clicked(ListEntity clickedObject) {   }
  @Override public void onWidget5Clicked(ListEntity clickedObject) {   }

  // View interface ---------------------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void showError(String message) {
    showError.showError(message);
  }
  @Override public void showNoInternetMessage() {
    showError.showError(getString(R.string.no_internet));
  }
  @Override
  public void showProperties(List<Property> properties) {
    // One row per property, in list order; an empty list still calls populateList, with no rows.
    List<ListEntity> entries = new ArrayList<>();
    for (Property property : properties) {
      entries.add(new PropertyListEntity(property));
    }
    populateList(entries);
  }
  @Override
  public void showPropertiesUsingDesign(List<Property> properties, Design design) {
    List<ListEntity> entries = new ArrayList<>();
    for (Property property : properties) {
      // The design is held weakly, so rows do not keep it alive by themselves.
      entries.add(new PropertyListEntity(property, new WeakReference<>(design)));
    }
    populateList(entries);
  }
  @Override public void showEmptyCaseMessage(String message) {
    // Both steps are needed because hideEmptyCaseMessage may have set the view to GONE earlier.
    tvEmptyCase.setVisibility(View.VISIBLE);
    tvEmptyCase.setText(message);
  }
  @Override public void showEmptyCaseImage() {
    ivEmptyCase.setVisibility(View.VISIBLE);
  }
  @Override public void showRecycler() {
    // The show and hide methods are independent: showing the recycler does not hide the empty-case
    // views, so the presenter has to call each method it needs.
    recyclerView.setVisibility(View.VISIBLE);
  }
  @Override public void hideEmptyCaseMessage() {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    tvEmptyCase.setVisibility(View.GONE);
  }
  @Override public void hideEmptyCaseImage() {
    ivEmptyCase.setVisibility(View.GONE);
  }
  @Override public void hideRecycler() {
    recyclerView.setVisibility(View.GONE);
  }
  @Override
  public void navigateToPropertyDetail(Property property) {
    Intent intent = new Intent(getContext(), PropertyDetailActivity.class);
    // Only the id is passed, under the key propertyId.
    intent.putExtra("propertyId", property.getId());
    startActivity(intent);
    // Called right after startActivity, so the slide animations apply to this transition.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
