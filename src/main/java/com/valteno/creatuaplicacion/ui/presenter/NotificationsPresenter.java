/*
 * Loads and shows the notification list. onDataRequested fetches the design and then always calls
 * requestNotifications, passing the design or null. That method builds the request from the logged
 * user plus the app id, and shows a styled or plain list depending on the header colour. It then
 * shows or hides the empty state using a fixed string. It also deletes from local storage every id
 * the backend reports as withdrawn. A click passes the chosen notification to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.List;

/**
 * Presenter for the notification list. It fetches the design first and then the notifications,
 * which the repository gives newest first (the stored ones when the backend cannot be reached).
 */
public class NotificationsPresenter extends Presenter<NotificationsPresenter.MVPView, NotificationsPresenter.Navigator> {

    public interface Navigator extends AbsNavigator {
        void navigateToNotificationDetail(CNotification notification);
    }

    public interface MVPView extends AbsMVPView {
        void showNotifications(List<CNotification> notifications);
        void showNotificationsUsingDesign(List<CNotification> notifications, Design design);
        void showEmptyCase(String message);
        void hideEmptyCase();
        void showError(String message);
        void showNoInternetMessage();
    }

    Context context;
    UserRepository userRepository;

    public NotificationsPresenter(Context context, UserRepository userRepository) {
        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {}

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {}

    /**
     * Notifications are requested in all three design outcomes; a failed design lookup loses only
     * the styling.
     */
    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestNotifications(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                requestNotifications(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestNotifications(null);
            }
        });
    }

    /**
     * The backend reads the app id and the same push token that marking a notification as read
     * sends, so the read state it answers is this device's.
     */
    protected void requestNotifications(final Design design) {
        // The user returned by the repository gets the app id set on it before every request.
        User user = userRepository.getLoggedUser();
        user.setAppId(userRepository.getAppId());
        userRepository.getNotifications(user, new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {
                // Same rule as the news list: only a header colour switches to the styled list.
                if (design != null && design.hasHeaderColor()) {
                    view.showNotificationsUsingDesign(notifications, design);
                } else {
                    view.showNotifications(notifications);
                }

                if (notifications.isEmpty()) {
                    // The empty text comes from a string resource rather than the design, so it
                    // appears even when the design lookup failed.
                    view.showEmptyCase(context.getString(R.string.notifications_empty));
                } else {
                    view.hideEmptyCase();
                }
            }

            // Notifications withdrawn on the backend are removed from the stored ones.
            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
                // Each id is wrapped in a CNotification that carries only that id, which is all
                // deleteNotification receives; an empty list deletes nothing.
                for (Long id : deletedNotificationIds) {
                    CNotification notification = new CNotification();
                    notification.setId(id);
                    userRepository.deleteNotification(notification);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed load leaves the list and empty state shown before unchanged.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * The whole notification object goes to the navigator, not just its id.
     */
    public void onNotificationClicked(CNotification notification) {
        navigator.navigateToNotificationDetail(notification);
    }
}
