/*
 * Loads and shows the news list. onDataRequested, not initialize, starts the work. It first
 * requests the design, then always calls requestNews, passing the design or null. requestNews
 * shows a styled list when the design has a header colour and a plain list otherwise, then shows
 * or hides the empty state. A click hands the whole News object to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.List;

/**
 * Presenter for the news list. The design is fetched first and then the news, so the list can be
 * styled; a failed design lookup only loses the styling.
 */
public class NewsPresenter extends Presenter<NewsPresenter.MVPView, NewsPresenter.Navigator> {

    Context context;
    NewsRepository newsRepository;
    UserRepository userRepository;

    public interface MVPView extends AbsMVPView {
        void showNews(List<News> news);

        void showNewsUsingDesign(List<News> news, Design design);

        void showEmptyCase(String message);

        void hideEmptyCase();

        void showError(String message);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToNewsDetail(News news);
    }

    public NewsPresenter(Context context, NewsRepository newsRepository, UserRepository userRepository) {
        this.context = context;
        this.newsRepository = newsRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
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

    /**
     * Each call repeats both requests, so the view can use it to refresh.
     */
    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestNews(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // A null design makes requestNews choose the plain list and a blank empty-state
                // text.
                requestNews(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestNews(null);
            }
        });
    }

    protected void requestNews(final Design design) {
        newsRepository.getNews(new GetNews.Listener() {
            @Override
            public void onSuccess(List<News> news) {
                // The styled list needs a header colour specifically; a design with other fields
                // but no header colour still gets the plain list.
                if (design != null && design.hasHeaderColor()) {
                    view.showNewsUsingDesign(news, design);
                } else {
                    view.showNews(news);
                }

                // The list is passed to the view before this check, so an empty result sends both
                // an empty list and the empty state.
                if (news.isEmpty()) {
                    // The empty text comes from the design, or is "" when there is none; after a
                    // failed design lookup the call is showEmptyCase("").
                    view.showEmptyCase(design != null ? design.getEmptyNewsText() : "");
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed news load leaves any earlier list and empty state on screen as they
                // were.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onNewsClicked(News news) {
        navigator.navigateToNewsDetail(news);
    }
}
