/*
 * Shows the news as rows of a recycler list and hands every user action to a NewsPresenter, which
 * answers through the view and navigator methods this fragment implements. onCreateView builds the
 * presenter from MainModule's news and user repositories, registers this fragment as both view and
 * navigator, and only then calls initialize(), so both callbacks are in place before the presenter
 * starts. When the base class asks for data, the items come back through showNews or
 * showNewsUsingDesign, which wrap each News in a NewsListEntity and pass the list to populateList.
 * A row tap goes back to the presenter, which may then call navigateToNewsDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NewsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the news and opens a news item's detail screen when its row is tapped.
 */
public class NewsFragment extends RecyclerFragment implements NewsPresenter.MVPView, NewsPresenter.Navigator {

    NewsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // A new presenter is built on every onCreateView, so a recreated view gets a fresh one and
        // the field drops the old one.
        presenter = new NewsPresenter(getContext(), MainModule.getNewsRepository(),
                MainModule.getUserRepository(getContext().getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    protected void getData() {
        // RecyclerFragment hook; nothing is returned here, the items arrive later through one of
        // the show methods below.
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because both show methods only ever build NewsListEntity rows; a row of
        // any other ListEntity type would throw ClassCastException.
        presenter.onNewsClicked(((NewsListEntity) entity).getNews());
    }

    /**
     * News rows react only to a background tap, so the five widget callbacks of the row interface
     * do nothing.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {

    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {

    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showNews(List<News> news) {
        List<ListEntity> list = new ArrayList<>();
        // No design is attached here, so each row is built with NewsListEntity's one-argument
        // constructor.
        for (News item : news) {
            list.add(new NewsListEntity(item));
        }
        populateList(list);
    }

    @Override
    public void showNewsUsingDesign(List<News> news, Design design) {
        List<ListEntity> list = new ArrayList<>();
        for (News item : news) {
            // Every row gets its own WeakReference to the same Design, so the rows do not keep the
            // design alive; something else must hold a strong reference for as long as the rows
            // use it.
            list.add(new NewsListEntity(item, new WeakReference<Design>(design)));
        }
        populateList(list);
    }

    @Override
    public void navigateToNewsDetail(News news) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        // Only the id crosses to the detail screen, under the literal key newsId; the News object
        // itself is not passed.
        intent.putExtra("newsId", news.getId());
        startActivity(intent);
        // Applied right after startActivity so the slide animation replaces the default one for
        // this transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
