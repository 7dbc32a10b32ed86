/*
 * Renders one news row. It inflates row_news, binds its views through NewsRenderer$$ViewBinder,
 * and on each render reads the News and an optional Design from the current NewsListEntity. The
 * design styles title and date only while its weak reference still holds it. A tap on the row root
 * hands the whole entity to the OnRowClicked listener.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

/**
 * Row renderer for a news item: image (the main one, else the alternative one), title and
 * publish date.
 */
public class NewsRenderer extends ListEntityRenderer {

  /**
   * These fields are package-visible so NewsRenderer$$ViewBinder can assign them during setUpView
   * and set them back to null in unbind.
   */
  @Bind(R.id.news_iv_image) ImageView ivImage;
  @Bind(R.id.news_tv_title) StyledTextView tvTitle;
  @Bind(R.id.news_tv_date) StyledTextView tvDate;

  /**
   * Keeps the application context, which render passes to Picasso and DateUtil.
   */
  public NewsRenderer(Context ctx, OnRowClicked onRowClicked) {
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @OnClick(R.id.news_rootView)
  public void onClickRootView(View v) {
    // Passes the whole list entity, not just the News, to the listener set in the constructor.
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
    return inflater.inflate(R.layout.row_news, parent, false);
  }

  @Override
  public void render() {
    News news = ((NewsListEntity) getContent()).getNews();
    WeakReference<Design> designRef = ((NewsListEntity) getContent()).getDesignWeakRef();
    // A missing reference and a collected design both leave design null, and that null goes to the
    // update helpers.
    Design design = designRef != null ? designRef.get() : null;

    renderImage(news);
    tvTitle.setText(news.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
    // The current time goes to DateUtil along with the news date, and DateUtil decides the
    // wording.
    tvDate.setText(DateUtil.formatDateForNews(context, System.currentTimeMillis(), news.getDate()));
    updateTextFontWithDesign(tvDate, design);
    updateTextColorWithDesign(tvDate, design);
  }

  private void renderImage(News news) {
    // Rows are reused, so the visibility is set both ways.
    if (news.hasImage() || news.hasAltImage()) {
      ivImage.setVisibility(View.VISIBLE);
      // When both images exist the main URL wins. fit waits until the ImageView has a size, and
      // the placeholder shows if loading fails.
      Picasso.with(context)
          .load(news.hasImage() ? news.getImageUrl() : news.getAltImageUrl())
          .fit()
          .centerCrop()
          .error(R.mipmap.sample_coffee)
          .into(ivImage);
    } else {
      ivImage.setVisibility(View.GONE);
    }
  }
}
