/*
 * Shows one blog post and styles the detail screen from the app design. initialize fetches the
 * design and applies the header color, fonts and description color to the view. onExtrasReceived
 * separately loads the post named by the blogPostId extra and fills in its title, text, date and
 * image. The two requests do not depend on each other, so styling and content can arrive in either
 * order. A design failure does not stop the post from loading.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPostById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class BlogPostDetailPresenter extends Presenter< BlogPostDetailPresenter.MVPView, BlogPostDetailPresenter.Navigator > {

    Context context;
    BlogRepository blogRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public BlogPostDetailPresenter(Context context, BlogRepository blogRepository,
                                   UserRepository repository, ResolveColor resolveColor) {
        this.context = context;
        this.blogRepository = blogRepository;
        this.userRepository = repository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // The header color tints both the toolbar and the text stripe.
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                }
                if (obj.hasTitleFontName()) {
                    // The title font is also applied to the publish date, so both share one font.
                    view.updateTitleFontName(obj.getTitleFontName());
                    view.updatePublishDateFontName(obj.getTitleFontName());
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFontName(obj.getDescriptionFontName());
                }
                if (obj.hasDescriptionFontColor()) {
                    int descriptionColor = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(descriptionColor);
                }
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
        // With no extras, or no blogPostId key, nothing is loaded. If the key holds a value that
        // is not a long, getLongExtra returns the default 0, and that id is requested.
        if (extras != null && extras.hasExtra("blogPostId")) {
            long currentBlogPostId = extras.getLongExtra("blogPostId", 0);
            blogRepository.getBlogPostById(currentBlogPostId, new GetBlogPostById.Listener() {
                @Override
                public void onSuccess(BlogPost blogPost) {
                    view.showTitle(blogPost.getTitle());
                    view.showText(blogPost.getText());
                    // Posts without a valid date hide the date view.
                    if (blogPost.hasValidDate()) {
                        // The date is formatted against System.currentTimeMillis() at the moment
                        // the post arrives, so the label stays as it is until the post is loaded
                        // again.
                        String relativeDate = DateUtil.formatDateForNews
                                (context, System.currentTimeMillis(), blogPost.getDate());
                        view.showCreationDate(relativeDate);
                    } else {
                        view.makeCreationDateInvisible();
                    }

                    // Width and height go along with the URL. A post without an image makes no
                    // image call.
                    if (blogPost.hasImage()) {
                        view.showBlogPostImage(blogPost.getImageUrl(), blogPost.getWidth(),
                                blogPost.getHeight());
                    }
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
    }

    public interface MVPView extends AbsMVPView {

        void showError(String message);

        void showBlogPostImage(String imageUrl, int width, int height);

        void showCreationDate(String creationDate);

        void showTitle(String title);

        void showText(String text);

        void makeCreationDateInvisible();

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void updateTitleFontName(String fontName);

        void updatePublishDateFontName(String fontName);

        void updateDescriptionFontName(String fontName);

        void updateDescriptionFontColor(int color);
    }

    public interface Navigator extends AbsNavigator { }
}
