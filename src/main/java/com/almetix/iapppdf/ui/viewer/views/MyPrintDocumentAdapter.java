/*
 * Feeds the Android print framework a PDF built from the hosting activity's page bitmaps. onLayout
 * runs an AsyncTask that stores the new PrintAttributes and reports a document of pageCount pages.
 * onWrite then builds a PrintedPdfDocument from those stored attributes, so it relies on onLayout
 * having run first. The requested pages are drawn in onPreExecute on the UI thread, the document
 * is written to the framework's descriptor in the background, and the pages actually drawn are
 * reported back as merged ranges. Each task ties the framework's CancellationSignal to its own
 * cancel, which sends the outcome to the cancelled callback instead.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.util.SparseIntArray;

import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MyPrintDocumentAdapter，主要用于pdf文件的打印
 */
@TargetApi(19)
public class MyPrintDocumentAdapter extends PrintDocumentAdapter {
    public static final String TAG = "PageShowActivity";
    /**
     * Result codes passed from doInBackground to reportLayout; the write task declares its own
     * copies with the same values.
     */
    private static final int RESULT_FAILURE = 1;
    private static final int RESULT_SUCCESS = 2;
    public PrintedPdfDocument myPdfDocument;
    /**
     * Total page count, fixed at construction; it sets the count reported by onLayout, bounds the
     * page loop in onWrite and chooses the drawing mode in drawPage.
     */
    private int pageCount;
    /**
     * Replaced on every layout pass and read when onWrite creates its PDF document.
     */
    private PrintAttributes printAttributes;
    private IAppPDFActivity activity;

    public MyPrintDocumentAdapter(IAppPDFActivity activity, int _pageCount) {
        this.pageCount = _pageCount;
        this.activity = activity;
    }

    @Override
    public void onLayout(final PrintAttributes oldAttributes, final PrintAttributes newAttributes, final CancellationSignal cancellationSignal, final LayoutResultCallback callback, final Bundle bundle) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected void onPreExecute() {
                // Registered before the background work starts, so a framework cancel calls
                // cancel(true), and AsyncTask then calls onCancelled instead of onPostExecute.
                cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        cancel(true);
                    }
                });

                printAttributes = newAttributes;
            }

            @Override
            protected Integer doInBackground(Void... params) {
                try {
                    for (int i = 0; i < pageCount; i++) {
                        if (isCancelled()) {
                            // A cancelled task goes to onCancelled, so this null never reaches
                            // reportLayout.
                            return null;
                        }
                        advance();
                    }

                } catch (Exception e) {
                    // Any exception from the loop is reported as a layout failure with no message.
                    return RESULT_FAILURE;
                }

                return RESULT_SUCCESS;
            }

            private void advance() throws Exception {

            }

            @Override
            protected void onPostExecute(Integer result) {
                reportLayout(result);
            }

            protected void reportLayout(Integer result) {
                switch (result) {
                    case RESULT_FAILURE:
                        callback.onLayoutFailed(null);
                        break;

                    case RESULT_SUCCESS:
                        PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_view.pdf")
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .setPageCount(pageCount).build();

                        // The false argument is the changed flag, telling the framework the layout
                        // did not change.
                        callback.onLayoutFinished(info, false);
                        break;
                }
            }

            @Override
            protected void onCancelled(Integer result) {
                reportCancelled(result);
            }

            protected void reportCancelled(Integer result) {
                callback.onLayoutCancelled();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    @Override
    public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor outputFileDescriptor, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {
        new AsyncTask<Void, Void, Integer>() {
            private static final int RESULT_FAILURE = 1;
            private static final int RESULT_SUCCESS = 2;
            private final SparseIntArray pages = new SparseIntArray();
            // Created when onWrite builds the task, from the attributes stored by the latest
            // onLayout.
            private final PrintedPdfDocument pdfDocument = new PrintedPdfDocument(activity, printAttributes);

            @Override
            protected void onPreExecute() {
                cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        cancel(true);
                    }
                });

                // Drawing happens here on the UI thread, before doInBackground runs; only pages
                // inside a requested range are started, drawn and finished.
                for (int i = 0; i < pageCount; i++) {

                    if (isCancelled()) {
                        return;
                    }

                    if (containsPage(pageRanges, i)) {

                        // Keys run 0, 1, 2 in drawing order and values are page numbers, so
                        // valueAt visits page numbers in ascending order, as toPageRanges needs.
                        pages.append(pages.size(), i);
                        PdfDocument.Page page = pdfDocument.startPage(i);

                        drawPage(page, i);

                        pdfDocument.finishPage(page);
                    }
                }
            }

            protected Integer doInBackground(Void... params) {
                try {

                    // The whole document is written in one call, and only an IOException is
                    // reported as a failure.
                    pdfDocument.writeTo(new FileOutputStream(outputFileDescriptor.getFileDescriptor()));
                } catch (IOException ioe) {
                    return RESULT_FAILURE;
                }

                return RESULT_SUCCESS;
            }

            @Override
            protected void onPostExecute(Integer result) {
                reportWrite(result);
            }

            protected void reportWrite(Integer result) {

                switch (result) {
                    case RESULT_FAILURE:
                        callback.onWriteFailed(null);
                        break;

                    case RESULT_SUCCESS:
                        // Reports the pages actually drawn rather than echoing the requested
                        // ranges.
                        PageRange[] writtenPages = toPageRanges(pages);
                        callback.onWriteFinished(writtenPages);
                        break;
                }

                // Closed after both success and failure; the cancel path closes it in
                // reportWriteCancelled.
                pdfDocument.close();
            }

            @Override
            protected void onCancelled(Integer result) {
                reportWriteCancelled(result);
            }

            protected void reportWriteCancelled(Integer result) {
                callback.onWriteCancelled();
                pdfDocument.close();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Merges ascending page numbers into contiguous ranges; values 0, 1, 2, 5, 7, 8 become [0-2],
     * [5-5] and [7-8]. A repeated number, with a gap of 0, is absorbed into the current range. The
     * local pageCount counts the collected pages and hides the field.
     */
    private PageRange[] toPageRanges(SparseIntArray pages) {
        List<PageRange> result = new ArrayList<PageRange>();
        final int pageCount = pages.size();

        for (int i = 0; i < pageCount; i++) {

            int start = pages.valueAt(i);
            int end = start;

            // The inner loop advances the outer index, so merged pages are not visited again as
            // new range starts.
            while (i + 1 < pageCount && pages.valueAt(i + 1) - end <= 1) {
                int next = pages.valueAt(i + 1);
                i++;
                end = next;
            }

            result.add(new PageRange(start, end));
        }

        PageRange[] pageRanges = new PageRange[result.size()];
        result.toArray(pageRanges);
        return pageRanges;
    }

    /**
     * Both ends are inclusive, so PageRange.ALL_PAGES, which spans 0 to Integer.MAX_VALUE, matches
     * every page; an empty array matches none.
     */
    private boolean containsPage(PageRange[] pageRanges, int page) {
        for (int i = 0; i < pageRanges.length; i++) {
            if (page >= pageRanges[i].getStart() && page <= pageRanges[i].getEnd()) {
                return true;
            }
        }

        return false;
    }

    private void drawPage(PdfDocument.Page page, int index) {
        Canvas canvas = page.getCanvas();

        Bitmap bmp = null;

        // For documents of more than two pages each bitmap is stretched to the full page size
        // without keeping its aspect ratio; shorter documents take the fitted path below.
        if (pageCount > 2) {
            bmp = activity.pageToBitmap(index);
            canvas.drawBitmap(bmp, null, new Rect(0, 0, page.getInfo().getPageWidth(), page.getInfo().getPageHeight()), null);
        } else {

            // scale the page bitmap to fit the canvas, centred
            bmp = activity.getPageScaleBitmap(index, 2);
            float canvasW = canvas.getWidth();
            float canvasH = canvas.getHeight();
            // Worked example: a canvas of 612 × 792 and a bitmap of 1224 × 1000 give scale
            // min(0.5, 0.792) = 0.5, drawn at 612 × 500 with left 0, top 146, right 612 and bottom
            // 646.
            float scale = Math.min(canvasW / bmp.getWidth(), canvasH / bmp.getHeight());
            float left = canvasW / 2 - bmp.getWidth() * scale / 2;
            float top = canvasH / 2 - bmp.getHeight() * scale / 2;
            float right = canvasW / 2 + bmp.getWidth() * scale / 2;
            float bottom = canvasH / 2 + bmp.getHeight() * scale / 2;
            RectF rf = new RectF(left, top, right, bottom);
            canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), rf, null);

        }
        // The bitmap is recycled once drawn, so whatever the activity returned cannot be used
        // again afterwards.
        if (bmp != null && !bmp.isRecycled()) bmp.recycle();
        System.gc();

    }
}
