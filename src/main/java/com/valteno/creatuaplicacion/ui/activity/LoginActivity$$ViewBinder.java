/*
 * Wires up LoginActivity after the toolbar binding of the superclass binder. It stores the root
 * view, the email and password fields, the progress bar and the send button on the activity. Taps
 * on the root view go to onClickRootView and taps on send go to onClickSend, both debounced. A
 * long press on the title goes to onLongClickTitle. unbind clears the superclass fields and then
 * the five fields set here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * Binds LoginActivity's fields and wires its click and long-click handlers. The base class binding
 * runs first.
 */
public class LoginActivity$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.activity.LoginActivity> extends com.valteno.creatuaplicacion.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The root view has both a field and a click handler, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickRootView'");
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.login_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.login_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.login_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.login_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.login_btn_send, "field 'btnSend'");
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // one double tap sends the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    // The title view has no field on LoginActivity; it is only looked up to attach the long-click
    // handler.
    view = finder.findRequiredView(source, R.id.login_tv_title, "method 'onLongClickTitle'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's return value is passed straight back: true consumes the long press, false
        // lets the view treat it as unhandled.
        return target.onLongClickTitle(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // The click and long-click listeners stay on the views; only the fields are cleared.
    target.rootView = null;
    target.etEmail = null;
    target.etPassword = null;
    target.progressBar = null;
    target.btnSend = null;
  }
}
