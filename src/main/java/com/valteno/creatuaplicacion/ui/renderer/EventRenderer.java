/*
 * Renders one event row. setUpView binds the views, and render reads the Event and optional Design
 * from the EventListEntity content. It writes the title, description, day, weekday and month, and
 * styles the more-info button. The date parts come from DateUtil applied to the event's date. The
 * description is shown as HTML-derived or plain text, depending on its content and the platform
 * version. Taps on the row root or the button report the current content to the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class EventRenderer extends ListEntityRenderer {

  @Bind(R.id.event_tv_day) StyledTextView tvDay;
  @Bind(R.id.event_tv_day_of_week) StyledTextView tvDayOfWeek;
  @Bind(R.id.event_tv_month) StyledTextView tvMonth;
  @Bind(R.id.event_tv_title) StyledTextView tvTitle;
  @Bind(R.id.event_tv_subtitle) StyledTextView tvSubtitle;
  @Bind(R.id.event_btn_more_info) Button btnMoreInfo;

  public EventRenderer(Context ctx, OnRowClicked onRowClicked) {
    this.context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  /**
   * Both ids map to this one method, so the button does exactly what a tap on the row does.
   */
  @OnClick({ R.id.event_rootView, R.id.event_btn_more_info })
  public void onClickRootView(View v) {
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
    return inflater.inflate(R.layout.row_event, parent, false);
  }

  /** Called when rendering the list item content. */
  @Override
  public void render() {

    // The content must be an EventListEntity, or this cast throws ClassCastException.
    Event event = ((EventListEntity) getContent()).getEvent();
    WeakReference<Design> designRef = ((EventListEntity) getContent()).getDesignWeakRef();

    // Only the title, subtitle and button steps take the design, while the date steps use no
    // styling. Each step calls get() itself, so a design that has been collected arrives as null.
    renderTitle(event, designRef != null ? designRef.get() : null);
    renderSubtitle(event, designRef != null ? designRef.get() : null);
    renderDay(event);
    renderDayOfWeek(event);
    renderMonth(event);
    renderMoreInfoButton(event, designRef != null ? designRef.get() : null);
  }

  private void renderMoreInfoButton(Event event, Design design) {
    updateTitleColorWithDesign(btnMoreInfo, design);
    updateTitleFontWithDesign(btnMoreInfo, design);
  }

  private void renderMonth(Event event){
    tvMonth.setText(DateUtil.getSpanishMonth(event.getDate()));
  }

  private void renderDay(Event event){
    tvDay.setText(DateUtil.getDayOfMonth(event.getDate()));
  }

  private void renderDayOfWeek(Event event){
    tvDayOfWeek.setText(DateUtil.getSpanishDayOfWeek(event.getDate()));
  }

  private void renderSubtitle(Event event, Design design) {

    int sdkVersion = Build.VERSION.SDK_INT;
    // From API 24 the Spanned result keeps styling spans such as bold. Below that version, the
    // toString call drops every span and leaves only the characters.
    if (event.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
      // get rid of html tags
      tvSubtitle.setText(Html.fromHtml(event.getDescription(), Html.FROM_HTML_MODE_LEGACY));
    }
    else if (event.containsHtmlInDescription()) {
      // get rid of html tags
      tvSubtitle.setText(Html.fromHtml(event.getDescription()).toString());
    }
    else {
      // its just plain text then
      tvSubtitle.setText(event.getDescription());
    }

    updateTextColorWithDesign(tvSubtitle, design);
    updateTextFontWithDesign(tvSubtitle, design);
  }

  private void renderTitle(Event event, Design design) {
    tvTitle.setText(event.getTitle());
    updateTitleFontWithDesign(tvTitle, design);
    updateTitleColorWithDesign(tvTitle, design);
  }
}
