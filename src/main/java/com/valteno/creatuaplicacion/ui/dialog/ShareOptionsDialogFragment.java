/*
 * Shows a cancelable alert dialog that offers WhatsApp, Facebook, Twitter and an "other" choice
 * for sharing one ShareAppInfo, and forwards each tap to a listener. onCreateDialog inflates the
 * layout and binds the views with ButterKnife. It then hides the three app rows and reveals each
 * one whose package appears in the map from ActivityHelper.getAvailablePreferredShareApps, using
 * that app's own icon. The share item lives in a field rather than in the fragment arguments, so
 * onSaveInstanceState writes its title and text to the saved state and onCreateDialog rebuilds it
 * from there. The listener starts as a no-op object, so the click handlers can call it
 * unconditionally.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.util.Map;

/**
 * Dialog listing share targets. Each tap is passed to the listener together with the ShareAppInfo
 * given to newInstance, setShareappinfo or showDialog.
 */
public class ShareOptionsDialogFragment extends DialogFragment implements AbsShareOptionsDialog {

    /**
     * Bound by ButterKnife.bind in onCreateDialog and null before that call, so hideOptions and
     * the icon loop must run after it.
     */
    @Bind(R.id.share_options_iv_whatsapp)
    ImageView ivWhatApp;

    @Bind(R.id.share_options_iv_facebook)
    ImageView ivFacebook;

    @Bind(R.id.share_options_iv_twitter)
    ImageView ivTwitter;

    @Bind(R.id.share_options_tv_facebook)
    StyledTextView tvFacebook;

    @Bind(R.id.share_options_tv_twitter)
    StyledTextView tvTwitter;

    @Bind(R.id.share_options_tv_whatsapp)
    StyledTextView tvWhatsApp;

    @Bind(R.id.share_options_tv_other)
    StyledTextView tvOther;

    /**
     * The AlertDialog built in onCreateDialog; it stays null until then, which is what showDialog
     * checks before showing.
     */
    AlertDialog dialog;

    /**
     * Starts as a no-op NullListener, and setListener never replaces it with null, so the click
     * handlers need no null check.
     */
    AbsShareOptionsDialog.Listener listener = new NullListener();
    /**
     * Passed unchanged to every listener callback; it is null if nothing set it and the saved
     * state held no title.
     */
    ShareAppInfo shareappinfo;

    /**
     * Bundle keys for the share item's title and text; whether the title key is present tells
     * onCreateDialog if there is anything to restore.
     */
    private static final String STATE_TITLE = "title";
    private static final String STATE_TEXT = "text";

    /**
     * Tapping either the row layout or its icon reports the same event.
     */
    @OnClick({R.id.share_options_layout_whatsapp, R.id.share_options_iv_whatsapp})
    public void onClickWhatsApp(View v) {
        listener.onWhatsAppClicked(shareappinfo);
    }

    @OnClick({R.id.share_options_layout_facebook, R.id.share_options_iv_facebook})
    public void onClickFacebook(View v) {
        listener.onFacebookClicked(shareappinfo);
    }

    @OnClick({R.id.share_options_layout_twitter, R.id.share_options_iv_twitter})
    public void onClickTwitter(View v) {
        listener.onTwitterClicked(shareappinfo);
    }

    /**
     * The other row has no icon binding, and hideOptions leaves it visible whatever apps are
     * found.
     */
    @OnClick(R.id.share_options_layout_other)
    public void onClickOther(View v) {
        listener.onOtherClicked(shareappinfo);
    }

    /**
     * The returned fragment carries an empty arguments Bundle; the share item is held only in the
     * field until onSaveInstanceState copies it.
     */
    public static ShareOptionsDialogFragment newInstance(ShareAppInfo shareAppInfo) {
        ShareOptionsDialogFragment f = new ShareOptionsDialogFragment();
        Bundle args = new Bundle();

        f.setShareappinfo(shareAppInfo);

        f.setArguments(args);

        return f;
    }

    protected int getLayoutId() {
        return R.layout.dialog_share_options;
    }

    /**
     * @param listener {@link Listener} to be notified of events.
     * @see AbsShareOptionsDialog
     */
    public void setListener(final Listener listener) {
        // A null listener is ignored, which keeps the previous one (initially the no-op).
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setShareappinfo(ShareAppInfo shareappinfo) {
        this.shareappinfo = shareappinfo;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        final View v = getActivity().getLayoutInflater().inflate(getLayoutId(), null);

        // A fragment that the system recreates gets back the share item that onSaveInstanceState kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TITLE)) {
            shareappinfo = new ShareAppInfo(savedInstanceState.getString(STATE_TITLE), savedInstanceState.getString(STATE_TEXT));
        }

        // Binding must follow inflation and come before hideOptions, which touches the bound
        // views.
        ButterKnife.bind(this, v);

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dlg_share_title)
                .setMessage(R.string.dlg_share_desc)
                .setView(v)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the Cancel button reports onCanceled; a dismissal by back press or
                        // outside touch, allowed by setCancelable(true), does not reach the
                        // listener here.
                        listener.onCanceled();
                    }
                })
                .create();

        // Start with all three app rows gone, so only the apps found below become visible.
        hideOptions();

        Map<String, ResolveInfo> shareApps = ActivityHelper.getAvailablePreferredShareApps(getActivity());

        // Keys are package names. For example, a map holding com.whatsapp and com.twitter.android
        // reveals the WhatsApp and Twitter rows and leaves Facebook hidden; keys matching none of
        // the three change nothing.
        for (String key : shareApps.keySet()) {
            if (key.equals("com.whatsapp")) {
                ivWhatApp.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                ivWhatApp.setVisibility(View.VISIBLE);
                tvWhatsApp.setVisibility(View.VISIBLE);
            }

            if (!key.equals("com.whatsapp")) {
                if (key.equals("com.facebook.katana")) {
                    ivFacebook.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                    ivFacebook.setVisibility(View.VISIBLE);
                    tvFacebook.setVisibility(View.VISIBLE);

                } else if (key.equals("com.twitter.android")) {
                    ivTwitter.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                    ivTwitter.setVisibility(View.VISIBLE);
                    tvTwitter.setVisibility(View.VISIBLE);
                }
            }
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when no share item is set, so a recreated dialog then keeps
        // shareappinfo null.
        if (shareappinfo != null) {
            outState.putString(STATE_TITLE, shareappinfo.getTitle());
            outState.putString(STATE_TEXT, shareappinfo.getText());
        }
    }

    private void hideOptions() {
        ivFacebook.setVisibility(View.GONE);
        tvFacebook.setVisibility(View.GONE);
        ivTwitter.setVisibility(View.GONE);
        tvTwitter.setVisibility(View.GONE);
        ivWhatApp.setVisibility(View.GONE);
        tvWhatsApp.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also dismisses the stored AlertDialog itself when one was built.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void showDialog(final ShareAppInfo shareAppInfo, final Listener listener) {
        setShareappinfo(shareAppInfo);
        setListener(listener);
        // Shows nothing until onCreateDialog has built the dialog, or while it is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hide() {
    }

    /**
     * Listener used until a real one is set; each callback ignores its argument.
     */
    private class NullListener implements AbsShareOptionsDialog.Listener {
        public void onWhatsAppClicked(ShareAppInfo shareAppInfo) {
        }

        public void onFacebookClicked(ShareAppInfo shareAppInfo) {
        }

        public void onTwitterClicked(ShareAppInfo shareAppInfo) {
        }

        public void onCanceled() {
        }

        public void onOtherClicked(ShareAppInfo post) {
        }
    }
}
