/*
 * Drives the guard detail screen. initialize loads the app design and tints the toolbar when a
 * header color is set. onExtrasReceived reads a guard id from the launching intent, looks the
 * guard up and pushes its start date parts, observations and telephone to the view. The loaded
 * guard is stored so onTelephoneClicked can later hand its number to the dialer. Every failure
 * goes through the view's showError, and the no-internet case uses a localized string from the
 * context.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;

public class GuardDetailPresenter
        extends
        Presenter<GuardDetailPresenter.MVPView, GuardDetailPresenter.Navigator> {

    /*
        This is the class responsible to handle guard detail screen logic.
     */

    Context context;

    GuardRepository guardRepository;
    UserRepository userRepository;

    /**
     * Set only in the success callback of onExtrasReceived, so it stays null until a lookup
     * succeeds.
     */
    Guard guard;

    ResolveColor resolveColor;

    public GuardDetailPresenter(Context context,
                                GuardRepository guardRepository,
                                UserRepository userRepository,
                                ResolveColor resolveColor) {
        this.context = context;
        this.guardRepository = guardRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()){
                    // ResolveColor turns the design's header color into a color int before
                    // tinting; without a header color the toolbar keeps its default look.
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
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

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onExtrasReceived(Intent intent) {
        // Nothing is requested when the screen was opened without an intent or without a guardId
        // extra.
        if (intent != null && intent.hasExtra("guardId")) {
            // getLongExtra falls back to 0 when the value is missing or not a long; the hasExtra
            // check above rules out the missing case.
            long id = intent.getLongExtra("guardId", 0);
            guardRepository.getGuardById(id, new GetGuardById.Listener() {
                @Override
                public void onSuccess(Guard obj) {
                    guard = obj;
                    // Day of week, day of month and month all come from the same start date, so
                    // the three labels describe one day.
                    view.showDayOfWeek(DateUtil.getSpanishDayOfWeek(obj.getStartDate()));
                    view.showDayOfMonth(DateUtil.getDayOfMonth(obj.getStartDate()));
                    view.showMonth(DateUtil.getSpanishMonth(obj.getStartDate()));
                    view.showObservations(obj.getObservations());
                    view.showTelephoneNumber(obj.getTelephone());
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                    // A failed lookup reports the same message twice: once as a generic error and
                    // once through the screen's not-found state.
                    view.showGuardNotFoundError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showError(context.getString(R.string.no_internet));
                }
            });
        }
    }

    public void onTelephoneClicked() {
        // Reads the telephone from the guard stored by onExtrasReceived, so it must only run after
        // that lookup has succeeded.
        view.launchDialerWithTelephone(guard.getTelephone());
    }

    public interface MVPView extends AbsMVPView {

        void showGuardNotFoundError(String message);

        void showDayOfWeek(String dayOfWeek);

        void showDayOfMonth(String dayOfMonth);

        void showMonth(String month);

        void showObservations(String observations);

        void showTelephoneNumber(String telephone);

        void showError(String message);

        void launchDialerWithTelephone(String telephone);

        void tintToolbar(int color);

    }

    public interface Navigator extends AbsNavigator {
    }
}
