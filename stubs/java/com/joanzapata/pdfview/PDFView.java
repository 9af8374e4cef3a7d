// Stand-in for android-pdfview (not served by any registry): renders the first page of a PDF file with the
// platform's PdfRenderer, reports the page count, and reports a file that fails to load as error code -1.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

public class PDFView extends ImageView {
    public interface OnErrorListener {
        void onError(int errorCode);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public void load() {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                int count = renderer.getPageCount();
                if (count > 0) {
                    try (PdfRenderer.Page page = renderer.openPage(0)) {
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        setImageBitmap(bitmap);
                    }
                }
                if (onPageChangeListener != null) onPageChangeListener.onPageChanged(count > 0 ? 1 : 0, count);
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(-1);
            }
        }
    }
}
