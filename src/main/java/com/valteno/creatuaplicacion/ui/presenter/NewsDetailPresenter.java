/*
 * Styles and fills the screen for one news item. initialize fetches the design and applies the
 * header colour to the toolbar and text stripe, plus fonts and the description colour.
 * onExtrasReceived reads a newsId and fetches the item. showNews then fills the title, a date
 * formatted against the current time, the text rendered as HTML or plain, and either an image or
 * the app logo. It remembers the image URL in imageUrl, and onImageClicked relies on it: a tap
 * does nothing until showNews has stored an image.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNewsById;

import java.util.ArrayList;

/**
 * Presenter for one news item. initialize applies the design styling and onExtrasReceived loads
 * the item; the two loads are independent and may finish in either order.
 */
public class NewsDetailPresenter extends Presenter<NewsDetailPresenter.MVPView, NewsDetailPresenter.Navigator> {

    Context context;
    NewsRepository newsRepository;
    UserRepository userRepository;
    /**
     * Turns the design's colour strings into the int colours the view methods take.
     */
    ResolveColor resolveColor;
    /**
     * Captured when the presenter is created; being a non-final field, it can be set to another
     * level to choose a different HTML branch.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * The image shown at the top, or null while none is (the app logo stands in for it).
     */
    String imageUrl;

    public interface MVPView extends AbsMVPView {
        void showNewsTitle(String title);

        void showNewsText(String text);

        void showNewsTextAsHtml(String text);

        void showNewsTextAsHtmlNougat(String text);

        void showPublishedAt(String date);

        void loadNewsImage(String imageUrl);

        void loadAppLogo();

        void showError(String message);

        void showNoInternetMessage();

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void updateTitleFontName(String fontName);

        void updateDescriptionFontName(String fontName);

        void updatePublishDateFontName(String fontName);

        void updateDescriptionFontColor(int color);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int selectedImage);
    }

    public NewsDetailPresenter(Context context, NewsRepository newsRepository, UserRepository userRepository,
                               ResolveColor resolveColor) {
        this.context = context;
        this.newsRepository = newsRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    // A single resolved colour serves both the toolbar and the text stripe, so the
                    // two always match.
                    int color = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                }
                if (design.hasTitleFontName()) {
                    // The publish date reuses the title font, because the design has no separate
                    // date font.
                    view.updateTitleFontName(design.getTitleFontName());
                    view.updatePublishDateFontName(design.getTitleFontName());
                }
                if (design.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(design.getDescriptionFontName());
                }
                if (design.hasDescriptionFontColor()) {
                    // The description colour is resolved the same way as the header colour before
                    // it reaches the view.
                    view.updateDescriptionFontColor(resolveColor.resolveColor(design.getDescriptionFontColor()));
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    public void onExtrasReceived(Intent extras) {
        // Without extras, or without a newsId, nothing is fetched and the screen keeps only the
        // design styling.
        if (extras != null && extras.hasExtra("newsId")) {
            long newsId = extras.getLongExtra("newsId", 0);
            newsRepository.getNewsById(newsId, new GetNewsById.Listener() {
                @Override
                public void onSuccess(News news) {
                    showNews(news);
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }
            });
        }
    }

    private void showNews(News news) {
        view.showNewsTitle(news.getTitle());
        // The current time is passed along with the news date, so the formatted text depends on
        // when the item is shown.
        view.showPublishedAt(DateUtil.formatDateForNews(context, System.currentTimeMillis(), news.getDate()));

        // HTML text uses the Nougat call on API 24 and above and the older one below it.
        String text = news.getText();
        boolean hasText = text != null && !text.isEmpty();
        // A text counts as HTML only if it contains "<", "</" and ">"; "<b>hi</b>" qualifies,
        // while "a < b > c" has no "</" and is shown as plain text.
        boolean hasHtml = hasText && text.contains("<") && text.contains("</") && text.contains(">");
        if (hasHtml && sdkVersion >= Build.VERSION_CODES.N) {
            view.showNewsTextAsHtmlNougat(text);
        } else if (hasHtml) {
            view.showNewsTextAsHtml(text);
        } else if (hasText) {
            // Null or empty text makes no call, so the text area stays as the layout left it.
            view.showNewsText(text);
        }

        // The main image, else the alternative one, else the app logo.
        if (news.hasImage()) {
            imageUrl = news.getImageUrl();
        } else if (news.hasAltImage()) {
            imageUrl = news.getAltImageUrl();
        }
        if (imageUrl != null) {
            view.loadNewsImage(imageUrl);
        } else {
            view.loadAppLogo();
        }
    }

    /**
     * The app logo is not zoomable, so a tap opens the viewer only over a news image.
     */
    public void onImageClicked(int selectedImage) {
        if (imageUrl != null) {
            // The viewer always gets a one-item list; selectedImage is passed through exactly as
            // the view reported it.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            navigator.navigateToZoomableImageScreen(imageUrls, selectedImage);
        }
    }
}
