/*
 * Completes MainActivity's binding after the toolbar views bound by the superclass binder. It
 * finds the drawer layout, content root, navigation view and three toolbar image buttons, and
 * casts each to its field's type. The filter, cart and logout buttons get debounced click
 * listeners that call the activity's onClickFilter, onClickCart and onClickLogout. The drawer
 * header views are not bound here; MainActivity looks them up itself. unbind clears the superclass
 * fields and then these six.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds the drawer, content root, navigation view and the three toolbar buttons of
 * activity_main, after the toolbar bound by BaseActivity's binder.
 */
public class MainActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main_drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.main_rootView, "field 'rootView'");
    // The root view field is a plain View, so it is stored without a cast.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.main_navigationView, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.main_navigationView, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.main_ibtn_filter, "field 'ibtnFilter' and method 'onClickFilter'");
    target.ibtnFilter = finder.castView(view, R.id.main_ibtn_filter, "field 'ibtnFilter'");
    // Debounced listeners drop a second tap that arrives before the first is handled, so a double
    // tap on a toolbar button acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ibtn_cart, "field 'ibtnCart' and method 'onClickCart'");
    target.ibtnCart = finder.castView(view, R.id.main_ibtn_cart, "field 'ibtnCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ibtn_logout, "field 'ibtnLogout' and method 'onClickLogout'");
    target.ibtnLogout = finder.castView(view, R.id.main_ibtn_logout, "field 'ibtnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogout(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the buttons.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.drawerLayout = null;
    target.rootView = null;
    target.navigationView = null;
    target.ibtnFilter = null;
    target.ibtnCart = null;
    target.ibtnLogout = null;
  }
}
