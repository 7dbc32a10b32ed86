/*
 * Shows one notification, which can carry a title, text, an image and a PDF. onCreate builds a
 * NotificationDetailPresenter from the user repository and from file-check, PDF-folder and colour
 * helpers. It then registers this activity as view and navigator, initialises the presenter and
 * passes it the intent together with the platform SDK level. The presenter calls back to render
 * the text and image, tint the toolbar, download or render the PDF, and offer an out-of-memory
 * dialog or an external viewer. The PDF adapter and the dialog are kept in fields so onDestroy can
 * close and dismiss them.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckFileImpl;
import com.valteno.creatuaplicacion.datasource.device.GetPdfFolderImpl;
import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NotificationDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.progressbuttonview.ProgressButtonView;

import java.io.File;

public class NotificationDetailActivity extends BaseActivity
        implements NotificationDetailPresenter.MVPView, NotificationDetailPresenter.Navigator {

    @Bind(R.id.notification_detail_rootView)
    View rootView;

    @Bind(R.id.notification_detail_tv_title)
    TextView tvTitle;

    @Bind(R.id.notification_detail_tv_text)
    TextView tvText;

    @Bind(R.id.notification_detail_pdfViewPager)
    PDFViewPager pdfViewPager;

    @Bind(R.id.notification_detail_imageView)
    ImageView imageView;

    @Bind(R.id.notification_detail_btn_open_pdf)
    ProgressButtonView btnOpenInExternalEditor;

    /**
     * Replaced each time a PDF is rendered or finishes downloading; onDestroy closes whichever
     * adapter is attached to the pager at that point.
     */
    PDFPagerAdapter adapter;
    /**
     * The last out-of-memory dialog shown; it is held so onDestroy can dismiss it rather than
     * leave a window tied to a destroyed activity.
     */
    AlertDialog mDialog;
    ShowError showError;
    NotificationDetailPresenter presenter;

    UserRepository userRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This comes after super.onCreate because it reads the bound rootView field.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getApplicationContext());

        // Setup domain presenter
        presenter = new NotificationDetailPresenter(this,
                userRepository,
                new CheckFileImpl(getApplicationContext()),
                new GetPdfFolderImpl(getApplicationContext()),
                new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The SDK level travels with the extras, so any version-dependent choice is made inside
        // the presenter.
        presenter.onExtrasReceived(getIntent(), Build.VERSION.SDK_INT);
    }

    /**
     * Resolves path inside the app's PDF directory and starts a download only when no file exists
     * there. On success the downloaded file is shown in the pager.
     */
    @Override public void loadPdfIfNecessary(String path) {
        // The cast requires the application object to be an App, which is what supplies
        // getPdfDirectory.
        App app = (App) getApplicationContext();
        File f = new File(app.getPdfDirectory(), path);

        if (!f.exists()) {
            DownloadFile dlf = new DownloadFileUrlConnectionImpl(this, new Handler(),
                    new DownloadFile.Listener() {
                        @Override public void onSuccess(String url, String destinationPath) {
                            // Same three steps as renderPdf: build an adapter on the saved file,
                            // attach it to the pager, then make the pager visible.
                            adapter = new PDFPagerAdapter(NotificationDetailActivity.this, destinationPath);
                            pdfViewPager.setAdapter(adapter);
                            pdfViewPager.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed download reaches the user as the exception's message, shown
                            // in the red snackbar.
                            showError(e.getMessage());
                        }

                        // Progress callbacks are ignored, so nothing on screen shows download
                        // progress.
                        @Override
                        public void onProgressUpdate(int progress, int total) {
                        }
                    });

            // The notification's own file, from the same root as its image, is written to f's
            // absolute path, inside the PDF directory.
            dlf.download(String.format("%s%s", "http://admin.example/peticiones/", path), f.getAbsolutePath());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Closing the adapter that is attached releases the open PDF. The null check covers
        // screens where no PDF was ever shown.
        if(pdfViewPager.getAdapter() != null) {
            ((PDFPagerAdapter)pdfViewPager.getAdapter()).close();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void showNotificationTitle(String title) {
        tvTitle.setText(title);
    }

    @Override public void showNotificationDate(String date) {
        // The date goes into the toolbar subtitle rather than into a text view.
        toolbar.setSubtitle(date);
    }

    /**
     * Here the colour fills the toolbar background. Icon and text colours arrive separately,
     * through updateToolbarIconColor and updateToolbarTextColor.
     */
    @Override public void tintToolbar(int resolvedColor) {
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    /**
     * Opening a large PDF can exhaust memory. The error is caught and handed to the presenter
     * together with the path, instead of ending the activity.
     */
    @Override public void renderPdf(String path) {
        try {
            adapter = new PDFPagerAdapter(this, path);
            pdfViewPager.setAdapter(adapter);
            pdfViewPager.setVisibility(View.VISIBLE);
        } catch(OutOfMemoryError e) {
            presenter.onPdfOutOfMemoryError(path, e);
        }
    }

    /**
     * Cancel only closes the dialog, while Yes passes the same path to
     * presenter.onOutOfMemoryDialogAccepted. The dialog is stored in mDialog so onDestroy can
     * dismiss it.
     */
    @Override public void showOutOfMemoryDialog(String path) {
        mDialog = new AlertDialog.Builder(this)

                .setTitle(R.string.oom_title)
                .setMessage(getString(R.string.pdf_oom_error_param, path))

                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, null)

                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int which) {
                        presenter.onOutOfMemoryDialogAccepted(path);
                    }
                })

                // finish dialog creation process
                .create();

        mDialog.show();

    }

    /**
     * FileProvider turns the file into a content URI under the authority package name plus
     * ".files". That authority must match a declared provider whose paths cover the file, or
     * getUriForFile throws. The read-grant flag lets the receiving viewer open the file, and
     * NO_HISTORY keeps that viewer out of the back stack. startActivity throws if no installed app
     * handles application/pdf.
     */
    @Override public void openPdfWithExternalEditor(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".files", file), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * A button click goes through ActivityHelper.launchPdfIntent with the path captured here, not
     * through openPdfWithExternalEditor.
     */
    @Override public void showOpenPdfButton(String pdfPath) {
        btnOpenInExternalEditor.setVisibility(View.VISIBLE);
        btnOpenInExternalEditor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityHelper.launchPdfIntent(NotificationDetailActivity.this, pdfPath);
            }
        });
    }

    /**
     * This also writes the title, so tvTitle can be set both here and by showNotificationTitle.
     */
    @Override public void renderText(String title, String text) {
        tvTitle.setText(title);
        tvText.setText(text);
    }

    @Override public void updateToolbarTextFont(String headerFontName) {
        setToolbarTextFont(headerFontName);
    }

    @Override public void updateToolbarTextColor(int resolvedColor) {
        setToolbarTextColor(resolvedColor);
    }

    @Override public void updateToolbarIconColor(int resolvedColor) {
        tintToolbarIcon(resolvedColor);
    }

    @Override public void showNotificationReadMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces the base toolbar title with a fixed string resource.
     */
    @Override protected String getToolbarTitle() {
        return getString(R.string.notification);
    }

    @Override public void renderImage(CNotification notification) {
        // The same fixed remote base used for the PDF download, with the notification's path
        // appended.
        String url = String.format("%s%s", "http://admin.example/peticiones/", notification.getPath());

        // The launcher icon serves both as the placeholder and as the error image.
        Picasso.with(this)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imageView);
    }

}
