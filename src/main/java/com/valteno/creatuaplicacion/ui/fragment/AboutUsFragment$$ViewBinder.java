package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class AboutUsFragment$$ViewBinder<T extends AboutUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must directly follow the
    // lookup of its own view.
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text names the
    // field and method in that failure message.
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_text, "field 'tvCompanyInfo' and method 'onAboutUsTextClicked'");
    // castView fails if the view in the layout is not a StyledTextView. Changing the layout widget
    // type breaks binding here.
    target.tvCompanyInfo = (StyledTextView) finder.castView(view, R.id.about_us_tv_text, "field 'tvCompanyInfo'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsTextClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    target.tvCompanyBiography = (StyledTextView) finder.castView(view, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    view = (View) finder.findRequiredView(source, R.id.about_us_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.about_us_viewPager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = (TextView) finder.castView(view, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    view = (View) finder.findRequiredView(source, R.id.about_us_btn_timetable, "field 'btnTimetable' and method 'onClickTimetable'");
    target.btnTimetable = (Button) finder.castView(view, R.id.about_us_btn_timetable, "field 'btnTimetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimetable(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_address, "field 'ivAddress'");
    target.ivAddress = (ImageView) finder.castView(view, R.id.about_us_iv_address, "field 'ivAddress'");
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.about_us_tv_address, "field 'tvAddress'");
    // The icon and the text for each social network both call the same fragment method, mirroring
    // the pair of ids in each @OnClick.
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_twitter, "field 'ivTwitter' and method 'onClickTwitter'");
    target.ivTwitter = (ImageView) finder.castView(view, R.id.about_us_iv_twitter, "field 'ivTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitter(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_twitter, "field 'tvTwitter' and method 'onClickTwitter'");
    target.tvTwitter = (TextView) finder.castView(view, R.id.about_us_tv_twitter, "field 'tvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitter(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_googleplus, "field 'ivGooglePlus' and method 'onClickGooglePlus'");
    target.ivGooglePlus = (ImageView) finder.castView(view, R.id.about_us_iv_googleplus, "field 'ivGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGooglePlus(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_googleplus, "field 'tvGooglePlus' and method 'onClickGooglePlus'");
    target.tvGooglePlus = (TextView) finder.castView(view, R.id.about_us_tv_googleplus, "field 'tvGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGooglePlus(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_instagram, "field 'ivInstagram' and method 'onClickInstagram'");
    target.ivInstagram = (ImageView) finder.castView(view, R.id.about_us_iv_instagram, "field 'ivInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstagram(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_instagram, "field 'tvInstagram' and method 'onClickInstagram'");
    target.tvInstagram = (TextView) finder.castView(view, R.id.about_us_tv_instagram, "field 'tvInstagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstagram(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_facebook, "field 'ivFacebook' and method 'onClickFacebook'");
    target.ivFacebook = (ImageView) finder.castView(view, R.id.about_us_iv_facebook, "field 'ivFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebook(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_facebook, "field 'tvFacebook' and method 'onClickFacebook'");
    target.tvFacebook = (TextView) finder.castView(view, R.id.about_us_tv_facebook, "field 'tvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebook(v);
      }
    });
    // Email, web, telephone and address get no click listener. Tapping them does nothing, and
    // their visibility comes only from the fragment.
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_email, "field 'ivEmail'");
    target.ivEmail = (ImageView) finder.castView(view, R.id.about_us_iv_email, "field 'ivEmail'");
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.about_us_tv_email, "field 'tvEmail'");
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_web, "field 'ivWeb'");
    target.ivWeb = (ImageView) finder.castView(view, R.id.about_us_iv_web, "field 'ivWeb'");
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_web, "field 'tvWeb'");
    target.tvWeb = (TextView) finder.castView(view, R.id.about_us_tv_web, "field 'tvWeb'");
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    target.ivTelephone = (ImageView) finder.castView(view, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = (TextView) finder.castView(view, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_linkedin, "field 'ivLinkedIn' and method 'onClickLinkedIn'");
    target.ivLinkedIn = (ImageView) finder.castView(view, R.id.about_us_iv_linkedin, "field 'ivLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkedIn(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_linkedin, "field 'tvLinkedIn' and method 'onClickLinkedIn'");
    target.tvLinkedIn = (TextView) finder.castView(view, R.id.about_us_tv_linkedin, "field 'tvLinkedIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkedIn(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_iv_youtube, "field 'ivYouTube' and method 'onClickYouTube'");
    target.ivYouTube = (ImageView) finder.castView(view, R.id.about_us_iv_youtube, "field 'ivYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYouTube(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_tv_youtube, "field 'tvYouTube' and method 'onClickYouTube'");
    target.tvYouTube = (TextView) finder.castView(view, R.id.about_us_tv_youtube, "field 'tvYouTube'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYouTube(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_us_rootView, "field 'rootView'");
    // rootView is declared as a plain View, so no cast is needed.
    target.rootView = view;
  }

  /**
   * Only field references are cleared. Listeners stay on the views, so any fragment view method
   * called after this throws on a null field.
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
