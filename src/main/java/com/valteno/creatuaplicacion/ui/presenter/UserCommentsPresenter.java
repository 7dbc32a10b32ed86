/*
 * Screen logic for the logged user's comment list. It plugs into AbsUserListPresenter's hooks.
 * requestItems asks UserRepository for the user's comments and sends success to showItems, a
 * failure to the view's error message, and a missing connection to the no-internet message.
 * addItem hands each comment to the view along with the shared design, and getEmptyText supplies
 * the design's comment-specific empty text. Unlike the appointment and reservation lists, it
 * leaves the toolbar as the base class sets it.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.util.List;

/**
 * Lists the comments the logged user sent, read-only, or the design's empty-case text.
 */
public class UserCommentsPresenter extends AbsUserListPresenter<Comment, UserCommentsPresenter.MVPView, UserCommentsPresenter.Navigator> {

    /**
     * Only the comment row method is added to the base list view contract.
     */
    public interface MVPView extends AbsUserListPresenter.MVPView {
        void addUserComment(Comment comment, Design design);
    }

    public interface Navigator extends AbsNavigator {
    }

    public UserCommentsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        super(R.string.my_comments, resLocator, userRepository, getAppId);
    }

    @Override
    protected void requestItems(User user) {
        // The result comes back through the listener, so showItems runs only after the repository
        // has answered.
        userRepository.getUserComments(user, new GetUserComments.Listener() {
            @Override
            public void onSuccess(List<Comment> comments) {
                showItems(comments);
            }

            @Override
            public void onError(Exception exception) {
                // Only the exception's message is shown; the exception is not passed on.
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return design.getEmptyUserCommentsText();
    }

    @Override
    protected void addItem(Comment comment) {
        view.addUserComment(comment, design);
    }
}
