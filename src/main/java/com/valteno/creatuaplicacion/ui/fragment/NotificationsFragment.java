/*
 * Shows the logged user's notifications in a recycler list and routes taps through a
 * NotificationsPresenter that calls back into this fragment as view and navigator. The presenter
 * is built in onCreateView from the user repository alone, wired to this fragment, then
 * initialized; data requests from the base class go to the presenter, which answers through
 * showNotifications or showNotificationsUsingDesign. Both wrap each CNotification in a
 * NotificationListEntity before populateList. Unlike the news list, this screen also shows a
 * no-internet message and refreshes its rows in onResume, after the user comes back from a
 * notification's detail screen.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NotificationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the notifications, newest first, and opens a notification's detail when its row is tapped.
 */
public class NotificationsFragment extends RecyclerFragment implements NotificationsPresenter.MVPView, NotificationsPresenter.Navigator {

    NotificationsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Only the user repository is needed; there is no separate notification repository, so the
        // presenter takes notifications from the user side.
        presenter = new NotificationsPresenter(getContext(),
                MainModule.getUserRepository(getContext().getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A notification read in the detail screen is redrawn as read on return.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // Safe to cast because every row built in this fragment is a NotificationListEntity; a
        // foreign entity type would throw ClassCastException.
        presenter.onNotificationClicked(((NotificationListEntity) entity).getNotification());
    }

    /**
     * Notification rows only handle a background tap; the widget callbacks are left empty.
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
    public void showNoInternetMessage() {
        // The text comes from the no_internet string resource, so it follows the device language,
        // unlike messages passed to showError.
        showError.showError(getString(R.string.no_internet));
    }

    @Override
    public void showNotifications(List<CNotification> notifications) {
        List<ListEntity> list = new ArrayList<>();
        // The rows keep the order of the given list, so any newest-first ordering must already be
        // in it.
        for (CNotification notification : notifications) {
            list.add(new NotificationListEntity(notification));
        }
        populateList(list);
    }

    @Override
    public void showNotificationsUsingDesign(List<CNotification> notifications, Design design) {
        List<ListEntity> list = new ArrayList<>();
        for (CNotification notification : notifications) {
            // Each row holds the Design only weakly; the caller keeps the strong reference.
            list.add(new NotificationListEntity(notification, new WeakReference<Design>(design)));
        }
        populateList(list);
    }

    @Override
    public void navigateToNotificationDetail(CNotification notification) {
        Intent intent = new Intent(getContext(), NotificationDetailActivity.class);
        // The key comes from the shared CT constant, so the detail screen must read the same
        // CT.EXTRA_NOTIFICATION_ID.
        intent.putExtra(CT.EXTRA_NOTIFICATION_ID, notification.getId());
        startActivity(intent);
        // Set after startActivity so the slide animation is used for this transition instead of
        // the default one.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
