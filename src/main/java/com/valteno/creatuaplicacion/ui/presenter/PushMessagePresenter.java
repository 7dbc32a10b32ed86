/*
 * Turns an incoming push message's key/value data into a CNotification, asks the view to display
 * it, and stores it through UserRepository. onPushReceived checks which keys are present and takes
 * the first of three matching branches: id, type and path (PDF or image), offer id, or id and type
 * without path. A message matching none of these is ignored. Numeric fields go through
 * parseIntField and parseLongField, so missing or malformed numbers become 0 instead of throwing.
 * The lifecycle overrides are empty, and the presenter keeps no state of its own apart from the
 * repository.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.fcm.AbsPushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.repository.UserRepository;

public class PushMessagePresenter extends Presenter<PushMessagePresenter.MVPView, PushMessagePresenter.Navigator> {

    /**
     * Key of the body text; its presence is never checked, so it is optional in all three
     * branches.
     */
    private static final String NOTIFICATION_FIELD_MESSAGE = "message";
    public static final String NOTIFICATION_FIELD_TITLE = "title";
    public static final String NOTIFICATION_FIELD_OFFER_ID = "idoferta";
    public static final String NOTIFICATION_FIELD_ORDER_ID = "idpedido";
    public static final String NOTIFICATION_FIELD_ID = "id";
    public static final String NOTIFICATION_FIELD_CHAT_ID = "idchat";
    public static final String NOTIFICATION_FIELD_PATH = "path";
    public static final String NOTIFICATION_FIELD_TYPE = "type";

    public static final String GROUP_NOTIFICATIONS = "notifications";
    public static final int NOTIFICATION_ID = 1234;

    UserRepository userRepository;

    public PushMessagePresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public interface MVPView extends AbsMVPView {

        void showNotificationForOrder(long orderId, String title);
        void showNotificationForOffer(long offerId, String title);
        void showTextNotification(CNotification notification);
        void showImageNotification(CNotification notification);
        void showPdfNotification(CNotification notification);
    }

    public interface Navigator extends AbsNavigator {

    }

    @Override
    public void initialize() {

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

    /**
     * Branch order decides the outcome. For example, a message with title, id, type and offer id
     * but no path skips the first branch and is handled as an offer. A message that also has a
     * path takes the first branch, and its offer id is ignored.
     */
    public void onPushReceived(AbsPushMessage pushMessage, boolean isAppInside) {
        boolean hasData = pushMessage.hasData();
        boolean hasTitle = pushMessage.contains(NOTIFICATION_FIELD_TITLE);

        boolean hasId = pushMessage.contains(NOTIFICATION_FIELD_ID);
        boolean hasOfferId = pushMessage.contains(NOTIFICATION_FIELD_OFFER_ID);
        boolean hasType = pushMessage.contains(NOTIFICATION_FIELD_TYPE);
        boolean hasPath = pushMessage.contains(NOTIFICATION_FIELD_PATH);


        if (hasData && hasTitle && hasId && hasType && hasPath) {  // Pdf/image notification.
            // A non-numeric id or type becomes 0 here and the branch still runs.
            long id = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
            String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
            int type = parseIntField(pushMessage.getData(NOTIFICATION_FIELD_TYPE));
            String path = pushMessage.getData(NOTIFICATION_FIELD_PATH);
            String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);
            CNotification n = createNotificationWithType(id, title, text, type, path);
            // A type that is neither PDF nor image gets no special view call, but it still reaches
            // the text notification below.
            if (n.isTypePdf()) {
                view.showPdfNotification(n);
            } else if (n.isTypeImage()){
                view.showImageNotification(n);
            }
            // A second instance built from the same values goes to the text view, so every message
            // in this branch also shows a text notification; the first instance is the one
            // persisted.
            CNotification notification = createNotificationWithType(id, title, text, type, path);
            view.showTextNotification(notification);
            userRepository.insertNotification(n);
        } else if (hasData && hasTitle && hasOfferId) {
            // This branch does not require the id key; parseLongField turns a null or non-numeric
            // value into 0.
            long notificationId = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
            long offerId = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_OFFER_ID));
            String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
            String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);
            // The view is told before the notification is stored, and only the offer id and title
            // reach it; the stored record keeps the offer id as its item id.
            view.showNotificationForOffer(offerId, title);
            CNotification notification = createNotification(notificationId, offerId, title, text);
            userRepository.insertNotification(notification);
        } else if (hasData && hasTitle && hasId && hasType && !hasPath) {
            String title = pushMessage.getData(NOTIFICATION_FIELD_TITLE);
            int type = parseIntField(pushMessage.getData(NOTIFICATION_FIELD_TYPE));
            long notificationId = parseLongField(pushMessage.getData(NOTIFICATION_FIELD_ID));
            String text = pushMessage.getData(NOTIFICATION_FIELD_MESSAGE);
            // Uses the four-argument builder, so the stored notification's path stays unset.
            CNotification notification = createNotificationWithType(notificationId, title, text, type);
            view.showTextNotification(notification);
            userRepository.insertNotification(notification);
        }
    }

    @NonNull
    protected CNotification createNotificationWithType(long id, String title, String text, int type, String path) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setPath(path);
        notification.setTitle(title);
        notification.setText(text);
        notification.setType(type);
        return notification;
    }

    @NonNull
    protected CNotification createNotificationWithType(long id, String title, String text, int type) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setTitle(title);
        notification.setText(text);
        notification.setType(type);
        return notification;
    }

    /**
     * Sets the item id but no type or path, unlike the two type builders.
     */
    protected CNotification createNotification(long id, long itemId, String title, String text) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setItemId(itemId);
        notification.setTitle(title);
        notification.setText(text);
        return notification;
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input, since Integer.parseInt throws
     * NumberFormatException for all of these. For example, "12a" gives 0, which cannot be told
     * apart from a real 0.
     */
    protected int parseIntField(String field) {
        int value = 0;
        try {
            value = Integer.parseInt(field);
        } catch (NumberFormatException e) {
        }
        return value;
    }

    /**
     * Same fallback as parseIntField, using the long range: null or "abc" gives 0.
     */
    protected long parseLongField(String field) {
        long value = 0;
        try {
            value = Long.parseLong(field);
        } catch (NumberFormatException e) {
        }
        return value;
    }
}
