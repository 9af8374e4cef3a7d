// Stand-in for android-pdfview (not served by any registry): counts a PDF file's pages, renders the first one with
// the platform's PdfRenderer where the platform has it, and reports a file that is no PDF as error code -1.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
            int count;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) throw new IOException("not a PDF: " + file);
                count = text.split("/Type\\s*/Page(?!s)", -1).length - 1;
            } catch (IOException e) {
                if (onErrorListener != null) onErrorListener.onError(-1);
                return;
            }
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(0)) {
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                setImageBitmap(bitmap);
            } catch (Throwable e) {
                // a host without the platform's PDF engine (the JVM tests run on) shows the page count alone
            }
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(count > 0 ? 1 : 0, count);
        }
    }
}
