// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager; the library is not served
// here): downloads url into the file destinationPath and reports to its Listener.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
