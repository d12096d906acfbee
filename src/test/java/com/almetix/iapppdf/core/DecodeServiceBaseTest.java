/*
 * Checks DecodeServiceBase's cache of rendered pages, using small PDFs read through the TestPdf
 * shadows. Pages decode asynchronously, so each check waits on a latch until every requested page
 * has called back before it inspects getCached.
 */
package com.almetix.iapppdf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.almetix.iapppdf.TestPdf;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestPdf.ShadowPdfRenderer.class, TestPdf.ShadowPage.class})
public class DecodeServiceBaseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The latch counts one per requested page, and the test fails if any callback is still missing
    // after 10 s; the bitmaps handed to the callbacks are not used.
    private static void render(final DecodeServiceBase ds, final int... pages) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(pages.length);
        for (final int page : pages) {
            ds.decodePage(page, 100, 100, null, new DecodeServiceBase.DecodeCallback() {
                @Override
                public void decodeComplete(final int pageIndex, final Bitmap bitmap) {
                    done.countDown();
                }
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void renderedPagesStayCachedUntilTheirPageOrTheDocumentChanges() throws Exception {
        final File pdf = TestPdf.write(tmp.newFile("a.pdf"), new float[] {300, 300}, new float[] {300, 300});
        final DecodeServiceBase ds = new DecodeServiceBase(new MuPdfContext());
        ds.open(pdf.getPath(), "");
        render(ds, 0, 1);
        // The cached entry is found by page index and the width 100 that was asked for.
        assertEquals(100, ds.getCached(0, 100).getWidth());

        // an edit on the first page: only its rendering is dropped
        ds.invalidatePage(0);
        assertNull(ds.getCached(0, 100));
        assertNotNull(ds.getCached(1, 100));

        // a document opened in its place never shows the old one's pages
        ds.open(TestPdf.write(tmp.newFile("b.pdf"), new float[] {300, 300}, new float[] {300, 300}).getPath(), "");
        assertNull(ds.getCached(1, 100));
    }
}
