/*
 * Opens small PDFs in a bare subclass of IAppPDFActivity on a 320×470 dp screen, through the
 * TestPdf shadows, and checks page sizes, layout, paging, rendering, zoom limits, remembered
 * position and open failures. The static failures list carries the viewer's exception callbacks to
 * the tests: open clears it, and shown polls until pages appear, a failure is recorded or time
 * runs out, so asserts run after the background open has finished.
 */
package com.almetix.iapppdf.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.almetix.iapppdf.TestPdf;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.core.AbstractViewController;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.models.DocumentModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// the page geometry below is worked out for a small phone screen
@Config(qualifiers = "w320dp-h470dp", shadows = {TestPdf.ShadowPdfRenderer.class, TestPdf.ShadowPage.class})
public class PdfViewerTest {

    /** Why the last document did not open. */
    static final List<String> failures = new ArrayList<String>();

    /** The viewer as the app's PDF screen sets it up: page view in a full-screen container. */
    public static class Viewer extends IAppPDFActivity {
        @Override
        protected void onCreateImpl(final Bundle savedState) {
            super.onCreateImpl(savedState);
            // Each callback appends one word, so a test compares the whole list, for example
            // "[password]".
            mupdfExceptionListener = new OnMuPdfExceptionListener() {
                @Override
                public void onMuPdfPasswordException() {
                    failures.add("password");
                }

                @Override
                public void onMuPdfFileDamageException() {
                    failures.add("damaged");
                }

                @Override
                public void onMuPdfFileFormatException() {
                    failures.add("format");
                }
            };
            final FrameLayout container = new FrameLayout(this);
            setContentView(container);
            initPDFView(container);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Intent intent(final File pdf) {
        // A file URI with ACTION_VIEW and ONLYREAD set to true.
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).putExtra("ONLYREAD", true);
    }

    /** Waits until the viewer shows its document or has failed to open it. */
    private static ActivityController<Viewer> shown(final ActivityController<Viewer> c) throws Exception {
        final long end = System.currentTimeMillis() + 10000;
        // Stops at the first of three: the document has pages, a failure was recorded, or 10 s
        // have passed; the last idle runs work posted at that moment.
        while (c.get().getPageCount() == 0 && failures.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static ActivityController<Viewer> open(final File pdf) throws Exception {
        failures.clear();
        return shown(Robolectric.buildActivity(Viewer.class, intent(pdf)).setup());
    }

    @Test
    public void opensPagesOfTheirOwnSizeRendersAPageAndTurnsToIt() throws Exception {
        // A4 portrait with its top-left quarter filled, A4 landscape with its bottom-right
        // quarter filled, a small square
        final File pdf = TestPdf.write(tmp.newFile("three.pdf"),
                new float[] {595, 842, 0, 421, 297, 421},
                new float[] {842, 595, 421, 0, 421, 297},
                new float[] {300, 300});
        final Viewer v = open(pdf).get();
        final List<String> told = new ArrayList<String>();
        v.setOnPageChangeListener(new IAppPDFActivity.OnPageChangeListener() {
            @Override
            public void onPageChange(final String number) {
                told.add(number);
            }
        });

        assertEquals(3, v.getPageCount());
        final DecodeServiceBase ds = v.getController().getDecodeService();
        assertEquals(842, ds.getPageInfo(1).width);
        assertEquals(595, ds.getPageInfo(1).height);
        assertEquals(300, ds.getPageInfo(2).height);
        // pages fill the view width, each keeping its own proportions, one below the other
        final DocumentModel dm = v.getController().getDocumentModel();
        final RectF p1 = dm.getPageObject(0).getBounds(1f);
        final RectF p2 = dm.getPageObject(1).getBounds(1f);
        final int viewWidth = v.view.getWidth();
        assertTrue(viewWidth > 0);
        assertEquals(viewWidth, p2.width(), 0.5f);
        // A page keeps its proportions at the view width: if the view were 320 px wide, the
        // 842×595 page would be about 226 px high.
        assertEquals(viewWidth * 595f / 842f, p2.height(), 0.5f);
        assertTrue(p2.top > p1.bottom);
        assertEquals(0, v.getCurrentPageNo());

        v.jumpToPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, v.getCurrentPageNo());
        // The listener gets the 1-based number as a string, so jumping to index 1 reports "2".
        assertEquals("[2]", told.toString());

        final Bitmap page2 = v.pageToBitmap(1);
        assertEquals(Math.round(p2.width()), page2.getWidth());
        final int w = page2.getWidth();
        final int h = page2.getHeight();
        // The rectangle at x 421, y 0, size 421×297 flips to the bottom-right quarter, so the
        // point three quarters across and down is black while the two upper points stay white.
        assertEquals(Color.BLACK, page2.getPixel(w * 3 / 4, h * 3 / 4));
        assertEquals(Color.WHITE, page2.getPixel(w / 4, h / 4));
        assertEquals(Color.WHITE, page2.getPixel(w * 3 / 4, h / 4));
    }

    @Test
    public void pagesFitTheChosenSideAndZoomWidensTheScrollRange() throws Exception {
        // A 300×900 page taller than the screen and an 842×595 page wider than it.
        final Viewer v = open(TestPdf.write(tmp.newFile("fit.pdf"),
                new float[] {300, 900}, new float[] {842, 595})).get();
        final ViewerActivityController c = v.getController();
        final AbstractViewController layout = c.getDocumentController();
        final int w = v.view.getWidth();
        final int h = v.view.getHeight();

        // AUTO: a tall page fits the view height and is centred, a wide page fits the width
        c.getBookSettings().pageAlign = PageAlign.AUTO;
        layout.updateLayout();
        final RectF tall = c.getDocumentModel().getPageObject(0).getBounds(1f);
        final RectF wide = c.getDocumentModel().getPageObject(1).getBounds(1f);
        assertEquals(h, tall.height(), 0.5f);
        // The tall page is scaled to height h, making it h/3 wide and centred: with w 320 and h
        // 470 it is about 157 wide and starts near 82.
        assertEquals((w - h / 3f) / 2, tall.left, 0.5f);
        assertEquals(w, wide.width(), 0.5f);
        final float docHeight = wide.bottom;
        // Vertical range is the document's bottom minus the view height; at zoom 1 nothing scrolls
        // sideways.
        assertEquals(Math.round(docHeight - h), layout.getMaxScrollY(), 1);
        assertEquals(0, layout.getMaxScrollX());

        v.setPageZoom(2f);
        // At zoom 2 the content doubles, so the horizontal range becomes 2w minus w, which is w.
        assertEquals(Math.round(2 * docHeight - h), layout.getMaxScrollY(), 1);
        assertEquals(w, layout.getMaxScrollX());
        v.setPageZoom(20f);
        // A zoom of 20 is clamped to the maximum of 8.
        assertEquals(8f, c.getZoomModel().getZoom(), 0f);
    }

    @Test
    public void aDocumentReopensAtThePageItWasLeftOn() throws Exception {
        final File pdf = TestPdf.write(tmp.newFile("again.pdf"),
                new float[] {595, 842}, new float[] {595, 842}, new float[] {595, 842});
        final ActivityController<Viewer> first = open(pdf);
        // Index 2 is the third page; destroying the activity lets that position be saved.
        first.get().jumpToPage(2);
        first.pause().stop().destroy();

        // read before the page view has its size
        final ActivityController<Viewer> early =
                shown(Robolectric.buildActivity(Viewer.class, intent(pdf)).create().start().postCreate(null));
        early.resume().visible();
        assertEquals(2, early.get().getCurrentPageNo());
        early.pause().stop().destroy();

        // the page view gets its size while the document is being read
        final ActivityController<Viewer> resized = Robolectric.buildActivity(Viewer.class, intent(pdf)).create();
        final DocumentModel before = resized.get().getController().getDocumentModel();
        resized.start().postCreate(null);
        final long end = System.currentTimeMillis() + 10000;
        while (resized.get().getController().getDocumentModel() == before && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        Thread.sleep(100);
        resized.get().view.getView().layout(0, 0, 320, 400);
        assertEquals(2, shown(resized).get().getCurrentPageNo());
    }

    @Test
    public void theAppIsToldWhyADocumentDidNotOpen() throws Exception {
        // A missing file is reported as damaged; the appended /Encrypt trailer makes the reader
        // throw SecurityException, reported as password; a text file fails the header check and is
        // reported as format.
        open(new File(tmp.getRoot(), "missing.pdf"));
        assertEquals("[damaged]", failures.toString());

        final File locked = TestPdf.write(tmp.newFile("locked.pdf"), new float[] {595, 842});
        TestPdf.encrypt(locked);
        open(locked);
        assertEquals("[password]", failures.toString());

        final File text = tmp.newFile("notes.pdf");
        final java.io.FileWriter fw = new java.io.FileWriter(text);
        fw.write("meeting notes, not a PDF");
        fw.close();
        open(text);
        assertEquals("[format]", failures.toString());
    }
}
