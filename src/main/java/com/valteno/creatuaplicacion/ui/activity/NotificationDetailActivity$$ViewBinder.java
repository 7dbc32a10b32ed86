/*
 * Connects NotificationDetailActivity's view fields to the inflated layout. bind lets the parent
 * binder handle the inherited fields first, then looks up each required view by id and assigns it,
 * casting wherever the field has a concrete widget type. unbind calls the parent, then clears the
 * same six fields. Each lookup carries a description of its field, so a missing id can be reported
 * by name.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.progressbuttonview.ProgressButtonView;

public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.notification_detail_rootView, "field 'rootView'");
    // rootView is declared as a plain View, so it is stored without castView.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.notification_detail_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.notification_detail_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.notification_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.notification_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    target.pdfViewPager = finder.castView(view, R.id.notification_detail_pdfViewPager, "field 'pdfViewPager'");
    view = finder.findRequiredView(source, R.id.notification_detail_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.notification_detail_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
    target.btnOpenInExternalEditor = finder.castView(view, R.id.notification_detail_btn_open_pdf, "field 'btnOpenInExternalEditor'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // After unbind, any access to these fields from the activity sees null.
    target.rootView = null;
    target.tvTitle = null;
    target.tvText = null;
    target.pdfViewPager = null;
    target.imageView = null;
    target.btnOpenInExternalEditor = null;
  }
}
