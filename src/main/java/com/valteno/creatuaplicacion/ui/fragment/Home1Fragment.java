/*
 * Shows the home screen as a pull-to-refresh list of sections, each row wrapped in a
 * Section1ListEntity. onCreateView builds a HomePresenter and registers this fragment as both its
 * view and its navigator. The presenter then drives the screen through the MVPView callbacks: it
 * clears the list, adds sections, stops the refresh spinner, reports errors and loads the central
 * logo with Picasso. User actions flow back the other way: a swipe calls presenter.onRefresh, and
 * a row tap passes that row's Section to presenter.onRowClicked. The widget and button-painting
 * callbacks do nothing in this layout.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class Home1Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;
    UserRepository userRepository;
    HomePresenter presenter;
    ShowError showError;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lines below use rootView and swipeRefreshLayout, so they run only after the base
        // class has created the view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // The view and navigator are set before initialize(), so the presenter already has both in
        // place if initialize reports back.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The listener calls presenter, so it is attached only after the presenter exists.
        configurePullToRefreshLayout(swipeRefreshLayout);
        return v;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_1;
    }

    /**
     * Base-class hook for loading; the presenter answers by calling clearSections, addSection or
     * addSectionUsingDesign on this fragment.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity i) {
        // The cast relies on every row being a Section1ListEntity. That holds because addSection
        // and addSectionUsingDesign both add only that type; any other entity type would throw
        // ClassCastException here.
        Section section =  ((Section1ListEntity) i).getSection();
        presenter.onRowClicked(section);
    }

    /**
     * The renderer's widget taps have no effect in this layout; only taps on the row background
     * navigate.
     */
    @Override public void onWidget1Clicked(ListEntity i) {

    }
    @Override public void onWidget2Clicked(ListEntity i) {

    }
    @Override public void onWidget3Clicked(ListEntity i) {

    }
    @Override public void onWidget4Clicked(ListEntity i) {

    }
    @Override public void onWidget5Clicked(ListEntity i) {

    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void addSection(Section section) {
        // Each added section triggers a full notifyDataSetChanged, so loading n sections redraws
        // the list n times.
        adapter.add(new Section1ListEntity(section));
        adapter.notifyDataSetChanged();
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The entity holds the design only weakly, so it can lose the design once nothing else
        // references it strongly.
        adapter.add(new Section1ListEntity(section, new WeakReference<Design>(design)));
        adapter.notifyDataSetChanged();
    }

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner keeps showing after this call until the presenter calls stopRefreshing.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.onRefresh();
            }
        });
    }

    @Override public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void clearSections() {
        // Clearing without notifying would leave the RecyclerView drawing rows that are no longer
        // in the adapter.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override public void loadAppCentralLogo(String url) {
        // Picasso loads the image asynchronously, so ivCentralLogo may stay empty until the
        // download finishes.
        Picasso.with(getContext()).load(url).into(ivCentralLogo);
    }

    /**
     * This list layout has no section buttons, so none of the three painting variants does
     * anything.
     */
    @Override public void paintButtons(String backgroundColor, String textColor) {}
    @Override public void paintButtonsJellyBean(String backgroundColor, String textColor) {}
    @Override public void paintButtonsLegacy(String backgroundColor, String textColor) {}
}
