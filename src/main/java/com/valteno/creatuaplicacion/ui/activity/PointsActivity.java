/*
 * Shows a points screen made of a counter, two titles, a voucher list and buttons to add or
 * exchange points, while PointsPresenter decides what is shown. onCreate builds the presenter from
 * a user repository, a resource locator, an app-id store and a colour resolver. It registers this
 * activity as both view and navigator and then initializes the presenter, and onResume asks it to
 * resume. The presenter calls back here to set up the list, tint widgets, set the counter, refill
 * the voucher adapter and open the add or exchange screens. Clicks on list rows are received but
 * not acted on.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.PointsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;

public class PointsActivity extends BaseActivity
        implements PointsPresenter.MVPView, PointsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    /**
     * Built in onCreate around rootView, so every error message appears as a snackbar on that
     * view.
     */
    private ShowError showError;

    @Bind(R.id.points_tv_title)
    TextView tvUpperTitle;
	@Bind(R.id.points_tv_counter)
	TextView tvCounter;
	@Bind(R.id.points_tv_list_title)
	TextView tvListTitle;
	@Bind(R.id.rootView)
    View rootView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.points_btn_add)
    Button btnAdd;
	@Bind(R.id.points_btn_exchange)
	Button btnExchange;


	/**
	 * Owns the screen's logic: button clicks are forwarded to it rather than handled here.
	 */
	PointsPresenter presenter;
    /**
     * Created by configureRecyclerView, and clearList, addVoucher and notifyChanges all need that
     * call to have happened first.
     */
    RVRendererAdapter<ListEntity> adapter;

	@OnClick(R.id.points_btn_add)
	public void onClickAdd(View v) {
		presenter.onAddButtonClicked();
	}

	@OnClick(R.id.points_btn_exchange)
	public void onClickExchange(View v) {
		presenter.onExchangeButtonClicked();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView must already be bound at this point, because the snackbar helper keeps it as
        // its anchor.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        presenter = new PointsPresenter(new AndroidResLocator(this), userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()), new ResolveColorAndroidImpl());
        // View and navigator are set before initialize, so any callback made during initialization
        // has a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

	@Override protected void onResume() {
		super.onResume();
		presenter.resume();
	}

	@Override public void configureRecyclerView() {
        // The adapter starts from an empty list that addVoucher fills one voucher at a time.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

	@Override public void showToolbarTitle(String nameScore) {
		setToolbarTitle(nameScore);
	}

	@Override public void tintToolbar(String color) {
		// Color.parseColor throws IllegalArgumentException on a string it cannot read, so the
		// presenter must pass a value such as "#3F51B5".
		int resolvedColor = Color.parseColor(color);
		setToolbarBackgroundColor(resolvedColor);
		// The same parsed colour goes to both the toolbar and the status bar.
		setStatusBarColor(resolvedColor);
	}

	@Override public void tintToolbarIcon(String color) {
		// Parses the string and delegates to the inherited int overload of the same name.
		tintToolbarIcon(Color.parseColor(color));
	}

	@Override public void tintTitleLabels(int color) {
		tvUpperTitle.setTextColor(color);
		tvListTitle.setTextColor(color);
	}

	@Override public void tintPointsCounter(int color) {
		tvCounter.setTextColor(color);
	}

	@Override public int getLayoutId() {
        return R.layout.activity_points;
    }

	@Override public void showCounter(int count) {
		// %d prints the number with no grouping, so 1500 shows as "1500".
		tvCounter.setText(String.format("%d", count));
	}

	@Override public void clearList() {
        // notifyChanges redraws the whole list in one pass after a run of clearList and addVoucher
        // calls.
        adapter.clear();
    }

	@Override public void addVoucher(PointsVoucher pointsVoucher) {
		// Each voucher is wrapped in a VoucherListEntity so the shared ListEntity renderers can
		// draw it.
		adapter.add(new VoucherListEntity(pointsVoucher));
	}

	@Override public void notifyChanges() {
        adapter.notifyDataSetChanged();
    }

	@Override public void showError(String msg) {
        showError.showError(msg);
    }

	@Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    /**
     * Row and widget clicks from the list are accepted but deliberately do nothing on this screen.
     */
    @Override public void onRowBackgroundClicked(ListEntity listEntity) { }

    @Override public void onWidget1Clicked(ListEntity listEntity) { }

    @Override public void onWidget2Clicked(ListEntity listEntity) { }

    @Override public void onWidget3Clicked(ListEntity listEntity) { }

    @Override public void onWidget4Clicked(ListEntity listEntity) { }

    @Override public void onWidget5Clicked(ListEntity listEntity) { }

    @Override public void launchAddPointsScreen() {
	    Intent intent = new Intent(this, AddPointsActivity.class);
	    startActivity(intent);
	    // The slide animation replaces the default transition, and it only takes effect when
	    // called right after startActivity.
	    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override public void launchExchangePointsScreen() {
	    Intent intent = new Intent(this, ExchangePointsActivity.class);
	    startActivity(intent);
	    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override public void tintButtons(String contentColor) {
		// Both buttons get one colour parsed from the same string, so a string that cannot be
		// parsed throws before either button changes.
		btnAdd.setBackgroundColor(Color.parseColor(contentColor));
		btnExchange.setBackgroundColor(Color.parseColor(contentColor));
	}
}
