/*
 * Shared presenter for the read-only lists of what the logged user sent. initialize() shows the
 * title, sets up the list, then fetches the design; only on success does it tint the toolbar,
 * stamp the app id on the logged user and call the subclass's requestItems. The subclass hands its
 * results to showItems, which clears the list and either shows getEmptyText() or calls addItem
 * once per item. A design error or missing connection stops there, so no items are requested.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

/**
 * Lists what the logged user sent, read-only, or the design's empty-case text. The design is fetched
 * first and kept here, because the list entities hold it only weakly. Subclasses give the title, the
 * fetch, the empty-case text and the row.
 */
public abstract class AbsUserListPresenter<T, V extends AbsUserListPresenter.MVPView, N extends AbsNavigator> extends Presenter<V, N> {

    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);

        void tintToolbar(String color);

        void configureRecyclerView();

        void clearList();

        void showEmptyCase(String message);

        void hideEmptyCase();

        void showError(String message);

        void showNoInternetMessage();
    }

    ResLocator resLocator;
    UserRepository userRepository;
    GetAppId getAppId;
    Design design;
    int titleResId;

    /**
     * Package-private, so only subclasses in this package can build it; titleResId is resolved
     * through resLocator, not read as text.
     */
    AbsUserListPresenter(int titleResId, ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
        this.titleResId = titleResId;
        this.resLocator = resLocator;
        this.userRepository = userRepository;
        this.getAppId = getAppId;
    }

    /**
     * Called only from the design callback, so the design field is already set when it runs.
     */
    protected abstract void requestItems(User user);

    protected abstract String getEmptyText();

    /**
     * Called once per item, in list order, after the list was cleared and the empty case hidden.
     */
    protected abstract void addItem(T item);

    protected void showToolbar() {
        view.showToolbarTitle(resLocator.getString(titleResId));
    }

    @Override
    public void initialize() {
        showToolbar();
        view.configureRecyclerView();
        // Fetching the design comes before the items because rows hold the design only weakly;
        // keeping it in the field keeps it alive for them.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                design = obj;
                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
                }
                User user = userRepository.getLoggedUser();
                // The app id is written on the logged user before each fetch, so requestItems
                // always gets a user stamped with this app's id.
                user.setAppId(getAppId.getAppId());
                requestItems(user);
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

    /**
     * The list is cleared first, so a second call replaces rows instead of appending; with zero
     * items the empty text is shown and addItem is never called, with three it is called three
     * times after hideEmptyCase.
     */
    void showItems(List<T> items) {
        view.clearList();
        if (items.isEmpty()) {
            view.showEmptyCase(getEmptyText());
            return;
        }
        view.hideEmptyCase();
        for (T item : items) {
            addItem(item);
        }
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
