/*
 * Shows a company's about screen: an image pager, rows of contact and social-network details with
 * tinted icons, a schedule button, and options for sharing the app. onCreateView builds an
 * AboutUsPresenter, registers this fragment as both its MVPView and its Navigator, and starts it.
 * From then on the presenter pushes data in through the MVPView methods and asks for screens
 * through the Navigator ones. Taps on bound views are forwarded to the presenter, which decides
 * what follows, such as a confirmation dialog, a browser or a share intent. State kept across
 * calls is the last alert dialog, the share dialog and the share info built from the company.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.adapter.CompanyImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.dialog.ScheduleDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.ShareOptionsDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.presenter.AboutUsPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment extends BaseFragment implements AboutUsPresenter.MVPView, AboutUsPresenter.Navigator {

    /**
     * The generated binder fills these by id and sets them back to null when it unbinds. They stay
     * package-private because the binder assigns them directly.
     */
    @Bind(R.id.about_us_tv_text) StyledTextView tvCompanyInfo;
    @Bind(R.id.about_us_tv_biography) StyledTextView tvCompanyBiography;
    @Bind(R.id.about_us_viewPager) ViewPager viewPager;
    @Bind(R.id.about_us_tv_timetable) TextView tvTimetable;
    @Bind(R.id.about_us_btn_timetable) Button btnTimetable;
    @Bind(R.id.about_us_iv_address) ImageView ivAddress;
    @Bind(R.id.about_us_tv_address) TextView tvAddress;
    @Bind(R.id.about_us_iv_twitter) ImageView ivTwitter;
    @Bind(R.id.about_us_tv_twitter) TextView tvTwitter;
    @Bind(R.id.about_us_iv_googleplus) ImageView ivGooglePlus;
    @Bind(R.id.about_us_tv_googleplus) TextView tvGooglePlus;
    @Bind(R.id.about_us_iv_instagram) ImageView ivInstagram;
    @Bind(R.id.about_us_tv_instagram) TextView tvInstagram;
    @Bind(R.id.about_us_iv_facebook) ImageView ivFacebook;
    @Bind(R.id.about_us_tv_facebook) TextView tvFacebook;
    @Bind(R.id.about_us_iv_email) ImageView ivEmail;
    @Bind(R.id.about_us_tv_email) TextView tvEmail;
    @Bind(R.id.about_us_iv_web) ImageView ivWeb;
    @Bind(R.id.about_us_tv_web) TextView tvWeb;
    @Bind(R.id.about_us_iv_telephone) ImageView ivTelephone;
    @Bind(R.id.about_us_tv_telephone) TextView tvTelephone;
    @Bind(R.id.about_us_iv_linkedin) ImageView ivLinkedIn;
    @Bind(R.id.about_us_tv_linkedin) TextView tvLinkedIn;
    @Bind(R.id.about_us_iv_youtube) ImageView ivYouTube;
    @Bind(R.id.about_us_tv_youtube) TextView tvYouTube;
    @Bind(R.id.about_us_rootView) View rootView;

    /**
     * A new presenter is created in each onCreateView and destroyed in onDestroyView, so it exists
     * only while the view does.
     */
    AboutUsPresenter presenter;
    CompanyImagesPagerAdapter adapter;
    UserRepository userRepository;
    ShowError showError;
    ShareOptionsDialogFragment shareDialog;
    /**
     * Holds only the most recent social-network dialog, which is the only one closePendingDialogs
     * can cancel.
     */
    AlertDialog dialog;
    /**
     * Set by showCompany and read by showShareAppDialog. If showCompany has not run yet, the share
     * dialog receives null.
     */
    ShareAppInfo shareappinfo;

    /**
     * Each tap handler ignores its View argument and only forwards the event to the presenter,
     * which owns the decision about what happens next.
     */
    @OnClick({ R.id.about_us_btn_timetable })
    public void onClickTimetable(View v) {
        presenter.onTimetableClicked();
    }

    @OnClick({ R.id.about_us_tv_instagram, R.id.about_us_iv_instagram })
    public void onClickInstagram(View v) {
        presenter.onInstagramClicked();
    }

    @OnClick({ R.id.about_us_tv_facebook, R.id.about_us_iv_facebook })
    public void onClickFacebook(View v) {
        presenter.onFacebookButtonClicked();
    }

    @OnClick({ R.id.about_us_iv_twitter, R.id.about_us_tv_twitter })
    public void onClickTwitter(View v) {
        presenter.onTwitterButtonClicked();
    }

    @OnClick({ R.id.about_us_iv_linkedin, R.id.about_us_tv_linkedin })
    public void onClickLinkedIn(View v) {
        presenter.onLinkedInButtonClicked();
    }

    @OnClick({ R.id.about_us_iv_googleplus, R.id.about_us_tv_googleplus })
    public void onClickGooglePlus(View v) {
        presenter.onGooglePlusButtonClicked();
    }

    @OnClick({ R.id.about_us_iv_youtube, R.id.about_us_tv_youtube })
    public void onClickYouTube(View v) {
        presenter.onYouTubeButtonClicked();
    }

    @OnClick(R.id.about_us_tv_text)
    public void onAboutUsTextClicked(View view) {
        presenter.onAboutUsTextClicked();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup below uses bound fields such as rootView, so it comes after this call. The
        // view this call returns is the one handed back.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // The platform level is passed in as a plain int, so the presenter reads it from its
        // constructor argument rather than from Build.
        presenter = new AboutUsPresenter(getContext(), userRepository, new ResolveColorAndroidImpl(),
                Build.VERSION.SDK_INT);
        // View and navigator are set before initialize, so any callback the presenter makes while
        // starting up reaches this fragment.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The presenter is made with the view, so it is released with it; a view made again gets a
        // new one.
        presenter.destroy();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override public void showImages(List<CImage> images) {
        // Each call builds a new adapter and replaces the pager's previous one. A tap on an image
        // goes back to the presenter, which can then call navigateToZoomableImageScreen.
        adapter = new CompanyImagesPagerAdapter(getContext(), images, new CompanyImagesPagerAdapter.Listener() {
            @Override public void onImageClicked(CImage image) {
                presenter.onImageClicked(image);
            }
        });
        viewPager.setAdapter(adapter);
    }

    @Override public void hideImageGallery() {
        viewPager.setVisibility(View.GONE);
    }

    /**
     * Does the same as showScheduleButton: the timetable label and its button are shown together.
     */
    @Override public void showScheduleWidgets() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }

    @Override public void showScheduleDialogUsingDesign(Company company, Design design) {
        ScheduleDialogFragment dialogFragment = ScheduleDialogFragment.newInstance(company, design);
        // The dialog is shown on the activity's framework FragmentManager and tagged with its full
        // class name.
        dialogFragment.show(getActivity().getFragmentManager(), ScheduleDialogFragment.class.getName());
    }

    @Override public void showError(String message) {
        // Goes through the snackbar implementation built on rootView in onCreateView.
        showError.showError(message);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void tintOpeningSchedule(int color) {
        tvTimetable.setTextColor(color);
    }

    @Override public void showScheduleButton() {
        tvTimetable.setVisibility(View.VISIBLE);
        btnTimetable.setVisibility(View.VISIBLE);
    }

    @Override public void hideScheduleButton() {
        tvTimetable.setVisibility(View.GONE);
        btnTimetable.setVisibility(View.GONE);
    }

    /*
     *  Company Info label
     */
    @Override public void updateCompanyInfoFont(String titleFontName) {
        tvCompanyInfo.setFont(titleFontName);
    }

    /**
     * The one title colour is applied to both the company info text and the biography.
     */
    @Override public void updateCompanyInfoColor(int titleColor) {
        tvCompanyInfo.setTextColor(titleColor);
        tvCompanyBiography.setTextColor(titleColor);
    }

    /**
     * Biography
     */
    @Override public void showCompanyBiography(Company company, Design design) {
        // Only the biography text is used here, and design is not read. Showing or hiding the
        // label is left to showBiographyLabel and hideBiographyLabel.
        tvCompanyBiography.setText(company.getBiography());
    }

    @Override public void showBiographyLabel() {
        tvCompanyBiography.setVisibility(View.VISIBLE);
    }

    @Override public void hideBiographyLabel() {
        tvCompanyBiography.setVisibility(View.GONE);
    }

    /**
     * Fields
     */

    @Override public void showAddressField(String text) {
        // Each show...Field method makes its text row visible and fills it. The icon for the same
        // row is shown separately by its tint...Icon method.
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(text);
    }

    @Override public void showEmailField(String text) {
        tvEmail.setVisibility(View.VISIBLE);
        tvEmail.setText(text);
    }

    @Override public void showWebField(String text) {
        tvWeb.setVisibility(View.VISIBLE);
        tvWeb.setText(text);
    }

    @Override public void showTelephoneField(String text) {
        tvTelephone.setVisibility(View.VISIBLE);
        tvTelephone.setText(text);
    }

    @Override public void showLinkedInField(String text) {
        tvLinkedIn.setVisibility(View.VISIBLE);
        tvLinkedIn.setText(text);
    }

    @Override public void showGooglePlusField(String text) {
        tvGooglePlus.setVisibility(View.VISIBLE);
        tvGooglePlus.setText(text);
    }

    @Override public void showInstagramField(String text) {
        tvInstagram.setVisibility(View.VISIBLE);
        tvInstagram.setText(text);
    }

    @Override public void showTwitterField(String text) {
        tvTwitter.setVisibility(View.VISIBLE);
        tvTwitter.setText(text);
    }

    @Override public void showFacebookField(String text) {
        tvFacebook.setVisibility(View.VISIBLE);
        tvFacebook.setText(text);
    }

    @Override public void showYouTubeField(String text) {
        tvYouTube.setVisibility(View.VISIBLE);
        tvYouTube.setText(text);
    }

    /**
     * Images
     */
    @Override public void tintAddressIcon(String rgb) {
        // Here the icon is made visible before tinting, while the other tint methods do it after.
        // So if rgb cannot be parsed, this icon is left visible and untinted, whereas the others
        // stay hidden.
        ivAddress.setVisibility(View.VISIBLE);
        tintImage(ivAddress, rgb);
    }

    @Override public void tintEmailIcon(String rgb) {
        tintImage(ivEmail, rgb);
        ivEmail.setVisibility(View.VISIBLE);
    }

    @Override public void tintWebIcon(String rgb) {
        tintImage(ivWeb, rgb);
        ivWeb.setVisibility(View.VISIBLE);
    }

    @Override public void tintTelephoneIcon(String rgb) {
        tintImage(ivTelephone, rgb);
        ivTelephone.setVisibility(View.VISIBLE);
    }

    @Override public void tintLinkedInIcon(String rgb) {
        tintImage(ivLinkedIn, rgb);
        ivLinkedIn.setVisibility(View.VISIBLE);
    }

    @Override public void tintGooglePlusIcon(String rgb) {
        tintImage(ivGooglePlus, rgb);
        ivGooglePlus.setVisibility(View.VISIBLE);
    }

    @Override public void tintInstagramIcon(String rgb) {
        tintImage(ivInstagram, rgb);
        ivInstagram.setVisibility(View.VISIBLE);
    }

    @Override public void tintTwitterIcon(String rgb) {
        tintImage(ivTwitter, rgb);
        ivTwitter.setVisibility(View.VISIBLE);
    }

    @Override public void tintFacebookIcon(String rgb) {
        tintImage(ivFacebook, rgb);
        ivFacebook.setVisibility(View.VISIBLE);
    }

    @Override public void tintYouTubeIcon(String rgb) {
        tintImage(ivYouTube, rgb);
        ivYouTube.setVisibility(View.VISIBLE);
    }

    /**
     * Social Network
     */
    @Override public void showSocialNetworkDialog(String title, String text, final String url) {
        // The url is captured by the positive button's listener and reaches the presenter only if
        // the user accepts. The negative button has no listener and just closes the dialog.
        dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onSocialNetworkDialogAccepted(url);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        // The dialog is kept in the field so closePendingDialogs can cancel it. A later call
        // replaces the reference with the new dialog.
        dialog.show();
    }

    @Override public void closePendingDialogs() {
        // The field is null until the first social-network dialog is built, so this check keeps
        // the cancel from throwing.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * User Interface
     */
    @Override public void showCompany(Company company, Design design) {
        // Example: name N, address A and email E give the text N, a blank line, A, a blank line,
        // E. By Java string concatenation, a null part shows as the word null.
        tvCompanyInfo.setText(company.getName() + "\n\n" + company.getAddress() + "\n\n" + company.getEmail());
        // Built from the company name and address. showShareAppDialog depends on this object, so
        // showCompany has to run before it.
        shareappinfo = new ShareAppInfo(company.getName(), company.getAddress());
    }

    /**
     * Share App Functions
     */
    @Override
    public void showShareAppDialog() {
        // Each listener callback passes the share info back to the presenter, which may then call
        // one of the share methods below. Cancelling is reported to the presenter as well.
        shareDialog = ShareOptionsDialogFragment.newInstance(shareappinfo);
        shareDialog.setListener(new AbsShareOptionsDialog.Listener() {
            @Override
            public void onWhatsAppClicked(ShareAppInfo p) {
                presenter.onShareWhatsAppSelected(p);
            }

            @Override
            public void onFacebookClicked(ShareAppInfo p) {
                presenter.onShareFacebookSelected(p);
            }

            @Override
            public void onTwitterClicked(ShareAppInfo p) {
                presenter.onShareTwitterSelected(p);
            }

            @Override
            public void onCanceled() {
                presenter.onShareDialogCanceled();
            }

            @Override
            public void onOtherClicked(ShareAppInfo post) {
                presenter.onShareOtherSelected(post);
            }
        });
        // Shown on the activity's framework FragmentManager under the dialog's simple class name.
        // The field keeps it so closeShareDialog can dismiss it later.
        shareDialog.show(getActivity().getFragmentManager(), ShareOptionsDialogFragment.class.getSimpleName());
    }

    @Override
    public void closeShareDialog() {
        // Nothing happens if the share dialog was never shown, or if the activity's destruction has
        // already removed it.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
        }
    }

    /*
        Render helper functions
     */
    @SuppressLint("NewApi") private void tintImage(ImageView iv, String rgb) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else. ImageView.setImageTintList exists from API
        // 21 on, and the NewApi lint check is suppressed here.
        iv.setImageTintList(ColorStateList.valueOf(Color.parseColor(rgb)));
        // SRC_IN keeps the icon's shape from its alpha and fills it with the tint. For example,
        // #FF0000 draws a solid red icon whatever its original colours were.
        iv.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void shareOnWhatsApp(ShareAppInfo shareAppInfo) {
        // The three app-specific share methods differ only in the package name they pass to
        // ActivityHelper. shareOnOthers calls a separate helper that takes no package.
        ActivityHelper.launchShareAppIntent(getContext(), "com.whatsapp", shareAppInfo.getTitle(),
                shareAppInfo.getText());
    }

    @Override
    public void shareOnFacebook(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(), "com.facebook.katana", shareAppInfo.getTitle(),
                shareAppInfo.getText());
    }

    @Override
    public void shareOnTwitter(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntent(getContext(), "com.twitter.android", shareAppInfo.getTitle(),
                shareAppInfo.getText());
    }

    @Override
    public void shareOnOthers(ShareAppInfo shareAppInfo) {
        ActivityHelper.launchShareAppIntentOthers(getContext(), shareAppInfo.getTitle(),
                shareAppInfo.getText());
    }

    @Override public void navigateToZoomableImageScreen(ArrayList<String> images, int selectedIndex) {
        // Passes the image list and the start index, taken from the presenter, to the full-screen
        // pager activity.
        ShowImagesPagerActivity.open(getActivity(), images, selectedIndex);
    }

    @Override public void openBrowser(String url) {
        // The url here can be the one captured in showSocialNetworkDialog, which the presenter
        // receives when the user accepts.
        ActivityHelper.launchBrowserToUrl(getActivity(), url);
    }
}
