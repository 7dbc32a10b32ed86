/*
 * Builds a yes/cancel confirmation. The title, message and network code live in the fragment
 * arguments, while the callback target is held in a plain field. Create it only through
 * newInstance: onCreateDialog reads all three arguments, and accepted turns the stored network
 * code into a single Listener call.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;

/**
 * Asks before leaving the app for one of the company's social networks. Yes tells the Listener
 * which network was accepted; Cancel only closes the dialog.
 */
public class CompanySocialDialog extends DialogFragment {

    /**
     * These are the argument keys. newInstance writes them and onCreateDialog reads them, so the
     * two must match.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_NETWORK = "network";

    public interface Listener {
        void onFacebookAccepted();

        void onTwitterAccepted();

        void onInstagramAccepted();

        void onGoogleAccepted();

        void onYoutubeAccepted();
    }

    /**
     * Package-visible, and assigned only by newInstance.
     */
    Listener listener;

    public static CompanySocialDialog newInstance(String title, String message, int network, Listener listener) {
        CompanySocialDialog f = new CompanySocialDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_NETWORK, network);
        f.setArguments(args);
        f.listener = listener;
        return f;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once here and captured as final so the positive button's handler can use it after
        // onCreateDialog returns.
        final int network = getArguments().getInt(ARG_NETWORK);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The listener is not kept across a re-creation of the dialog.
                        if (listener != null) accepted(network);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Maps the code to one callback; for example, CT.TWITTER calls onTwitterAccepted. A code that
     * matches none of the five cases makes no call. Callers must check listener for null first, as
     * onClick does.
     */
    void accepted(int network) {
        switch (network) {
            case CT.FACEBOOK: listener.onFacebookAccepted(); break;
            case CT.TWITTER: listener.onTwitterAccepted(); break;
            case CT.INSTAGRAM: listener.onInstagramAccepted(); break;
            case CT.GOOGLE: listener.onGoogleAccepted(); break;
            case CT.YOUTUBE: listener.onYoutubeAccepted(); break;
        }
    }
}
