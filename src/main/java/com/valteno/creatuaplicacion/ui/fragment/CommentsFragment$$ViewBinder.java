/*
 * Binds a CommentsFragment. The RecyclerFragment parent binds its list views first, then the
 * required add button is stored in btnAddComment and its clicks go to onClickAdd. unbind clears
 * the parent's fields first, then the button.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class CommentsFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.CommentsFragment> extends com.valteno.creatuaplicacion.ui.fragment.RecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.comments_btn_add, "field 'btnAddComment' and method 'onClickAdd'");
    target.btnAddComment = finder.castView(view, R.id.comments_btn_add, "field 'btnAddComment'");
    // The debouncing listener collapses clicks that arrive in quick succession into a single
    // onClickAdd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btnAddComment = null;
  }
}
