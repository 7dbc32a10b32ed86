/*
 * Screen logic for the logged user's appointment list. The constructor passes the title resource
 * and collaborators up to AbsUserListPresenter, and this class fills in that base class's hooks.
 * requestItems asks UserRepository for the user's appointments and sends each of the three
 * listener outcomes to its own place: showItems, an error message, or the no-internet message.
 * Each appointment goes to the view through addItem together with the presenter's design. An empty
 * result uses the design's appointment-specific text.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.util.List;

/**
 * Lists the appointments the logged user sent, read-only, or the design's empty-case text.
 */
public class UserAppointmentsPresenter extends AbsUserListPresenter<Appointment, UserAppointmentsPresenter.MVPView, UserAppointmentsPresenter.Navigator> {

    /**
     * Adds two things to the base list view contract: tinting the toolbar icon and adding one
     * appointment row.
     */
    public interface MVPView extends AbsUserListPresenter.MVPView {
        void tintToolbarIcon(String color);

        void addUserAppointment(Appointment appointment, Design design);
    }

    public interface Navigator extends AbsNavigator {
    }

    public UserAppointmentsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        super(R.string.my_appointments, resLocator, userRepository, getAppId);
    }

    /**
     * Shows the base toolbar first, then tints its icon with the fixed white constant, so the tint
     * is the last colour this presenter applies.
     */
    @Override
    protected void showToolbar() {
        super.showToolbar();
        view.tintToolbarIcon(CT.WHITE);
    }

    @Override
    protected void requestItems(User user) {
        // The request is asynchronous, and the listener is the only route by which the result
        // reaches the screen.
        userRepository.getUserAppointments(user, new GetUserAppointments.Listener() {
            @Override
            public void onSuccess(List<Appointment> appointments) {
                showItems(appointments);
            }

            @Override
            public void onError(Exception exception) {
                // Only the exception's message reaches the view; the exception itself goes no
                // further.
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
        return design.getEmptyAppointmentsText();
    }

    @Override
    protected void addItem(Appointment appointment) {
        view.addUserAppointment(appointment, design);
    }
}
