/*
 * Binds the image pager's back button and pager onto the activity, and routes back-button taps to
 * onBackButtonClicked. It implements ViewBinder directly instead of extending the base activity
 * binder, so no base fields are bound or cleared here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class ShowImagesPagerActivity$$ViewBinder<T extends ShowImagesPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_images_btn_back, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = finder.castView(view, R.id.show_images_btn_back, "field 'backButton'");
    // target is final so the anonymous listener can call the activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_images_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.show_images_viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.backButton = null;
    target.viewPager = null;
  }
}
