/*
 * Base for fragments that show ListEntity rows in a vertical RecyclerView, with optional
 * empty-case views. onViewCreated first builds the error snackbar on the root view, then creates
 * the adapter, and only then calls the subclass's getData. That order lets getData fill the list
 * through populateList or clearAndPopulateList and report errors. Row clicks come back to this
 * fragment as the OnRowClicked listener. showEmptyCase and hideEmptyCase switch visibility between
 * the list and the empty-case views.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerFragment extends BaseFragment
        implements ListEntityRenderer.OnRowClicked {

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.recycler_root) View rootView;
    @Nullable @Bind(R.id.tv_empty_case) TextView tvEmptyCase;
    @Nullable @Bind(R.id.iv_empty_case) ImageView ivEmptyCase;
    /**
     * Null until onViewCreated runs; it shows errors as a snackbar anchored on rootView.
     */
    ShowError showError;

    /**
     * Created in initRecyclerView, so populateList and clearAndPopulateList can only run after
     * onViewCreated.
     */
    RVRendererAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showError = new ShowErrorRedSnackbarImpl(rootView);
        initRecyclerView();
        // Runs last so that the adapter and showError exist before the subclass starts loading.
        getData();
    }
    /**
     * Removes all elements previously on the list and adds the given entries.
     *
     */

    protected void clearAndPopulateList(List<ListEntity> entries) {
        adapter.clear();
        populateList(entries); }

    /**
     * Replaces the list contents with the given entries.
     *
     */
    protected void populateList(List<ListEntity> entries) {
        // Example: with three rows shown and a list of two entries passed, the adapter ends up
        // holding just those two, and a single notifyDataSetChanged redraws the whole list.
        adapter.clear();
        for (ListEntity listEntity : entries) {
            adapter.add(listEntity); }
        adapter.notifyDataSetChanged();
    }
    protected abstract void getData();
    protected void initRecyclerView() {
        // The renderer builder receives this fragment as its row-click listener, and the backing
        // collection starts empty.
        adapter = new RVRendererAdapter<ListEntity>(new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void showEmptyCase(String message) {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.VISIBLE);
        }
        if (ivEmptyCase != null) {
            ivEmptyCase.setVisibility(View.VISIBLE);
        }
        // The text is replaced only for a non-null, non-empty message; otherwise the text already
        // in the layout stays.
        if (tvEmptyCase != null && message != null && !message.isEmpty()) {
            tvEmptyCase.setText(message);
        }
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty case
        // shows.
        recyclerView.setVisibility(View.INVISIBLE);

    }

    public void hideEmptyCase() {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.INVISIBLE);
        }
        if (ivEmptyCase != null) {
            ivEmptyCase.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }
}
