/*
 * Runs the add-comment form. On every resume it loads the design and styles the toolbar, title,
 * send button and back button. It records the star rating only when the user changes it. On send,
 * it checks the form and either inserts the comment or shows all problems at once. Validation is
 * rebuilt from the current request and the stored rating each time, so the only state carried
 * between calls is the rating and the SDK level. A successful insert ends the screen through the
 * navigator, which returns the created comment.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import java.util.ArrayList;
import java.util.List;

public class AddCommentPresenter extends Presenter<AddCommentPresenter.MVPView, AddCommentPresenter.Navigator> {

    UserRepository userRepository;

    Context context;

    ResolveColor resolveColor;

    /**
     * 0 means no rating has been chosen, and getErrors treats that as a validation error.
     */
    float rating = 0f;

    /**
     * Defaults to the running device's API level; onSdkVersionReceived can override it.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public AddCommentPresenter(Context context, UserRepository userRepository,
            ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override public void initialize() {

    }

    /**
     * Styling is fetched on each resume, not in initialize, so every return to the screen
     * reapplies the current design.
     */
    @Override public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    view.tintToolbar(resolveColor.resolveColor(design.getHeaderColor()));
                }
                if (design.hasHeaderFontColor()) {
                    view.tintTitleLabel(resolveColor.resolveColor(design.getHeaderColor()));
                }
                if (design.hasHeaderFontName()) {
                    view.setTitleFont(design.getHeaderFontName());
                }
                // The send button background is tinted only on API 21 and above.
                if (design.hasButtonBackgroundColor()) {
                    if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP){
                        view.tintSendButton(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                    }
                }
                if (design.hasButtonTextColor()) {
                    view.tintSendButtonText(resolveColor.resolveColor(design.getButtonTextColor()));
                }
                // Runs after every successful design load, whatever the design holds, so the back
                // arrow always ends up white.
                view.tintToolbarBackButton(resolveColor.resolveColor("#ffffff"));
            }

            @Override public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override public void pause() {

    }

    @Override public void destroy() {

    }

    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The request is validated against the stored rating. Only when no errors are found is a
     * comment created with that rating and inserted; the screen closes only after the insert
     * succeeds.
     */
    public void onSendButtonClicked(AddCommentRequest addCommentRequest) {
        boolean valid = validateFields(addCommentRequest);
        if (valid) {
            userRepository.insertComment(addCommentRequest.createCommentWithRating(rating),
                    new InsertComment.Listener() {
                        @Override
                        public void onSuccess(Comment comment) {
                            navigator.closeAndReturnSuccess(comment);
                        }

                        @Override
                        public void onError(Exception exception) {
                            view.showError(exception.getMessage());
                        }
                    });
        } else {
            markErrors(addCommentRequest);
        }
    }

    private boolean validateFields(AddCommentRequest addCommentRequest) {
        return getErrors(addCommentRequest).isEmpty();
    }

    /**
     * Example: with no author and a rating of 0, the user sees the name error and the rating error
     * joined by a newline in one message.
     */
    private void markErrors(AddCommentRequest addCommentRequest) {
        List<String> errors = getErrors(addCommentRequest);
        String msg = StringUtil.join("\n", errors);
        view.showError(msg);
    }

    /**
     * Checks run in a fixed order: author, comment, email, then rating. The message order follows
     * it, and an empty list means the form is valid.
     */
    private List<String> getErrors(AddCommentRequest addCommentRequest) {
        List<String> list = new ArrayList<>();
        if (!addCommentRequest.hasAuthor()) {
            list.add(context.getString(R.string.name_empty_error));
        }
        if (!addCommentRequest.hasComment()) {
            list.add(context.getString(R.string.comment_empty_error));
        }
        if (!addCommentRequest.hasEmail()) {
            list.add(context.getString(R.string.form_email_empty));
        }
        if (rating == 0f) {
            list.add(context.getString(R.string.rating_empty_error));
        }

        return list;
    }

    public void onBackButtonPressed() {
        navigator.close();
    }

    /**
     * Changes made from code rather than by the user are ignored, so only a user's choice can
     * clear the rating error.
     */
    public void onRatingChanged(float rating, boolean fromUser) {
        if (fromUser) {
            this.rating = rating;
        }
    }

    public interface MVPView extends AbsMVPView {

        void showError(String msg);

        void tintToolbar(int color);

        void tintTitleLabel(int color);

        void setTitleFont(String fontName);

        void tintSendButton(int color);

        void tintSendButtonPreLollipop(int color);

        void tintSendButtonText(int color);

        void tintToolbarBackButton(int color);
    }

    public interface Navigator extends AbsNavigator {
        void closeAndReturnSuccess(Comment comment);

        void close();
    }
}
