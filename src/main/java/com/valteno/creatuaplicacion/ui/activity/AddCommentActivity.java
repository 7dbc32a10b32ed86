/*
 * Screen where the user enters an author, email, rating and comment text, then sends them.
 * onCreate builds an AddCommentPresenter from the user repository and a color resolver, registers
 * the activity as both its view and its navigator, and initializes it. The presenter then calls
 * back the tint, font and close methods here. Input reaches the presenter through the send button
 * and the rating bar listener, while resume and toolbar-back events are forwarded to it. Finishing
 * returns RESULT_OK to the caller on success, or no result when the screen is just closed.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.AddCommentPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class AddCommentActivity extends BaseActivity implements AddCommentPresenter.MVPView, AddCommentPresenter.Navigator {

    @Bind(R.id.add_comment_et_author)     EditText etAuthor;
    @Bind(R.id.add_comment_et_email)      EditText etEmail;
    @Bind(R.id.add_comment_ratingBar)     RatingBar ratingBar;
    @Bind(R.id.add_comment_et_comment)    EditText etComment;
    @Bind(R.id.add_comment_tv_title)      StyledTextView tvUpperTitle;
    @Bind(R.id.add_comment_btn_send)      Button btnSend;
    @Bind(R.id.rootView)                  View rootView;

    AddCommentPresenter presenter;

    ShowError showError;

    @OnClick(R.id.add_comment_btn_send)
    public void onClickSend(View view) {
        // Each text field is trimmed, so a field holding only spaces arrives as an empty string.
        // The request is stamped with the current wall-clock time in milliseconds. The rating is
        // not part of this request and reaches the presenter separately through the rating
        // listener.
        AddCommentRequest req = new AddCommentRequest(
                etAuthor.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etComment.getText().toString().trim(),
                System.currentTimeMillis());
        presenter.onSendButtonClicked(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // The snackbar is anchored on rootView, so rootView must already be bound when this line
        // runs.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new AddCommentPresenter(this, userRepository, new ResolveColorAndroidImpl());
        // View and navigator are set before initialize, so any callbacks made during
        // initialization find both in place.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // fromUser lets the presenter tell a user's touch apart from a rating set in code.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                presenter.onRatingChanged(rating, fromUser);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onToolbarIconClicked(View view) {
        presenter.onBackButtonPressed();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void showError(String errorMessage) {
        showError.showError(errorMessage);
    }

    @Override
    public void tintTitleLabel(int resolvedColor) {
        tvUpperTitle.setTextColor(resolvedColor);
    }

    @Override
    public void setTitleFont(String regularFont) {
        // tvTitle is inherited from the base activity, and both title labels receive the same
        // font.
        tvTitle.setFont(regularFont);
        tvUpperTitle.setFont(regularFont);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.add_comment);
    }

    /**
     * setBackgroundTintList needs API 21, so the lint warning is suppressed.
     * tintSendButtonPreLollipop offers the older path through UIUtils, and the caller decides
     * which of the two runs.
     */
    @SuppressLint("NewApi")
    @Override
    public void tintSendButton(int resolveColor) {
        btnSend.setBackgroundTintList(ColorStateList.valueOf(resolveColor));
    }

    @Override
    public void tintSendButtonPreLollipop(int resolveColor) {
        UIUtils.tintButtonBackgroundPreLollipop(btnSend, resolveColor);
    }

    @Override
    public void tintSendButtonText(int resolvedColor) {
        btnSend.setTextColor(resolvedColor);
    }

    @Override
    public void tintToolbar(int resolvedColor) {
        // The status bar takes the same color as the toolbar.
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void tintToolbarBackButton(int resolvedColor) {
        tintToolbarIcon(resolvedColor);
    }

    @Override
    public void closeAndReturnSuccess(Comment newComment) {
        // RESULT_OK is set before finish so that the launching activity receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        // Finishes without setting a result, so the caller receives the default canceled result.
        finish();
    }
}
