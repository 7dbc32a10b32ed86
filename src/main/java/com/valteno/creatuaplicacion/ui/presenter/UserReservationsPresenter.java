package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.List;

/**
 * Lists the reservations the logged user sent, read-only, or the design's empty-case text. The design is
 * fetched first and kept here, because the list entities hold it only weakly.
 */
public class UserReservationsPresenter extends Presenter<UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);

        void tintToolbar(String color);

        void tintToolbarIcon(String color);

        void configureRecyclerView();

        void clearList();

        void addUserReservation(Reservation reservation, Design design);

        void showEmptyCase(String message);

        void hideEmptyCase();

        void showError(String message);

        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {
    }

    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;
    Design design;

    public UserReservationsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.my_reservations));
        view.tintToolbarIcon(CT.WHITE);
        view.configureRecyclerView();
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                design = obj;
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }
                requestReservations();
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    private void requestReservations() {
        User user = userRepository.getLoggedUser();
        user.setAppId(getAppId.getAppId());
        userRepository.getUserReservations(user, new GetUserReservations.Listener() {
            @Override
            public void onSuccess(List<Reservation> reservations) {
                view.clearList();
                if (reservations.isEmpty()) {
                    view.showEmptyCase(design.getEmptyReservationsText());
                    return;
                }
                view.hideEmptyCase();
                for (Reservation reservation : reservations) {
                    view.addUserReservation(reservation, design);
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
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
}
