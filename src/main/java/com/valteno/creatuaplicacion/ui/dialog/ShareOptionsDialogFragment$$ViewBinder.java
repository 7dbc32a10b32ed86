/*
 * Connects a ShareOptionsDialogFragment to the views of its inflated layout. bind looks up each
 * view by id, stores the icons and labels in the target's fields and routes clicks to the target's
 * onClick methods, and unbind clears those fields. Every lookup is required, so a layout missing
 * any of these ids throws in bind with the quoted field or method description. Each channel has
 * two click targets, its icon and its layout row, and both call the same method, so a handler must
 * not assume which view it receives.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class ShareOptionsDialogFragment$$ViewBinder<T extends ShareOptionsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon is both stored and clickable, and the debouncing listener collapses clicks that
    // arrive in quick succession into one call.
    view = finder.findRequiredView(source, R.id.share_options_iv_whatsapp, "field 'ivWhatApp' and method 'onClickWhatsApp'");
    target.ivWhatApp = finder.castView(view, R.id.share_options_iv_whatsapp, "field 'ivWhatApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWhatsApp(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = finder.castView(view, R.id.share_options_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = finder.castView(view, R.id.share_options_iv_twitter, "field 'ivTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    // The four labels are stored only and get no click handler here.
    view = finder.findRequiredView(source, R.id.share_options_tv_facebook, "field 'tvFacebook'");
    target.tvFacebook = finder.castView(view, R.id.share_options_tv_facebook, "field 'tvFacebook'");
    view = finder.findRequiredView(source, R.id.share_options_tv_twitter, "field 'tvTwitter'");
    target.tvTwitter = finder.castView(view, R.id.share_options_tv_twitter, "field 'tvTwitter'");
    view = finder.findRequiredView(source, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp'");
    target.tvWhatsApp = finder.castView(view, R.id.share_options_tv_whatsapp, "field 'tvWhatsApp'");
    view = finder.findRequiredView(source, R.id.share_options_tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.share_options_tv_other, "field 'tvOther'");
    // The row views are not kept in fields, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.share_options_layout_whatsapp, "method 'onClickWhatsApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWhatsApp(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_layout_facebook, "method 'onClickFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFacebook(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_options_layout_twitter, "method 'onClickTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTwitter(p0);
      }
    });
    // The other option has a row but no icon, so onClickOther is reached only through this row.
    view = finder.findRequiredView(source, R.id.share_options_layout_other, "method 'onClickOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOther(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields set in bind, so the target holds no views after its hierarchy
   * is released.
   */
  @Override public void unbind(T target) {
    target.ivWhatApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.tvFacebook = null;
    target.tvTwitter = null;
    target.tvWhatsApp = null;
    target.tvOther = null;
  }
}
