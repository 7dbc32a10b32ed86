/*
 * Lists comments in the parent RecyclerFragment's list, using a dedicated layout that adds a
 * floating add button. onCreateView builds a CommentsPresenter from MainModule repositories and
 * registers this fragment as its view and navigator. Loading goes through the parent's getData
 * hook, and the presenter answers with showComments or showCommentsUsingDesign, which wrap each
 * Comment in a CommentListEntity. The presenter is also told on every onResume, including after
 * returning from the add-comment screen, and it can empty the list through clearList or tint the
 * add button.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.presenter.CommentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends RecyclerFragment implements CommentsPresenter.MVPView, CommentsPresenter.Navigator {

    private static final int COLUMNS = 2;

    /**
     * Bound by ButterKnife from the layout that getLayoutId supplies, so that layout must contain
     * this id.
     */
    @Bind(R.id.comments_btn_add)
    ImageButton btnAddComment;

    CommentRepository commentRepository;
    CommentsPresenter presenter;
    UserRepository userRepository;


    @OnClick(R.id.comments_btn_add)
    public void onClickAdd(View v) {
        // The tap goes to the presenter, which decides whether to call navigateToAddCommentScreen.
        presenter.onAddCommentButtonClicked();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);

        commentRepository = MainModule.getCommentRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        // The same context-plus-repositories construction as the blog list, followed by view and
        // navigator registration before initialize.
        presenter = new CommentsPresenter(getContext(), commentRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every return to the foreground, after the parent's own resume work.
        presenter.resume();
    }

    @Override
    protected int getLayoutId() {
        // Replaces the parent's default layout with one that also contains comments_btn_add.
        return R.layout.fragment_comments;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }



    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because the rows are built only by showComments and
        // showCommentsUsingDesign as CommentListEntity.
        Comment comment = ((CommentListEntity) entity).getComment();
        presenter.onCommentClicked(comment);
    }

    /**
     * Comment rows have no widget actions, so all five widget callbacks do nothing.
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
    public void showComments(List<Comment> list) {
        List<ListEntity> entries = new ArrayList<>();

        for (Comment entry : list) {
            entries.add(new CommentListEntity(entry));
        }

        populateList(entries);
    }

    @Override
    public void showCommentsUsingDesign(List<Comment> list, Design design) {
        List<ListEntity> entries = new ArrayList<>();

        for (Comment entry : list) {
            // The design is held weakly by each row, matching how the blog list passes it.
            entries.add(new CommentListEntity(entry, new WeakReference<Design>(design)));
        }

        populateList(entries);
    }

    @Override
    public void clearList() {
        // Empties the adapter directly so the presenter can reset the list before new data is
        // shown.
        adapter.clear();
    }

    @SuppressLint("NewApi")
    @Override
    public void tintAddButton(String hexColor) {
        // The parsed color becomes a single-state tint list, so every button state shows the same
        // color. An invalid hex string throws from parseColor.
        btnAddComment.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hexColor)));
    }


    @Override
    public void navigateToCommentDetail(Comment comment) {
    }
    @Override
    public void navigateToAddCommentScreen() {
        // No extras are sent, so the add screen starts without any data from this list.
        Intent intent = new Intent(getContext(), AddCommentActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
