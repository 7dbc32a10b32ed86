/*
 * Shows one blog post: the header image, title, date and HTML text. onCreate builds
 * BlogPostDetailPresenter from MainModule's repositories, then passes it the launching intent. The
 * presenter then drives the screen through the MVPView methods: content, fonts, text colours and
 * the tint used for the toolbar, status bar and the stripe behind the title and date.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

/**
 * Screen for one blog post ("blogPostId" extra), the view of BlogPostDetailPresenter.
 */
public class BlogPostDetailActivity extends BaseActivity
        implements BlogPostDetailPresenter.MVPView, BlogPostDetailPresenter.Navigator {

    @Bind(R.id.blog_post_detail_rootView) View rootView;
    @Bind(R.id.blog_post_detail_iv_image) ImageView ivImage;
    @Bind(R.id.blog_post_detail_tv_title) StyledTextView tvPostTitle;
    @Bind(R.id.blog_post_detail_tv_date) StyledTextView tvDate;
    @Bind(R.id.blog_post_detail_tv_text) StyledTextView tvText;

    BlogPostDetailPresenter presenter;
    ShowError showError;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BlogRepository blogRepository = MainModule.getBlogRepository();
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // Created after super.onCreate has bound rootView, which the snackbar needs.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        presenter = new BlogPostDetailPresenter(this, blogRepository, userRepository, new ResolveColorAndroidImpl());
        // View and navigator are set before initialize and onExtrasReceived, so callbacks made
        // during them have a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_blog_post_detail;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.blogs);
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void showBlogPostImage(String imageUrl, int width, int height) {
        // The image box is as wide as the screen. ImageBounds works out its height from the post
        // image's width and height and the display density, and Picasso resizes to that box.
        // centerCrop then fills the box and trims whatever overflows.
        int screenWidth = UIUtils.getScreenWidth(this);
        int imageHeight = new ImageBounds(width, height, getResources().getDisplayMetrics().density)
                .calculateHeightBasedOnWidth(screenWidth);
        // The view is made visible before loading, so the placeholder shows while the download
        // runs. The same drawable is also shown on error.
        ivImage.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.sample_coffee)
                .resize(screenWidth, imageHeight)
                .centerCrop()
                .error(R.mipmap.sample_coffee)
                .into(ivImage);
    }

    @Override public void showCreationDate(String creationDate) {
        tvDate.setText(creationDate);
    }

    @Override public void showTitle(String title) {
        tvPostTitle.setText(title);
    }

    /**
     * Posts are written as HTML, so the text is shown formatted.
     */
    @Override public void showText(String text) {
        // Null text is passed through as null, which clears the view instead of making fromHtml
        // fail on null.
        tvText.setText(text != null ? Html.fromHtml(text) : null);
    }

    @Override public void makeCreationDateInvisible() {
        tvDate.setVisibility(View.GONE);
    }

    /**
     * On this screen the design colour goes to the back icon, the title text and the status bar;
     * the toolbar background is not changed here.
     */
    @Override public void tintToolbar(int color) {
        tintToolbarIcon(color);
        setToolbarTextColor(color);
        setStatusBarColor(color);
    }

    @Override public void tintTextStripe(int color) {
        // The title and date backgrounds share one colour, so they read as one stripe under the
        // image.
        tvPostTitle.setBackgroundColor(color);
        tvDate.setBackgroundColor(color);
    }

    @Override public void updateTitleFontName(String fontName) {
        tvPostTitle.setFont(fontName);
    }

    @Override public void updatePublishDateFontName(String fontName) {
        tvDate.setFont(fontName);
    }

    @Override public void updateDescriptionFontName(String fontName) {
        tvText.setFont(fontName);
    }

    @Override public void updateDescriptionFontColor(int color) {
        tvText.setTextColor(color);
    }
}
