/*
 * Row renderer for a blog post. After the ButterKnife binding, render reads the post and its
 * weakly held design from the BlogPostListEntity on every bind. It loads the image with Picasso
 * when the post has one, sets the title, and formats the date relative to the current time. A tap
 * on the row root reports the entity as a background click.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

/**
 * Row renderer for a blog post: image, title and relative date (hidden when the post has none).
 */
public class BlogPostRenderer extends ListEntityRenderer {

  @Bind(R.id.blog_post_iv_image) ImageView ivImage;
  @Bind(R.id.blog_post_tv_title) StyledTextView tvTitle;
  @Bind(R.id.blog_post_tv_date) StyledTextView tvDate;

  /**
   * Only the application context is kept; it also serves Picasso and the date formatter.
   */
  public BlogPostRenderer(Context ctx, OnRowClicked onRowClicked) {
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @OnClick(R.id.blog_post_rootView)
  public void onClickRootView(View v) {
    // getContent() is read at tap time, so a reused row reports its current post.
    listener.onRowBackgroundClicked(getContent());
  }

  @Override
  protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override
  protected void hookListeners(View rootView) {
    // nothing to hook here
  }

  @Override
  protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_blog_post, parent, false);
  }

  @Override
  public void render() {
    // The cast assumes this renderer is registered only for BlogPostListEntity.
    BlogPost blogPost = ((BlogPostListEntity) getContent()).getBlogPost();
    WeakReference<Design> designRef = ((BlogPostListEntity) getContent()).getDesignWeakRef();
    // A null design makes every update helper below leave the layout's defaults.
    Design design = designRef != null ? designRef.get() : null;

    // Rows are reused, so the visibilities are set both ways.
    if (blogPost.hasImage()) {
      ivImage.setVisibility(View.VISIBLE);
      // fit() waits until ivImage has been measured and then scales the image to its size, and
      // centerCrop fills the view. A failed load shows the sample image. A new into() on the same
      // ImageView also cancels any earlier request for it, so a reused row does not get a stale
      // picture.
      Picasso.with(context)
          .load(blogPost.getImageUrl())
          .fit()
          .centerCrop()
          .error(R.mipmap.sample_coffee)
          .into(ivImage);
    } else {
      ivImage.setVisibility(View.GONE);
    }

    tvTitle.setText(blogPost.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);

    if (blogPost.hasValidDate()) {
      tvDate.setVisibility(View.VISIBLE);
      // The date is formatted against System.currentTimeMillis() at bind time, so the relative
      // text reflects when the row was last rendered.
      tvDate.setText(DateUtil.formatDateForNews(context, System.currentTimeMillis(), blogPost.getDate()));
      updateTextFontWithDesign(tvDate, design);
      updateTextColorWithDesign(tvDate, design);
    } else {
      tvDate.setVisibility(View.GONE);
    }
  }
}
