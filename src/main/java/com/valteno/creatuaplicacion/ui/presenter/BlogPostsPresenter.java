/*
 * Lists blog posts, styles them with the app design when there is one, and opens a post's detail
 * screen when it is tapped. onDataRequested fetches the design first and then requests the posts.
 * If the design fetch fails, it passes null instead, after showing the error. The lifecycle
 * methods do nothing, so posts load only when the view calls onDataRequested.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class BlogPostsPresenter extends Presenter< BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator > {

    Context context;

    BlogRepository blogRepository;
    UserRepository userRepository;

    public BlogPostsPresenter(Context context, BlogRepository blogRepository, UserRepository userRepository) {
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = userRepository;
    }


    @Override
    public void initialize() {
        // Nothing to do at the moment
    }

    @Override
    public void resume() {
        // Nothing to do at the moment
    }

    @Override
    public void pause() {
        // Nothing to do at the moment
    }

    @Override
    public void destroy() {
        // Nothing to do at the moment
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestBlogPosts(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // The posts still load after a design failure. The null design selects the plain
                // list.
                requestBlogPosts(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestBlogPosts(null);
            }
        });
    }

    /**
     * design may be null. It is captured by the listener and checked only when the posts arrive.
     */
    protected void requestBlogPosts(final Design design) {
        blogRepository.getBlogPosts(new GetBlogPosts.Listener() {
            @Override
            public void onSuccess(List<BlogPost> blogPosts) {
                // A design is used only if it has a header color. A design without one falls back
                // to showBlogs, just like null.
                if (design != null && design.hasHeaderColor())
                    view.showBlogPostsUsingDesign(blogPosts, design);
                else
                    view.showBlogs(blogPosts);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onBlogPostClicked(BlogPost blogPost) {
        // Hands the whole BlogPost to the navigator, not just its id.
        navigator.navigateToBlogPostDetailScreen(blogPost);
    }

    public interface MVPView extends AbsMVPView {

        void showBlogs(List<BlogPost> blogPost);

        void showBlogPostsUsingDesign(List<BlogPost> blogPosts, Design design);

        void showError(String message);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToBlogPostDetailScreen(BlogPost blogPost);
    }
}
