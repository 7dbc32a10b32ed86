/*
 * Runs a points screen. initialize sets a fixed title, a white toolbar icon and the list, then
 * applies Design colours. resume reloads the logged user's vouchers on every call and refills the
 * list. Before the voucher request, the user object is given the app id from GetAppId, and the
 * result's total feeds the counter. The exchange and add buttons forward straight to the
 * navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.util.List;

public class PointsPresenter extends Presenter<PointsPresenter.MVPView, PointsPresenter.Navigator> {

    @Override
    public void initialize() {
        view.showToolbarTitle(resLocator.getString(R.string.points_title));
        // CT.WHITE is passed in the string colour form that tintToolbarIcon takes, the same form
        // tintToolbar receives below.
        view.tintToolbarIcon(CT.WHITE);

        // Configured once here, while vouchers are added on every resume.
        view.configureRecyclerView();

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The toolbar gets the raw header colour string, while labels and counter get the
                // int produced by resolveColor, matching the parameter types of those view
                // methods.
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                    view.tintTitleLabels(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintPointsCounter(resolveColor.resolveColor(design.getHeaderColor()));
                }

                if (design.hasButtonBackgroundColor()) {
                    // Buttons are tinted only when the design sets a background colour, and the
                    // raw string is passed on.
                    view.tintButtons(design.getButtonsBackgroundColor());
                }

            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });

    }

    @Override
    public void resume() {
        // Reloads on every resume; the logged user is modified in place with the current app id
        // before it is sent with the request.
        User user = userRepository.getLoggedUser();
        user.setAppId(getAppId.getAppId());
        userRepository.getPointVouchers(user, new GetPointVouchers.Listener() {
            @Override
            public void onSuccess(List<PointsVoucher> pointsPerVoucher, int totalPoints) {
                view.showCounter(totalPoints);
                // Clearing first stops vouchers from an earlier resume being listed twice; the
                // list is rebuilt one voucher at a time and notifyChanges is called once at the
                // end.
                view.clearList();
                for (PointsVoucher pointsVoucher : pointsPerVoucher) {
                    view.addVoucher(pointsVoucher);
                }
                view.notifyChanges();
            }

            @Override
            public void onFailure(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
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
     * Converts Design colour strings into the int colours used for labels and the counter.
     */
    ResolveColor resolveColor;

    ResLocator resLocator;

    UserRepository userRepository;

    GetAppId getAppId;

    public PointsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId, ResolveColor resolveColor) {
        this.resolveColor = resolveColor;
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    public void onExchangeButtonClicked() {
        navigator.launchExchangePointsScreen();
    }

    public void onAddButtonClicked() {
        navigator.launchAddPointsScreen();
    }

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String text);
        void tintToolbarIcon(String color);
        void tintToolbar(String color);
        void showCounter(int points);
        void tintTitleLabels(int color);
        void tintPointsCounter(int color);
        void configureRecyclerView();
        void clearList();
        void addVoucher(PointsVoucher pointsVoucher);
        void tintButtons(String color);
        void notifyChanges();
        void showError(String message);
        void showNoInternetMessage();
    }

    public interface Navigator extends AbsNavigator {
        void launchExchangePointsScreen();
        void launchAddPointsScreen();
    }
}
