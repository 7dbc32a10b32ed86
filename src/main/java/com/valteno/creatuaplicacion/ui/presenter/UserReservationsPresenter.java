/*
 * Screen logic for the logged user's reservation list. It mirrors the appointment list: the base
 * AbsUserListPresenter runs the flow, and this class supplies the title resource and the
 * repository call. requestItems fetches the user's reservations and sends the listener's success,
 * error and no-connection outcomes to showItems, the error text and the no-internet message. Each
 * reservation reaches the view through addItem with the shared design. An empty result shows the
 * design's reservation-specific text, and the toolbar icon is tinted white after the base toolbar
 * setup.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.List;

/**
 * Lists the reservations the logged user sent, read-only, or the design's empty-case text.
 */
public class UserReservationsPresenter extends AbsUserListPresenter<Reservation, UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator> {

    /**
     * Extends the base list view with a toolbar tint and the reservation row.
     */
    public interface MVPView extends AbsUserListPresenter.MVPView {
        void tintToolbarIcon(String color);

        void addUserReservation(Reservation reservation, Design design);
    }

    public interface Navigator extends AbsNavigator {
    }

    public UserReservationsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        super(R.string.my_reservations, resLocator, userRepository, getAppId);
    }

    /**
     * The base toolbar is shown first, and the white tint is applied on top of it.
     */
    @Override
    protected void showToolbar() {
        super.showToolbar();
        view.tintToolbarIcon(CT.WHITE);
    }

    @Override
    protected void requestItems(User user) {
        // The request is asynchronous, so items appear only when the listener reports success.
        userRepository.getUserReservations(user, new GetUserReservations.Listener() {
            @Override
            public void onSuccess(List<Reservation> reservations) {
                showItems(reservations);
            }

            @Override
            public void onError(Exception exception) {
                // Only the exception's message reaches the view.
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
        return design.getEmptyReservationsText();
    }

    @Override
    protected void addItem(Reservation reservation) {
        view.addUserReservation(reservation, design);
    }
}
