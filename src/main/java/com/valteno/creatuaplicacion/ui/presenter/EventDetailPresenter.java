/*
 * Shows one event's details and handles subscribing to it. initialize applies the design's header
 * color and events section title. onExtrasReceived loads the full event for the id in the
 * launching intent, stores it in the event field and fills the screen, choosing HTML or plain text
 * rendering from the SDK level. Image taps and subscriptions act on that stored event, which is an
 * empty Event until the load succeeds. Subscribing needs a logged user; otherwise the register
 * screen opens, and an OK result under the register request code subscribes automatically.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import java.util.ArrayList;

public class EventDetailPresenter
        extends Presenter<EventDetailPresenter.MVPView, EventDetailPresenter.Navigator> {

    // state
    Event event = new Event();
    /**
     * Starts as the running device's SDK level; onSdkVersionReceived can replace it, which changes
     * how an HTML description is rendered.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Used here only to read string resources.
     */
    Context context;
    EventRepository eventRepository;
    UserRepository userRepository;
    /**
     * Turns the design's color value into the int color that the view's tint methods take.
     */
    ResolveColor resolveColor;

    public EventDetailPresenter(Context context, EventRepository eventRepository,
                                UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.eventRepository = eventRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    public interface MVPView extends AbsMVPView {
        void showEventTitle(String title);

        void showEventDate(String date);

        void showEventTime(String time);

        void showEventText(String text);

        void showEventImage(String imageUrl, int imageWidth, int imageHeight);

        void showEventTextAsHtml(String text);

        /**
         * Chosen instead of showEventTextAsHtml when sdkVersion is at least Build.VERSION_CODES.N,
         * API 24.
         */
        void showEventTextAsHtmlNougat(String text);

        void showToolbarTitle(String title);

        void tintToolbar(int color);

        void tintTextStripe(int color);

        void tintSubscribeButton(int color);

        void tintStatusBar(int color);

        void showError(String error);

        /**
         * The second argument says whether the button can be pressed; the presenter passes false
         * every time it shows the subscribed text.
         */
        void showSubscriptionButton(String subscriptionButtonText, boolean enableSubscriptionButton);

        void showConfirmSubscriptionDialog(String title, String msg);
    }

    public interface Navigator extends AbsNavigator {
        /**
         * Receives a list holding only the event's single image URL, plus the index passed to
         * onImageClicked.
         */
        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int selectedImage);

        void launchRegisterScreen();
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // One resolved color tints the text stripe, subscribe button, status bar and
                // toolbar; without a header color none of them is tinted here.
                if (design.hasHeaderColor()) {
                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintTextStripe(headerColor);
                    view.tintSubscribeButton(headerColor);
                    view.tintStatusBar(headerColor);
                    view.tintToolbar(headerColor);
                }

                // Uses the name of the design's events section when there is one, otherwise the
                // generic localized events string.
                if (design.hasEventsSection()) {
                    view.showToolbarTitle(design.getSectionById(Section.EVENTS).getName());
                } else {
                    view.showToolbarTitle(context.getString(R.string.events));
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {

    }

    /**
     * Both conditions must hold, so a cancelled registration or a result for another request code
     * does nothing. The subscription then uses whichever user the repository now reports as logged
     * in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isSignupForSubscribeResult = requestCode == CT.REQUEST_CODE_REGISTER;
        boolean userLoggedOK = resultCode == Activity.RESULT_OK;

        if (isSignupForSubscribeResult && userLoggedOK) {
            performSubscription(userRepository.getLoggedUser());
        }
    }

    /**
     * Subscribes the given user to the stored event. On success the button shows the subscribed
     * text and is disabled; on failure the message is shown and the button is left as it was.
     */
    private void performSubscription(User loggedUser) {
        eventRepository.subscribeToEvent(loggedUser, event, new SubscribeToEvent.Listener() {
            @Override
            public void onSuccess(User user, Event eventSubscribedTo) {
                view.showSubscriptionButton(context.getString(R.string.subscribed), false);
            }

            @Override
            public void onFailure(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Only affects rendering if called before the event load callback runs.
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Without an intent or an eventId extra nothing is loaded and the fields stay empty. Because
     * presence is checked first, the fallback id 0 is never used.
     */
    public void onExtrasReceived(Intent extras) {
        if (extras != null && extras.hasExtra("eventId")) {
            long eventId = extras.getLongExtra("eventId", 0);

            eventRepository.getEventById(eventId, new GetEventById.Listener() {
                @Override
                public void onSuccess(Event fullEvent) {
                    // set global event (required when subscription is launched)
                    event = fullEvent;

                    // fill fields
                    view.showEventTitle(fullEvent.getTitle());
                    view.showEventDate(DateUtil.formatDateSimple(fullEvent.getDate()));
                    view.showEventTime(fullEvent.getTimeStr());

                    // An HTML description uses the Nougat method on SDK N or newer and
                    // showEventTextAsHtml below it; a plain description uses showEventText; no
                    // description shows no text. For example, sdkVersion 23 with an HTML
                    // description takes the middle branch.
                    if (fullEvent.hasDescription() && fullEvent.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
                        view.showEventTextAsHtmlNougat(fullEvent.getDescription());
                    } else {
                        if (fullEvent.hasDescription() && fullEvent.containsHtmlInDescription()) {
                            view.showEventTextAsHtml(fullEvent.getDescription());
                        } else {
                            if (fullEvent.hasDescription()) {
                                view.showEventText(fullEvent.getDescription());
                            }
                        }
                    }

                    if (fullEvent.hasImage()) {
                        view.showEventImage(fullEvent.getImageUrl(), fullEvent.getWidth(), fullEvent.getHeight());
                    }

                    // check if user already subscribed to this event or if event has enable subscription button
                    if (fullEvent.isAllowsSubscriptions() && !fullEvent.isUserSubscribed()) {
                        // An enabled button appears only for an event that allows subscriptions
                        // and that the user has not joined. If subscriptions are not allowed,
                        // showSubscriptionButton is not called at all.
                        view.showSubscriptionButton(context.getString(R.string.subscribe_text), true);
                    } else if (fullEvent.isAllowsSubscriptions() && fullEvent.isUserSubscribed()) {
                        view.showSubscriptionButton(context.getString(R.string.subscribed), false);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }
            });
        }
    }

    /**
     * Does nothing until an event with an image has loaded. The tag is passed on unchanged as the
     * selected index into a one-item list.
     */
    public void onImageClicked(int selectedImageTag) {
        if (event != null && event.hasImage()) {
            String imageUrl = event.getImageUrl();
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            navigator.navigateToZoomableImageScreen(imageUrls, selectedImageTag);
        }
    }

    /**
     * Logged users confirm in a dialog first; others are sent to registration, and
     * onActivityResult carries on the subscription.
     */
    public void onSubscribeButtonClicked() {
        if (userRepository.isUserLogged()) {
            view.showConfirmSubscriptionDialog(context.getString(R.string.subscribe_dialog_title), context.getString(R.string.subscribe_dialog_msg));
        } else {
            navigator.launchRegisterScreen();
        }
    }

    /**
     * Runs after the dialog is accepted, using the current logged user and the stored event.
     */
    public void onConfirmSubscribeDialogAccepted() {
        User loggedUser = userRepository.getLoggedUser();
        performSubscription(loggedUser);
    }
}
