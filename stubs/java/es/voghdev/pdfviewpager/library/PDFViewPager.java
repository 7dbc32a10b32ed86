// Stand-in for PdfViewPager's PDFViewPager (es.voghdev.pdfviewpager; the library is not served here),
// written from the app's calls (setAdapter with a PDFPagerAdapter, getAdapter): here a plain list
// that shows the PDF's pages one under another.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PDFViewPager extends ListView {

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
