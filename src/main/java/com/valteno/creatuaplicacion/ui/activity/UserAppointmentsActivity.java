/*
 * Shows appointments in a RecyclerView, or an empty-state message instead, as
 * UserAppointmentsPresenter directs; the activity is both its view and its navigator. onCreate
 * builds the presenter from a resource locator, the user repository and the app id preference
 * reader, then initializes it. The adapter used by clearList and addUserAppointment only exists
 * once configureRecyclerView has run. Toolbar colors arrive as color strings that are parsed here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserAppointmentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserAppointmentsActivity extends BaseActivity implements UserAppointmentsPresenter.MVPView,
    UserAppointmentsPresenter.Navigator, ListEntityRenderer.OnRowClicked
{
  UserAppointmentsPresenter presenter;
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.user_appointments_tv_empty_case) TextView tvEmptyCase;
  RVRendererAdapter<ListEntity> adapter;
  ShowError showError;
  UserRepository userRepository;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    userRepository = MainModule.getUserRepository(getApplicationContext());
    showError = new ShowErrorRedSnackbarImpl(rootView);
    // setView and setNavigator come before initialize, so callbacks made during initialization
    // reach this activity.
    presenter = new UserAppointmentsPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @Override public int getLayoutId() {return R.layout.activity_user_appointments;}

  @Override public void showToolbarTitle(String titleResId)
  {
    setToolbarTitle(titleResId);
  }

  @Override public void tintToolbar(String color)
  {
    // parseColor accepts forms like "#3F51B5" and throws IllegalArgumentException on an
    // unrecognized string; the single parsed int is reused for the toolbar and the status bar.
    int resolvedColor = Color.parseColor(color);
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void tintToolbarIcon(String resourceColor)
  {
    // This overload takes a color string, parses it and delegates to the inherited int version.
    tintToolbarIcon(Color.parseColor(resourceColor));
  }

  @Override public void configureRecyclerView()
  {
    // The adapter starts on an empty list, and rows are appended later through add.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void clearList()
  {
    adapter.clear();
  }

  @Override public void addUserAppointment(Appointment appointment, Design design)
  {
    // The design is held through a WeakReference, so the row entity does not keep it alive on its
    // own.
    AppointmentListEntity listEntity = new AppointmentListEntity(appointment, new WeakReference<>(design));
    adapter.add(listEntity);
    // Notifying after each add rebinds the whole list once per appointment.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideEmptyCase()
  {
    // INVISIBLE rather than GONE keeps each view's layout space while it is hidden.
    tvEmptyCase.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyCase(String emptyCaseResId)
  {
    tvEmptyCase.setVisibility(View.VISIBLE);
    // The message is replaced only when SString reports it valid; otherwise the text view keeps
    // whatever it showed before.
    if (new SString(emptyCaseResId).valid())
    {
      tvEmptyCase.setText(emptyCaseResId);
    }
    recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showError(String resId)
  {
    showError.showError(resId);
  }

  @Override
  public void showNoInternetMessage()
  {
    showError.showError(getString(R.string.no_internet));
  }

  @Override
  public void onRowBackgroundClicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget1Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget2Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget3Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget4Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget5Clicked(ListEntity renderablePresenter)
  {

  }
}
