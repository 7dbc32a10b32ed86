/*
 * Contract between a share-options dialog and its caller: showDialog opens the dialog with a
 * ShareAppInfo and a Listener. The Listener then reports the chosen channel together with a
 * ShareAppInfo, or reports a cancel, and hide closes the dialog.
 */
package com.valteno.creatuaplicacion.ui.dialog.abs;

import com.valteno.creatuaplicacion.global.model.ShareAppInfo;

/**
 * A dialog that offers where to share a ShareAppInfo and reports the choice to its Listener.
 */
public interface AbsShareOptionsDialog {

    void showDialog(ShareAppInfo shareAppInfo, Listener listener);

    void hide();

    interface Listener {
        void onWhatsAppClicked(ShareAppInfo shareAppInfo);

        void onFacebookClicked(ShareAppInfo shareAppInfo);

        void onTwitterClicked(ShareAppInfo shareAppInfo);

        void onOtherClicked(ShareAppInfo shareAppInfo);

        void onCanceled();
    }
}
