/*
 * Shows the comment list, tints the add button from the app design, and sends taps to the comment
 * detail or add-comment screens. Each resume fetches the design and then loads the comments,
 * passing null as the design if that fetch fails. Returning to the screen therefore reloads the
 * list. The sdkVersion field is set when the presenter is created and can be replaced by
 * onSdkVersionReceived; it decides whether the button is tinted.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetComments;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class CommentsPresenter extends Presenter< CommentsPresenter.MVPView, CommentsPresenter.Navigator > {

    /**
     * Defaults to the device's API level. onSdkVersionReceived overrides it, and the value is
     * compared against Lollipop in resume.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;

    Context context;
    CommentRepository commentRepository;
    UserRepository userRepository;

    public CommentsPresenter(Context context, CommentRepository commentRepository,
                             UserRepository repository) {
        this.context = context;
        this.commentRepository = commentRepository;
        this.userRepository = repository;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void resume() {
        // Loading runs in resume rather than initialize, so the comments are fetched again every
        // time the screen is resumed.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Tinting needs both a button color and API 21 or above, and the comments load
                // either way. The hex string is passed unresolved, which matches tintAddButton's
                // String parameter.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.tintAddButton(design.getButtonsBackgroundColor());
                }
                requestComments(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                requestComments(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestComments(null);
            }
        });
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    public void onDataRequested() {
    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    protected void requestComments(final Design design) {
        commentRepository.getComments(new GetComments.Listener() {
            @Override
            public void onSuccess(List<Comment> comments) {
                // The list is cleared before every fill, so repeated resumes replace the comments
                // instead of appending them.
                view.clearList();
                // Styled rendering needs a header color. A null design, or one without a header
                // color, uses the plain list.
                if (design != null && design.hasHeaderColor()) {
                    view.showCommentsUsingDesign(comments, design);
                } else {
                    view.showComments(comments);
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

    public void onCommentClicked(Comment comment) {
        // Passes the whole Comment object to the navigator.
        navigator.navigateToCommentDetail(comment);
    }

    public void onAddCommentButtonClicked() {
        navigator.navigateToAddCommentScreen();
    }

    public interface MVPView extends AbsMVPView {

        void showComments(List<Comment> comments);

        void showCommentsUsingDesign(List<Comment> comments, Design design);

        void showError(String message);

        void tintAddButton(String colorInHex);

        void clearList();
    }

    public interface Navigator extends AbsNavigator {
        void navigateToCommentDetail(Comment comment);

        void navigateToAddCommentScreen();
    }
}
