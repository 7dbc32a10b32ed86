/*
 * Renders one comment row in a list. inflate supplies the row layout, setUpView binds the
 * annotated views into the fields, and render fills them from the CommentListEntity held as
 * content. The text, author line, rating and separator colour are each set by a private step that
 * also receives the entity's optional Design. A tap on the row root is forwarded to the listener
 * together with the content the row holds at that moment.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class CommentRenderer extends ListEntityRenderer {

  @Bind(R.id.comment_tv_title) StyledTextView tvTitle;
  @Bind(R.id.comment_tv_subtitle) StyledTextView tvSubtitle;
  @Bind(R.id.comment_v_separator) View vSeparator;
  @Bind(R.id.comment_ratingBar) RatingBar ratingBar;

  public CommentRenderer(Context ctx, OnRowClicked onRowClicked) {

    // Only the application context is kept, so the renderer holds no reference to the calling
    // activity.
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @OnClick(R.id.comment_rootView)
  public void onClickBackground(View v) {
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
    return inflater.inflate(R.layout.row_comment, parent, false);
  }

  /** Called when rendering the list item content. */
  @Override
  public void render() {

    // The content must be a CommentListEntity, or this cast throws ClassCastException.
    Comment comment = ((CommentListEntity) getContent()).getComment();
    WeakReference<Design> designRef = ((CommentListEntity) getContent()).getDesignWeakRef();

    // get() is called anew for each step, so a design collected between steps reaches the later
    // steps as null, and a missing reference gives every step null.
    renderTitle(comment, designRef != null ? designRef.get() : null);
    renderAuthor(comment, designRef != null ? designRef.get() : null);
    renderRatingBar(comment, designRef != null ? designRef.get() : null);
    renderSeparator(comment, designRef != null ? designRef.get() : null);
  }

  private void renderAuthor(Comment comment, Design design) {

    // Example: user U and date string D give "U - D"; a null part is printed as "null".
    String authorLine = String.format("%s - %s", comment.getUser(), comment.getDateStr());
    tvSubtitle.setText(authorLine);

    updateTitleFontWithDesign(tvSubtitle, design);
  }

  private void renderRatingBar(Comment comment, Design design) {

    // Without a rating the bar is GONE and takes no layout space; the rating value is still set in
    // both cases.
    ratingBar.setVisibility(comment.hasRating() ? View.VISIBLE : View.GONE);
    ratingBar.setRating(comment.getRating());
  }

  private void renderSeparator(Comment comment, Design design) {

    // With no design, or a design without a header colour, the separator background is left
    // unchanged.
    if (design != null && design.hasHeaderColor()) {
      // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
      // IllegalArgumentException for any string it cannot parse.
      int resolvedColor = Color.parseColor(design.getHeaderColor());
      vSeparator.setBackgroundColor(resolvedColor);
    }
  }

  private void renderTitle(Comment comment, Design design) {

    tvTitle.setText(comment.getComment());

    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
