/*
 * Connects RecyclerFragment to a GuardsPresenter that onCreateView builds over the guard
 * repository, with this fragment as both its view and its navigator. Data requests and row taps go
 * to the presenter, which answers through showGuards, hideGuards, showError and
 * navigateToGuardDetailScreen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.GuardsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the guards and opens a guard's detail screen when its row is tapped.
 */
public class GuardsFragment extends RecyclerFragment implements GuardsPresenter.MVPView, GuardsPresenter.Navigator {

    GuardsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        presenter = new GuardsPresenter(getContext(), MainModule.getGuardRepository());
        // View and navigator are attached before initialize, so the presenter can report back from
        // its first call.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because showGuards only puts GuardListEntity rows in the list.
        presenter.onRowClicked(((GuardListEntity) entity).getGuard());
    }

    /**
     * Guard rows have no widget actions, so the five widget callbacks are empty.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showGuards(List<Guard> guards) {
        List<ListEntity> list = new ArrayList<>();
        for (Guard guard : guards) {
            list.add(new GuardListEntity(guard));
        }
        populateList(list);
    }

    @Override
    public void hideGuards() {
        // Hiding the guards means showing an empty list; the RecyclerView itself stays visible.
        populateList(new ArrayList<ListEntity>());
    }

    @Override
    public void navigateToGuardDetailScreen(Guard guard) {
        Intent intent = new Intent(getContext(), GuardDetailActivity.class);
        // Only the guard's id is passed, under the guardId key.
        intent.putExtra("guardId", guard.getId());
        startActivity(intent);
        // This call follows startActivity so the slide animation applies to the detail screen.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
