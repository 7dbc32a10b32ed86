/*
 * Shows the home screen as a two-column, pull-to-refresh grid of Section4ListEntity items. It
 * reuses the fragment_home_2 layout. initRecyclerView replaces the base setup with a renderer
 * adapter and a two-span GridLayoutManager. As in the list screens, onCreateView wires a
 * HomePresenter to this fragment, which then fills, clears and stops refreshing the grid through
 * the MVPView callbacks. A swipe calls presenter.onRefresh, and a tap on an item's background
 * passes its Section to presenter.onRowClicked. Logo loading, widget taps and button painting do
 * nothing here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Home4Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    UserRepository userRepository;
    HomePresenter presenter;
    ShowError showError;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because the steps below use rootView and swipeRefreshLayout.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // Both roles are registered before initialize(), so any callback that initialize makes
        // already reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        configurePullToRefreshLayout(swipeRefreshLayout);
        return v;
    }

    @Override protected int getLayoutId() {
        // The layout is shared with Home2Fragment; the grid comes from initRecyclerView, not from
        // the layout.
        return R.layout.fragment_home_2;
    }

    @Override protected void getData() {
        // Base-class hook; the presenter replies through clearSections, addSection and
        // addSectionUsingDesign.
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity i) {
        // The cast is valid only while every item is a Section4ListEntity, which is the only type
        // the two add methods create.
        Section section =  ((Section4ListEntity) i).getSection();
        presenter.onRowClicked(section);
    }

    /**
     * Widget taps are ignored in this layout; only a tap on an item's background navigates.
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

    @Override protected void initRecyclerView() {
        // The adapter starts on an empty ArrayList and grows through addSection. The builder
        // receives this fragment, whose row and widget callbacks are shown above.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this), new ListAdapteeCollection(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        // With 2 spans and the default vertical orientation, sections 1 and 2 fill the first row
        // and section 3 starts the second.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void addSection(Section section) {
        // Every add triggers a full notifyDataSetChanged, so loading n sections redraws the grid n
        // times.
        adapter.add(new Section4ListEntity(section));
        adapter.notifyDataSetChanged();
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The WeakReference is raw, but the entity can still lose the design once nothing else
        // holds it strongly.
        adapter.add(new Section4ListEntity(section, new WeakReference(design)));
        adapter.notifyDataSetChanged();
    }

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner started by the swipe stays visible until the presenter calls stopRefreshing.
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
        // Clearing is followed by a notify, so the grid does not keep drawing removed items.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * This layout has no central logo and no section buttons, so these four callbacks are left
     * empty.
     */
    @Override public void loadAppCentralLogo(String url) {}
    @Override public void paintButtons(String backgroundColor, String textColor) {}
    @Override public void paintButtonsJellyBean(String backgroundColor, String textColor) {}
    @Override public void paintButtonsLegacy(String backgroundColor, String textColor) {}
}
