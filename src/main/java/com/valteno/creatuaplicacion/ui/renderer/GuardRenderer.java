/*
 * Renders one guard row from the GuardListEntity content. The title shows the observations, and
 * the subtitle lists one or two time intervals as H:mm times in the device time zone. The subtitle
 * comes from one of two string resources filled with those formatted times. A tap on the row root
 * reports the current content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;

public class GuardRenderer extends ListEntityRenderer {

  @Bind(R.id.guard_tv_title)
  TextView tvTitle;
  @Bind(R.id.guard_tv_subtitle) TextView tvSubtitle;

  @OnClick(R.id.guard_rootView)
  public void onClickRootView(View v) {
    listener.onRowBackgroundClicked(getContent());
  }

  public GuardRenderer(Context ctx, OnRowClicked onRowClicked) {
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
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
    return inflater.inflate(R.layout.row_guard, parent, false);
  }

  /** Called when rendering the list item content. */
  @Override
  public void render() {

    // The content must be a GuardListEntity, or this cast throws ClassCastException.
    Guard guard = ((GuardListEntity) getContent()).getGuard();

    renderTitle(guard);
    renderSubtitle(guard);
  }

  /** Sets up the title content. */
  private void renderTitle(Guard guard) {

    // Without observations the title is emptied, so a recycled row shows no other guard's text.
    tvTitle.setText(guard.hasObservations() ? guard.getObservations() : "");
  }

  private void renderSubtitle(Guard guard) {

    String subtitle = "";
    // The two-interval case is checked first, so it wins when both checks hold. With neither, the
    // subtitle is set empty, which clears any text a recycled row still shows.
    if (guard.hasTwoDateIntervals()) {
      subtitle = context.getString(R.string.guard_two_intervals, time(guard.getStartDate()),
          time(guard.getEndDate()), time(guard.getStartDate2()), time(guard.getEndDate2()));
    } else if (guard.hasOneDateInterval()) {
      subtitle = context.getString(R.string.guard_one_interval, time(guard.getStartDate()), time(guard.getEndDate()));
    }

    tvSubtitle.setText(subtitle);
  }

  private String time(long millis) {
    // DateFormat uses the device time zone, and H is the 0-23 hour without padding, so 9:05 in the
    // morning gives "9:05" and 21:05 gives "21:05".
    return DateFormat.format("H:mm", millis).toString();
  }
}
