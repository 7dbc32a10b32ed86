/*
 * Shows blog posts in the parent RecyclerFragment's list and opens a post's detail screen when its
 * row is tapped. onCreateView builds a BlogPostsPresenter from the repositories supplied by
 * MainModule and registers this fragment as its view and navigator. The parent's getData hook asks
 * the presenter for posts, and the presenter answers through showBlogs or
 * showBlogPostsUsingDesign. Both wrap each post in a BlogPostListEntity before populating the
 * list.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlogPostsFragment extends RecyclerFragment implements BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator {

    BlogRepository blogRepository;
    BlogPostsPresenter presenter;
    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        blogRepository = MainModule.getBlogRepository();
        // The application context is passed so the user repository does not hold on to this
        // fragment's activity.
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        presenter = new BlogPostsPresenter(getContext(), blogRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }


    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because this fragment fills the list only with BlogPostListEntity rows.
        BlogPost blogPost = ((BlogPostListEntity) entity).getBlogPost();
        presenter.onBlogPostClicked(blogPost);
    }

    /**
     * Blog rows have no widget actions, so all five widget callbacks are deliberately empty.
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
    public void showBlogs(List<BlogPost> blogs) {
        List<ListEntity> list = new ArrayList<>();

        for (BlogPost entry : blogs) {
            list.add(new BlogPostListEntity(entry));
        }

        populateList(list);
    }

    @Override
    public void showBlogPostsUsingDesign(List<BlogPost> blogs, Design design) {
        List<ListEntity> list = new ArrayList<>();

        for (BlogPost entry : blogs) {
            // Each row holds the design only through a WeakReference, so the rows do not keep it
            // alive on their own.
            list.add(new BlogPostListEntity(entry, new WeakReference<Design>(design)));
        }

        populateList(list);
    }

    @Override
    public void navigateToBlogPostDetailScreen(BlogPost blogPost) {
        Intent intent = new Intent(getContext(), BlogPostDetailActivity.class);
        // The detail screen receives only the post id under the "blogPostId" key, not the whole
        // post.
        intent.putExtra("blogPostId", blogPost.getId());
        startActivity(intent);
        // overridePendingTransition must follow startActivity so the slide animation applies to
        // this transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
