/*
 * Binds the event detail screen's views onto an EventDetailActivity and clears them again. bind
 * first lets the parent binder bind its own fields, then looks up each required view by resource
 * id in source, casts it to the field's type and stores it on the target. The image view also gets
 * a click listener that forwards to onClickImage. unbind runs the parent's unbind first and then
 * nulls the same seven fields, so the activity stops holding those views once it is unbound.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so BaseActivity's bound fields are already set before this
    // screen's views are looked up.
    super.bind(finder, target, source);

    View view;
    // rootView is stored as a plain View with no cast. The description string is what the failure
    // message names if the id is not found in source.
    view = finder.findRequiredView(source, R.id.event_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.event_detail_tv_name, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, R.id.event_detail_tv_name, "field 'tvEventName'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.event_detail_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.event_detail_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.event_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.event_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.event_detail_iv_image, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = finder.castView(view, R.id.event_detail_iv_image, "field 'ivImage'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a double tap opens the image screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_detail_btn_subscribe, "field 'btnSubscribe'");
    target.btnSubscribe = finder.castView(view, R.id.event_detail_btn_subscribe, "field 'btnSubscribe'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing every reference means the activity no longer keeps the view hierarchy reachable
    // after unbinding.
    target.rootView = null;
    target.tvEventName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvText = null;
    target.ivImage = null;
    target.btnSubscribe = null;
  }
}
