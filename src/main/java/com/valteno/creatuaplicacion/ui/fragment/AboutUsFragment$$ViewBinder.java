/*
 * Connects the views of the fragment's inflated layout to its fields and wires tap handlers to its
 * methods, then clears those fields again. bind looks up each id in source through the finder,
 * casts the view to the field's type and stores it on the target. For each tappable id it also
 * sets a debouncing listener that calls the matching handler on the target. unbind is meant to
 * follow bind and sets back to null every field that bind assigned. The fields are written
 * directly from this class, so they must stay visible to the package on the fragment.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

/**
 * The bound T lets this binder serve AboutUsFragment or any subclass of it, but the fields and
 * handlers it touches are the ones AboutUsFragment declares.
 */
public class AboutUsFragment$$ViewBinder<T extends AboutUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast result goes into a field, while the listener
    // is set on the view itself.
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. Binding stops at the first missing view, and the fields assigned
    // before it stay set.
    view = finder.findRequiredView(source, R.id.about_us_tv_text, "field 'tvCompanyInfo' and method 'onAboutUsTextClicked'");
    // castView casts to the field's declared type, here StyledTextView. The id and description are
    // used only in the error raised when the view has another class.
    target.tvCompanyInfo = finder.castView(view, R.id.about_us_tv_text, "field 'tvCompanyInfo'");
    // DebouncingOnClickListener keeps one enabled flag shared by every such listener and clears it
    // on a tap until the main thread turns it back on. A second tap on any debounced view in that
    // window is therefore dropped, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsTextClicked(v);
      }
    });
    // Views with no handler are only looked up and cast, and get no listener.
    view = finder.findRequiredView(source, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    target.tvCompanyBiography = finder.castView(view, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    view = finder.findRequiredView(source, R.id.about_us_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.about_us_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    view = finder.findRequiredView(source, R.id.about_us_btn_timetable, "field 'btnTimetable' and method 'onClickTimetable'");
    target.btnTimetable = finder.castView(view, R.id.about_us_btn_timetable, "field 'btnTimetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimetable(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.about_us_iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.about_us_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.about_us_tv_address, "field 'tvAddress'");
    // The icon and the text of each network share one handler, so tapping either one calls
    // onClickTwitter. The same pairing repeats below for Google Plus, Instagram, Facebook,
    // LinkedIn and YouTube.
    view = finder.findRequiredView(source, R.id.about_us_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = finder.castView(view, R.id.about_us_iv_twitter, "field 'ivTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitter(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_twitter, "field 'tvTwitter' and method 'onClickTwitter'");
    target.tvTwitter = finder.castView(view, R.id.about_us_tv_twitter, "field 'tvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitter(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_googleplus, "field 'ivGooglePlus' and method 'onClickGooglePlus'");
    target.ivGooglePlus = finder.castView(view, R.id.about_us_iv_googleplus, "field 'ivGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGooglePlus(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_googleplus, "field 'tvGooglePlus' and method 'onClickGooglePlus'");
    target.tvGooglePlus = finder.castView(view, R.id.about_us_tv_googleplus, "field 'tvGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGooglePlus(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_instagram, "field 'ivInstagram' and method 'onClickInstagram'");
    target.ivInstagram = finder.castView(view, R.id.about_us_iv_instagram, "field 'ivInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstagram(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_instagram, "field 'tvInstagram' and method 'onClickInstagram'");
    target.tvInstagram = finder.castView(view, R.id.about_us_tv_instagram, "field 'tvInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstagram(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = finder.castView(view, R.id.about_us_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebook(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_facebook, "field 'tvFacebook' and method 'onClickFacebook'");
    target.tvFacebook = finder.castView(view, R.id.about_us_tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebook(v);
      }
    });
    // The email, web and telephone rows get no listener here, so taps on them run nothing from
    // this binder.
    view = finder.findRequiredView(source, R.id.about_us_iv_email, "field 'ivEmail'");
    target.ivEmail = finder.castView(view, R.id.about_us_iv_email, "field 'ivEmail'");
    view = finder.findRequiredView(source, R.id.about_us_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.about_us_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.about_us_iv_web, "field 'ivWeb'");
    target.ivWeb = finder.castView(view, R.id.about_us_iv_web, "field 'ivWeb'");
    view = finder.findRequiredView(source, R.id.about_us_tv_web, "field 'tvWeb'");
    target.tvWeb = finder.castView(view, R.id.about_us_tv_web, "field 'tvWeb'");
    view = finder.findRequiredView(source, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    target.ivTelephone = finder.castView(view, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    view = finder.findRequiredView(source, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.about_us_iv_linkedin, "field 'ivLinkedIn' and method 'onClickLinkedIn'");
    target.ivLinkedIn = finder.castView(view, R.id.about_us_iv_linkedin, "field 'ivLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkedIn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_linkedin, "field 'tvLinkedIn' and method 'onClickLinkedIn'");
    target.tvLinkedIn = finder.castView(view, R.id.about_us_tv_linkedin, "field 'tvLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkedIn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_iv_youtube, "field 'ivYouTube' and method 'onClickYouTube'");
    target.ivYouTube = finder.castView(view, R.id.about_us_iv_youtube, "field 'ivYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYouTube(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_youtube, "field 'tvYouTube' and method 'onClickYouTube'");
    target.tvYouTube = finder.castView(view, R.id.about_us_tv_youtube, "field 'tvYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYouTube(v);
      }
    });
    // The field is typed View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.about_us_rootView, "field 'rootView'");
    target.rootView = view;
  }

  /**
   * Clears the same set of fields that bind filled, in the same order. After this, any fragment
   * method that reaches one of these fields would throw a NullPointerException. The click
   * listeners stay on the views, and their anonymous classes still hold the target.
   */
  @Override public void unbind(T target) {
    target.tvCompanyInfo = null;
    target.tvCompanyBiography = null;
    target.viewPager = null;
    target.tvTimetable = null;
    target.btnTimetable = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.ivGooglePlus = null;
    target.tvGooglePlus = null;
    target.ivInstagram = null;
    target.tvInstagram = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.ivEmail = null;
    target.tvEmail = null;
    target.ivWeb = null;
    target.tvWeb = null;
    target.ivTelephone = null;
    target.tvTelephone = null;
    target.ivLinkedIn = null;
    target.tvLinkedIn = null;
    target.ivYouTube = null;
    target.tvYouTube = null;
    target.rootView = null;
  }
}
