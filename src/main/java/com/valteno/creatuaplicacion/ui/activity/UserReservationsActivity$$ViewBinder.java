/*
 * Binds the reservations screen's views with ButterKnife. The base class first binds its own
 * fields. Then the list, the empty-state label and the root view are looked up by id and assigned
 * to the activity, and a missing id fails the bind. Unbind clears the same three fields after the
 * base unbind.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class UserReservationsActivity$$ViewBinder<T extends UserReservationsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    target.tvEmptyCase = finder.castView(view, R.id.user_reservations_tv_empty_case, "field 'tvEmptyCase'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // The root view is stored as a plain View, so unlike the other two fields it needs no cast.
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.tvEmptyCase = null;
    target.rootView = null;
  }
}
