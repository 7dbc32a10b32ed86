/*
 * Shows comments in a RecyclerView, or an empty-state text, following UserCommentsPresenter, to
 * which the activity acts as view and navigator. onCreate assembles the presenter from a resource
 * locator, the user repository and an app id reader over shared preferences, registers this
 * activity, then initializes it. configureRecyclerView creates the adapter that clearList and
 * addUserComment depend on, so it has to run first. Each added comment becomes a CommentListEntity
 * row.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserCommentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UserCommentsActivity extends BaseActivity implements UserCommentsPresenter.MVPView,
    UserCommentsPresenter.Navigator, ListEntityRenderer.OnRowClicked
{
  UserCommentsPresenter presenter;
  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.user_comments_tv_empty_case) TextView tvEmptyCase;
  ShowError showError;
  RVRendererAdapter<ListEntity> adapter;
  UserRepository userRepository;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    userRepository = MainModule.getUserRepository(getApplicationContext());
    // rootView is handed to the snackbar helper right after super.onCreate, so it must be bound by
    // then.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    presenter = new UserCommentsPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
  }

  @Override public int getLayoutId() {return R.layout.activity_user_comments;}

  @Override public void showToolbarTitle(String titleResId)
  {
    setToolbarTitle(titleResId);
  }

  @Override public void tintToolbar(String color)
  {
    // One parsed color drives the toolbar background, the status bar and the toolbar icons; a
    // string that parseColor cannot read throws IllegalArgumentException.
    int resolvedColor = Color.parseColor(color);
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
    tintToolbarIcon(resolvedColor);
  }

  @Override public void configureRecyclerView()
  {
    // A LinearLayoutManager gives a single vertical list, and the adapter begins empty.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection(new ArrayList()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public void clearList()
  {
    adapter.clear();
  }

  @Override public void addUserComment(Comment comment, Design design)
  {
    // The WeakReference lets the design be collected even while the row entity still exists.
    CommentListEntity listEntity = new CommentListEntity(comment, new WeakReference<>(design));
    adapter.add(listEntity);
    // Each call triggers a full rebind, so n comments cause n full refreshes.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideEmptyCase()
  {
    // The empty text and the list are toggled as a pair, so exactly one of them is visible.
    tvEmptyCase.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyCase(String emptyCaseResId)
  {
    tvEmptyCase.setVisibility(View.VISIBLE);
    // Only a string that SString accepts overwrites the text; otherwise the text view keeps its
    // previous content.
    if (new SString(emptyCaseResId).valid())
    {
      tvEmptyCase.setText(emptyCaseResId);
    }
    recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showError(String resId)
  {
    showError.showError(resId);
  }

  @Override
  public void showNoInternetMessage()
  {
    // The no-internet text comes from resources and goes through the same snackbar as other
    // errors.
    showError.showError(getString(R.string.no_internet));
  }

  @Override
  public void onRowBackgroundClicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget1Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget2Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget3Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget4Clicked(ListEntity renderablePresenter)
  {

  }

  @Override
  public void onWidget5Clicked(ListEntity renderablePresenter)
  {

  }
}
