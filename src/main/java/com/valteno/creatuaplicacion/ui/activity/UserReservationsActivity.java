/*
 * Shows the signed-in user's reservations as a list, acting as both view and navigator for a
 * presenter that drives it. onCreate builds the repository, an error snackbar anchored on the root
 * view and the presenter, attaches itself and calls initialize. From then on the presenter calls
 * back to set and tint the toolbar, set up the list, fill it row by row, and switch between the
 * list and the empty-state label.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserReservationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserReservationsActivity extends BaseActivity implements UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.user_reservations_tv_empty_case) TextView tvEmptyCase;
    @Bind(R.id.rootView) View rootView;

    UserReservationsPresenter presenter;
    ShowError showError;
    RVRendererAdapter<ListEntity> adapter;
    UserRepository userRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userRepository = MainModule.getUserRepository(getApplicationContext());
        // The snackbar error display is built on rootView, so this must run after the views have
        // been bound.
        this.showError = new ShowErrorRedSnackbarImpl(rootView);
        this.presenter = new UserReservationsPresenter(new AndroidResLocator(this), userRepository,
                new GetAppIdSharedPrefImpl(getApplicationContext()));
        // The view and navigator are attached before initialize so that any callback made during
        // initialization finds them set.
        this.presenter.setView(this);
        this.presenter.setNavigator(this);
        this.presenter.initialize();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_reservations;
    }

    // <UserReservationsPresenter.MVPView>
    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void tintToolbar(String hexStr) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. The parsed color is applied to both the toolbar and
        // the status bar.
        int color = Color.parseColor(hexStr);
        setToolbarBackgroundColor(color);
        setStatusBarColor(color);
    }

    @Override public void tintToolbarIcon(String hexStr) {
        tintToolbarIcon(Color.parseColor(hexStr));
    }

    @Override public void configureRecyclerView() {
        // Must run before clearList or addUserReservation, which both use the adapter created
        // here. The list starts empty, and the activity is passed as both arguments of the
        // renderer builder.
        this.adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
                new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override public void clearList() {
        this.adapter.clear();
    }

    @Override public void addUserReservation(Reservation reservation, Design design) {
        // Design is held through a WeakReference, so a row does not keep it alive. Each add
        // refreshes the whole list, so adding five reservations triggers five full refreshes.
        this.adapter.add(new ReservationListEntity(reservation, new WeakReference<>(design)));
        this.adapter.notifyDataSetChanged();
    }

    @Override public void hideEmptyCase() {
        // INVISIBLE rather than GONE keeps each view's space in the layout when switching between
        // list and label.
        this.tvEmptyCase.setVisibility(View.INVISIBLE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmptyCase(String message) {
        this.tvEmptyCase.setVisibility(View.VISIBLE);
        // The label text is replaced only when SString judges the message valid; otherwise the
        // label keeps the text it already had.
        if (new SString(message).valid()) this.tvEmptyCase.setText(message);
        this.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void showError(String message) {
        this.showError.showError(message);
    }

    @Override public void showNoInternetMessage() {
        this.showError.showError(getString(R.string.no_internet));
    }

    // </UserReservationsPresenter.MVPView>

    // <ListEntityRenderer.OnRowClicked>

    @Override public void onRowBackgroundClicked(ListEntity item) {

    }

    @Override public void onWidget1Clicked(ListEntity item) {

    }

    @Override public void onWidget2Clicked(ListEntity item) {

    }

    @Override public void onWidget3Clicked(ListEntity item) {

    }

    @Override public void onWidget4Clicked(ListEntity item) {

    }

    @Override public void onWidget5Clicked(ListEntity item) {

    }

    // </ListEntityRenderer.OnRowClicked>
}
