/*
 * Shows one news item. onCreate gets the news and user repositories from MainModule, builds a
 * NewsDetailPresenter, registers this activity as both its view and its navigator, initialises it
 * and hands it the launching intent. From then on the presenter drives the screen through the
 * callbacks here, which write the title, date, body text, image, fonts and colours into the bound
 * views. A tap on the image is reported back to the presenter, which can answer through
 * navigateToZoomableImageScreen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NewsDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity
        implements NewsDetailPresenter.MVPView, NewsDetailPresenter.Navigator {

    /**
     * Looked up from the layout named by getLayoutId; the error snackbar created in onCreate is
     * anchored on this view.
     */
    @Bind(R.id.news_detail_rootView)
    View rootView;

    @Bind(R.id.news_detail_tv_title)
    StyledTextView tvTitle;

    @Bind(R.id.news_detail_tv_published_at)
    StyledTextView tvPublishedAt;

    @Bind(R.id.news_detail_iv_image)
    ImageView ivImage;

    @Bind(R.id.news_detail_tv_text)
    StyledTextView tvText;

    /**
     * Both error callbacks, showError and showNoInternetMessage, pass through this one helper.
     */
    ShowError showError;
    NewsDetailPresenter presenter;

    UserRepository userRepository;
    NewsRepository newsRepository;

    public NewsDetailActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.newsRepository = MainModule.getNewsRepository();
        // Only the user repository takes a context, and it is given the application context rather
        // than the activity.
        this.userRepository = MainModule.getUserRepository(getApplicationContext());

        // This stays after super.onCreate because it reads the bound rootView field, which must
        // already be assigned when the helper is built.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // Setup domain presenter
        presenter = new NewsDetailPresenter(this, newsRepository, userRepository, new ResolveColorAndroidImpl());
        // View and navigator are registered before initialize and onExtrasReceived, so the
        // presenter has somewhere to send results when those calls run. The intent extras are
        // handed over last.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected void onResume() {
        super.onResume();
        // The presenter is told about every return to the foreground, not only about the first
        // creation.
        presenter.resume();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override public void showNewsTitle(String title) {
        tvTitle.setText(title);
    }

    @Override public void showNewsText(String text) {
        tvText.setText(text);
    }

    /**
     * Uses the single-argument fromHtml; showNewsTextAsHtmlNougat uses the overload that takes
     * FROM_HTML_MODE_COMPACT instead.
     */
    @Override public void showNewsTextAsHtml(String descriptionWithHtml) {
        tvText.setText(Html.fromHtml(descriptionWithHtml));
    }

    /**
     * The NewApi lint check is silenced, so callers must only invoke this on a platform level that
     * has the two-argument fromHtml.
     */
    @SuppressLint("NewApi")
    @Override public void showNewsTextAsHtmlNougat(String descriptionWithHtml) {
        tvText.setText(Html.fromHtml(descriptionWithHtml, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void showPublishedAt(String dateStr) {
        tvPublishedAt.setText(dateStr);
    }

    /**
     * Picasso shows the placeholder while loading, scales the result to fit ivImage's measured
     * bounds, and shows the launcher icon if loading fails.
     */
    @Override public void loadNewsImage(String remoteUrl) {
        Picasso.with(this)
                .load(remoteUrl)
                .placeholder(R.mipmap.sample_coffee)
                .fit()
                .error(R.mipmap.ic_launcher)
                .into(ivImage);
    }

    /**
     * One resolved colour goes to the toolbar icon, the toolbar text and the status bar, through
     * helpers inherited from BaseActivity.
     */
    @Override public void tintToolbar(int resolvedColor) {
        tintToolbarIcon(resolvedColor);
        setToolbarTextColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    /**
     * The title and the publish date get the same background colour.
     */
    @Override public void tintTextStripe(int resolvedColor) {
        tvTitle.setBackgroundColor(resolvedColor);
        tvPublishedAt.setBackgroundColor(resolvedColor);
    }

    @Override public void updateTitleFontName(String titleFontName) {
        tvTitle.setFont(titleFontName);
    }

    @Override public void updateDescriptionFontName(String descriptionFontName) {
        tvText.setFont(descriptionFontName);
    }

    @Override public void updateDescriptionFontColor(int descriptionFontColor) {
        tvText.setTextColor(descriptionFontColor);
    }

    @Override public void updatePublishDateFontName(String titleFontName) {
        tvPublishedAt.setFont(titleFontName);
    }

    @Override public void loadAppLogo() {
        // Skipped once the activity is finishing, so no Picasso load is started for a screen that
        // is closing.
        if(!isFinishing()) {
            Picasso.with(this).load(R.mipmap.ic_launcher).into(ivImage);
        }
    }

    @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int index) {
        ShowImagesPagerActivity.open(this, images, index);
    }

    /**
     * Every tap reports index 0 to the presenter, whichever image is shown.
     */
    @OnClick(R.id.news_detail_iv_image) public void onClickImage(View v) {
        presenter.onImageClicked(0);
    }
}
