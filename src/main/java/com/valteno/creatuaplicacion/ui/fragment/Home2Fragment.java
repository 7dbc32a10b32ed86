/*
 * Shows the home screen as a pull-to-refresh list of Section2ListEntity rows, laid out by
 * fragment_home_2. onCreateView creates a HomePresenter and registers this fragment as both its
 * view and its navigator. From then on the presenter fills and clears the inherited adapter and
 * ends the refresh spinner through the MVPView callbacks. A swipe calls presenter.onRefresh, and a
 * tap on a row's background passes that row's Section to presenter.onRowClicked. Logo loading,
 * widget taps and button painting are all no-ops in this layout.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.lang.ref.WeakReference;

public class Home2Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    UserRepository userRepository;
    HomePresenter presenter;
    ShowError showError;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because the steps below read rootView and swipeRefreshLayout.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are registered before initialize(), so anything initialize reports
        // already reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The refresh listener calls presenter, so it is attached only after the presenter has
        // been built.
        configurePullToRefreshLayout(swipeRefreshLayout);
        return v;
    }

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // A swipe hands the work to the presenter; the spinner stays visible until stopRefreshing
        // is called.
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
        // The adapter is emptied and then notified, so the RecyclerView does not keep drawing
        // stale rows.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }

    /**
     * Base-class hook for loading; the presenter delivers its results through the add and clear
     * callbacks below.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity i) {
        // The cast holds only while every row is a Section2ListEntity, which is the only type the
        // two add methods create.
        Section section =  ((Section2ListEntity) i).getSection();
        presenter.onRowClicked(section);
    }

    /**
     * Widget taps from the row renderer are ignored here; only a tap on the row background leads
     * anywhere.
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
        // The notify after every single add means n sections cause n full redraws.
        adapter.add(new Section2ListEntity(section));
        adapter.notifyDataSetChanged();
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The design is kept through a WeakReference, so the entity can lose it once no strong
        // reference remains.
        adapter.add(new Section2ListEntity(section, new WeakReference<Design>(design)));
        adapter.notifyDataSetChanged();
    }

    /**
     * This layout has no central logo and no section buttons, so these callbacks have nothing to
     * update.
     */
    @Override public void loadAppCentralLogo(String url) {}
    @Override public void paintButtons(String backgroundColor, String textColor) {}
    @Override public void paintButtonsJellyBean(String backgroundColor, String textColor) {}
    @Override public void paintButtonsLegacy(String backgroundColor, String textColor) {}
}
