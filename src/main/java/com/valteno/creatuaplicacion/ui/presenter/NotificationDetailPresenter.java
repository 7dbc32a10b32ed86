/*
 * Shows one notification and marks it as read. initialize fetches the design and applies the
 * toolbar colour, text and icon colour, and font. onExtrasReceived looks up the notification by
 * the id in the intent, shows its title and date, and then renders it as a PDF, an image or text.
 * After that it marks the notification read, except for id 0. showPdf chooses between rendering a
 * file already on disk and asking the view to download one. If the view runs out of memory while
 * rendering, a dialog lets the user open the PDF in another app instead. The caller passes the SDK
 * level in, so this class never reads Build.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.CheckFile;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;

import java.io.File;

/**
 * Presenter for one notification: shows its text, image or PDF as its type says and marks it read
 * on the backend.
 */
public class NotificationDetailPresenter extends Presenter<NotificationDetailPresenter.MVPView, NotificationDetailPresenter.Navigator> {

    public interface Navigator extends AbsNavigator {
        void openPdfWithExternalEditor(String path);
    }

    public interface MVPView extends AbsMVPView {
        void tintToolbar(int resolvedColor);
        void updateToolbarTextColor(int resolvedColor);
        void updateToolbarIconColor(int resolvedColor);
        void updateToolbarTextFont(String headerFontName);
        void showNotificationTitle(String title);
        void showNotificationDate(String date);
        void renderText(String title, String text);
        void renderImage(CNotification notification);
        void renderPdf(String path);
        void loadPdfIfNecessary(String path);
        void showOpenPdfButton(String pdfPath);
        void showOutOfMemoryDialog(String path);
        void showNotificationReadMessage(String msg);
        void showError(String msg);
        void showNoInternetMessage();
    }

    Context context;
    UserRepository userRepository;
    /**
     * Together with getPdfFolder, decides whether a notification's PDF is already stored on the
     * device.
     */
    CheckFile checkFile;
    GetPdfFolder getPdfFolder;
    ResolveColor resolveColor;

    public NotificationDetailPresenter(Context context, UserRepository userRepository, CheckFile checkFile,
                                       GetPdfFolder getPdfFolder, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.checkFile = checkFile;
        this.getPdfFolder = getPdfFolder;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                if (design.hasHeaderColor()) {
                    view.tintToolbar(resolveColor.resolveColor(design.getHeaderColor()));
                }
                if (design.hasHeaderFontColor()) {
                    // One resolved font colour is used for both the toolbar text and its icon.
                    int fontColor = resolveColor.resolveColor(design.getHeaderFontColor());
                    view.updateToolbarTextColor(fontColor);
                    view.updateToolbarIconColor(fontColor);
                }
                if (design.hasHeaderFontName()) {
                    view.updateToolbarTextFont(design.getHeaderFontName());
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
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {}

    /**
     * The notification is looked up among those the list or a push has loaded.
     */
    public void onExtrasReceived(Intent intent, final int sdkVersion) {
        // A missing extra looks up id 0, the id the welcome notice uses.
        long id = intent.getLongExtra(CT.EXTRA_NOTIFICATION_ID, 0);
        userRepository.getNotificationById(id, new GetNotificationById.Listener() {
            @Override
            public void onSuccess(CNotification notification) {
                view.showNotificationTitle(notification.getTitle());
                // Pushed notifications carry no date.
                if (notification.getDate() > 0) {
                    view.showNotificationDate(DateUtil.formatDateSimple(notification.getDate()));
                }

                // PDF is checked before image, so a notification flagged as both is shown as a
                // PDF.
                if (notification.isTypePdf()) {
                    showPdf(notification, sdkVersion);
                } else if (notification.isTypeImage()) {
                    view.renderImage(notification);
                } else {
                    // Any type that is neither PDF nor image, including an unrecognised one, falls
                    // back to plain text.
                    view.renderText(notification.getTitle(), notification.getText());
                }

                // The welcome notice (id 0) exists only on this device.
                if (notification.getId() > 0) {
                    // Marking runs after rendering, so the content appears without waiting for the
                    // backend.
                    markAsRead(notification);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * A PDF already downloaded into the PDF folder is shown (PdfRenderer exists from Lollipop) and
     * offered to other apps; otherwise the view downloads the notification's file.
     */
    protected void showPdf(CNotification notification, int sdkVersion) {
        // The notification's path is resolved under the PDF folder; for example, folder /data/pdf
        // with path a.pdf gives /data/pdf/a.pdf.
        String localPath = new File(getPdfFolder.getPdfFolder(), notification.getPath()).getAbsolutePath();
        if (checkFile.exists(localPath)) {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                view.renderPdf(localPath);
            }
            // Below Lollipop, only this button appears, offering the stored file to other apps.
            view.showOpenPdfButton(localPath);
        } else {
            // The view gets the notification's own path, not the local one built above.
            view.loadPdfIfNecessary(notification.getPath());
        }
    }

    protected void markAsRead(final CNotification notification) {
        userRepository.markNotificationAsRead(notification, new MarkNotificationAsRead.Listener() {
            @Override
            public void onSuccess(CNotification result) {
                // Only the read flag is copied from the backend's answer onto the notification
                // already on screen.
                notification.setRead(result.isRead());
                view.showNotificationReadMessage(context.getString(R.string.notification_marked_read));
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * The view reports the path that failed to render; the presenter only asks the user through a
     * dialog.
     */
    public void onPdfOutOfMemoryError(String path, OutOfMemoryError error) {
        view.showOutOfMemoryDialog(path);
    }

    /**
     * Accepting hands the same path to an outside app instead of rendering it here.
     */
    public void onOutOfMemoryDialogAccepted(String path) {
        navigator.openPdfWithExternalEditor(path);
    }
}
