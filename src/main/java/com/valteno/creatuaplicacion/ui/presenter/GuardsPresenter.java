/*
 * Backs the guard list screen. onDataRequested asks the guard repository for all guards and
 * switches the view between the list and an empty-state message. onRowClicked forwards the tapped
 * guard to the navigator for the detail screen. initialize does nothing, so the list loads only
 * when onDataRequested is called.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.List;

public class GuardsPresenter
        extends
        Presenter<GuardsPresenter.MVPView, GuardsPresenter.Navigator> {

    /*
        This is the class responsible to handle guards screen logic.
     */

    GuardRepository guardRepository;
    Context context;

    public GuardsPresenter(Context context,
                           GuardRepository guardRepository) {
        this.context = context;
        this.guardRepository = guardRepository;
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

    public void onDataRequested() {
        guardRepository.getGuards(new GetGuards.Listener() {
            @Override
            public void onSuccess(List<Guard> list) {
                // Each branch shows one state and hides the other, so after a successful load the
                // list and the empty-state message are never visible together.
                if (list.isEmpty()){
                    view.showEmptyCase(context.getString(R.string.no_guards));
                    view.hideGuards();
                } else {
                    view.showGuards(list);
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                // Neither error path touches the list or the empty state, so whatever was shown
                // before stays on screen.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onRowClicked(Guard guard) {
        navigator.navigateToGuardDetailScreen(guard);
    }

    public interface MVPView extends AbsMVPView {

        void showGuards(List<Guard> guards);

        void showError(String message);

        void showEmptyCase(String message);

        void hideEmptyCase();

        void hideGuards();

    }

    public interface Navigator extends AbsNavigator {

        void navigateToGuardDetailScreen(Guard parcelableGuard);

    }
}
