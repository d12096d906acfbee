package com.elnovex.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.elnovex.eink.data.k;
import com.elnovex.eink.data.p;
import com.elnovex.widget.ui.CopyPasteAndExtendView;
import com.elnovex.widget.ui.PasteButtonView;
import com.elnovex.widget.ui.ScrawlOnlyUI;
import com.elnovex.widget.ui.TextBlockInputUI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The ink canvas as a page uses it: touch events in, the document and its export out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InkViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity;
    private InkView ink;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ink = newInkView();
    }

    private InkView newInkView() {
        InkView view = new InkView(activity);
        activity.setContentView(view);
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 400, 400);
        view.setScrawlUI();
        return view;
    }

    /** An ink view on a dialog over the activity, so it has a window of its own. */
    private InkView newInkViewInDialog() {
        Dialog dialog = new Dialog(activity);
        InkView view = new InkView(dialog.getContext());
        dialog.setContentView(view);
        dialog.show();
        ShadowLooper.idleMainLooper();
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 400, 400);
        view.setScrawlUI();
        return view;
    }

    /** One touch event of the given tool at (x, y). */
    static MotionEvent event(int action, float x, float y, int tool) {
        MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties() };
        props[0].toolType = tool;
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
        coords[0].x = x;
        coords[0].y = y;
        coords[0].pressure = 1f;
        return MotionEvent.obtain(1000, 1010, action, 1, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** A stroke through the points (x0, y0, x1, y1, ...): down, moves, up. */
    static void stroke(View view, int tool, float... xy) {
        int last = xy.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(event(action, xy[2 * i], xy[2 * i + 1], tool));
        }
    }

    private k strokes(InkView view) {
        return view.getInkData().a_(p.class);
    }

    @Test
    public void stylusStrokeIsStoredWithItsPointsAndExported() {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 150, 100, 250, 100);

        k strokes = strokes(ink);
        assertEquals(1, strokes.b());
        assertArrayEquals(new float[] { 50, 100, 150, 100, 250, 100 }, ((p) strokes.a(0)).a().getPoints(), 0f);

        Bitmap bitmap = ink.exportBitmap();
        assertTrue("ink on the stroke", Color.alpha(bitmap.getPixel(150, 100)) > 0);
        assertEquals("nothing away from it", 0, Color.alpha(bitmap.getPixel(150, 300)));
    }

    @Test
    public void undoTakesTheStrokeAwayAndRedoPutsItBack() {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 250, 100);

        ink.undo();
        assertEquals(0, strokes(ink).b());
        assertTrue(ink.canRedo());

        ink.redo();
        assertEquals(1, strokes(ink).b());
        assertFalse(ink.canRedo());
    }

    @Test
    public void clearingAChangedPageStillNeedsSaving() {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 250, 100);
        assertTrue(ink.isDataModeifed());

        ink.clear();
        assertTrue(ink.isDataModeifed());
    }

    @Test
    public void fingerWritesOnlyOnceFingersAreAccepted() {
        stroke(ink, MotionEvent.TOOL_TYPE_FINGER, 50, 100, 150, 100, 250, 100);
        assertEquals("stylus only by default", 0, strokes(ink).b());

        ink.setScrawlAccept(ScrawlOnlyUI.ACCEPT_FINGER | ScrawlOnlyUI.ACCEPT_STYLUS);
        stroke(ink, MotionEvent.TOOL_TYPE_FINGER, 50, 100, 150, 100, 250, 100);
        assertEquals(1, strokes(ink).b());
    }

    @Test
    public void eraserRemovesOnlyTheStrokeItCrosses() {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 250, 100);
        // inside the eraser path's bounding box, but away from the path itself
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 190, 60, 200, 60);

        stroke(ink, MotionEvent.TOOL_TYPE_ERASER, 100, 50, 200, 150, 200, 150);

        k left = strokes(ink);
        assertEquals(1, left.b());
        assertEquals(60f, ((p) left.a(0)).a().getPoints()[1], 0f);
    }

    @Test
    public void selectionTakesStrokesCrossedOrMostlyInside() {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 250, 100);

        assertEquals(1, ink.select(new RectF(0, 0, 100, 200), InkView.SELECT_INTERSECT).length);
        assertEquals(0, ink.select(new RectF(0, 0, 100, 200), InkView.SELECT_MOSTLY_IN).length);
        assertEquals(1, ink.select(new RectF(0, 0, 200, 200), InkView.SELECT_MOSTLY_IN).length);
        assertEquals(0, ink.select(new RectF(0, 150, 400, 200), InkView.SELECT_INTERSECT).length);
    }

    @Test
    public void savedPageLoadsBackAndABadFileKeepsThePage() throws Exception {
        stroke(ink, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 150, 100, 250, 100);
        File file = new File(tmp.getRoot(), "page.enote");
        assertTrue(ink.save(file.getPath()));

        InkView other = newInkView();
        assertTrue(other.load(file.getPath()));
        assertArrayEquals(new float[] { 50, 100, 150, 100, 250, 100 }, ((p) strokes(other).a(0)).a().getPoints(), 0f);

        File bad = tmp.newFile("bad.enote");
        FileOutputStream out = new FileOutputStream(bad);
        out.write("not an ink file".getBytes("UTF-8"));
        out.close();
        assertFalse(other.load(bad.getPath()));
        assertEquals(1, strokes(other).b());
    }

    /** The window a shown popup of the ink view was added to. */
    private static Object windowOf(PopupWindow popup) {
        return ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).token;
    }

    @Test
    public void popupButtonsOpenOnTheInkViewsOwnWindow() {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", "xyz"));
        InkView inDialog = newInkViewInDialog();
        inDialog.insertTextBlock(new RectF(20, 20, 380, 200), "abc");
        inDialog.getUI(TextBlockInputUI.class).doHandleLongEvent(new PointF(60, 40));
        ShadowLooper.idleMainLooper();

        PopupWindow paste = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(paste instanceof PasteButtonView && paste.isShowing());
        assertSame(inDialog.getWindowToken(), windowOf(paste));

        inDialog = newInkViewInDialog();
        stroke(inDialog, MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 150, 100, 250, 100);
        inDialog.setCopyPasteEnable(true);
        inDialog.setSelectedMode(true);
        stroke(inDialog, MotionEvent.TOOL_TYPE_STYLUS, 20, 50, 200, 120, 300, 160, 300, 160);
        ShadowLooper.idleMainLooper();

        PopupWindow copyBar = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(copyBar instanceof CopyPasteAndExtendView && copyBar.isShowing());
        assertSame(inDialog.getWindowToken(), windowOf(copyBar));
    }
}
