/*
 * Looks up each view that PointsActivity needs in the given source by resource id, stores it in
 * the activity's fields, and routes the two buttons' clicks to the activity's handlers. unbind
 * clears those same fields. Both methods call the BaseActivity binder first, so inherited views
 * are handled before these ones.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class PointsActivity$$ViewBinder<T extends PointsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared on BaseActivity are set before this class
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, and the quoted text names the field in the error raised when the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.points_tv_title, "field 'tvUpperTitle'");
    target.tvUpperTitle = finder.castView(view, R.id.points_tv_title, "field 'tvUpperTitle'");
    view = finder.findRequiredView(source, R.id.points_tv_counter, "field 'tvCounter'");
    target.tvCounter = finder.castView(view, R.id.points_tv_counter, "field 'tvCounter'");
    view = finder.findRequiredView(source, R.id.points_tv_list_title, "field 'tvListTitle'");
    target.tvListTitle = finder.castView(view, R.id.points_tv_list_title, "field 'tvListTitle'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // rootView is a plain View, so it needs no cast.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.points_btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = finder.castView(view, R.id.points_btn_add, "field 'btnAdd'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onClickAdd only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.points_btn_exchange, "field 'btnExchange' and method 'onClickExchange'");
    target.btnExchange = finder.castView(view, R.id.points_btn_exchange, "field 'btnExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExchange(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Drops every reference set in bind, so any later use of these fields sees null.
    target.tvUpperTitle = null;
    target.tvCounter = null;
    target.tvListTitle = null;
    target.rootView = null;
    target.recyclerView = null;
    target.btnAdd = null;
    target.btnExchange = null;
  }
}
