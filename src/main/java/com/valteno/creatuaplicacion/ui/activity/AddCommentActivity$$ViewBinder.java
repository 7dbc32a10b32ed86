/*
 * Connects AddCommentActivity's view fields to the views in its layout, wires the send button's
 * click to onClickSend, and clears those fields again on unbind. bind runs the parent binder
 * first, so the base activity's views are attached before these. Each lookup is required: the
 * description string names the field in the error raised when an id is absent from the layout.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.add_comment_et_author, "field 'etAuthor'");
    target.etAuthor = finder.castView(view, R.id.add_comment_et_author, "field 'etAuthor'");
    view = finder.findRequiredView(source, R.id.add_comment_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.add_comment_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.add_comment_ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.add_comment_ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.add_comment_et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.add_comment_et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.add_comment_tv_title, "field 'tvUpperTitle'");
    target.tvUpperTitle = finder.castView(view, R.id.add_comment_tv_title, "field 'tvUpperTitle'");
    // The send button's view is looked up once and serves both the field and the click listener,
    // which is why its description names both.
    view = finder.findRequiredView(source, R.id.add_comment_btn_send, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = finder.castView(view, R.id.add_comment_btn_send, "field 'btnSend'");
    // ButterKnife's debouncing listener keeps rapid repeated taps from each reaching onClickSend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClickSend(p0);
      }
    });
    // rootView is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
  }

  /**
   * Every field set in bind is nulled after the parent clears its own, so the activity keeps no
   * view references once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etAuthor = null;
    target.etEmail = null;
    target.ratingBar = null;
    target.etComment = null;
    target.tvUpperTitle = null;
    target.btnSend = null;
    target.rootView = null;
  }
}
