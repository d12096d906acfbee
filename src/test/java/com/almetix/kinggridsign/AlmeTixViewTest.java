/*
 * Drives AlmeTixView with synthetic single-pointer touch events and reads the strokes back through
 * getVertorInfo as text, one vector per stroke separated by ';'. The tests cover undo and redo,
 * the handwrite bounds and lock, the eraser, and the mapping from view pixels to page units. setUp
 * gives each test a new view with a red pen of size 4.
 */
package com.almetix.kinggridsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlmeTixViewTest {

    private AlmeTixView pad;

    @Before
    public void setUp() {
        pad = new AlmeTixView(RuntimeEnvironment.getApplication());
        pad.setPenColor(Color.RED);
        pad.setPenSize(4f);
    }

    private void touch(final int action, final float x, final float y) {
        final long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, and the event is recycled after dispatch because
        // obtain takes it from the pool.
        final MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        pad.onTouchEvent(e);
        e.recycle();
    }

    /** A straight stroke from (x1, y1) to (x2, y2). */
    private void stroke(final float x1, final float y1, final float x2, final float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /** The strokes as page vectors at scale 1 (view and page units alike, y unchanged). */
    private String strokes() {
        // Here 1 px is 1 unit and both origins are 0, but y points up, so a view y of 10 comes out
        // as -10, as the assertions expect.
        return pad.getVertorInfo(100, 1f, 1f, 100f, 0f, 0f, 0f, 0f, 1f, 0);
    }

    private static int count(final String vectors) {
        // The empty check is needed because splitting "" yields one element, not zero.
        return vectors.isEmpty() ? 0 : vectors.split(";").length;
    }

    @Test
    public void undoTakesBackTheLastStrokeRedoRestoresItAndANewStrokeEndsRedo() {
        stroke(10, 10, 50, 10);
        stroke(10, 60, 50, 60);
        final String both = strokes();

        pad.undo();
        assertEquals(1, count(strokes()));
        assertTrue(strokes().contains("10.0 -10.0,50.0 -10.0"));
        pad.redo();
        assertEquals(both, strokes());

        pad.undo();
        // A new stroke after undo ends the redo history, so the redo below does nothing. What
        // remains is the first stroke and this one, with no trace of the y = 60 stroke.
        stroke(70, 70, 90, 90);
        pad.redo();
        assertEquals(2, count(strokes()));
        assertTrue(strokes().contains("90.0 -90.0"));
        assertTrue(!strokes().contains("-60.0"));
    }

    @Test
    public void strokesAreTakenOnlyInsideTheWritingAreaAndNotWhileLocked() {
        pad.setHandwriteBounds(Collections.singletonList(new Rect(0, 0, 100, 100)));
        // A stroke that starts outside every bounds rectangle is dropped entirely.
        stroke(150, 150, 180, 180);
        assertTrue(pad.isEmpty());
        stroke(20, 20, 40, 40);
        assertEquals(1, count(strokes()));

        pad.lockView();
        stroke(30, 30, 60, 60);
        assertEquals(1, count(strokes()));
        pad.unLockView();
        stroke(30, 30, 60, 60);
        assertEquals(2, count(strokes()));
    }

    @Test
    public void eraserRemovesOnlyTheTouchedStroke() {
        stroke(10, 10, 50, 10);
        stroke(10, 80, 50, 80);
        pad.setErasureMode(true);
        // The tap is 2 px from the second stroke's end at (50, 80) and 70 px below the first
        // stroke's line, so only the second stroke is erased.
        touch(MotionEvent.ACTION_DOWN, 50, 82);
        touch(MotionEvent.ACTION_UP, 50, 82);

        assertEquals(1, count(strokes()));
        assertTrue(strokes().contains("50.0 -10.0"));
    }

    @Test
    public void vectorsAreInPageUnitsFromTheOriginWithYUp() {
        stroke(110, 300, 210, 250);
        // a 400 px wide view at zoom 2 shows a 200 pt page: 1 px = 0.25 pt; origin at the
        // lower left of the written area (100, 300) lands on the page at (20, 30)
        final String v = pad.getVertorInfo(400, 1f, 2f, 200f, 100f, 300f, 20f, 30f, 1f, 0);

        // Scale is 200 / (400 × 2) = 0.25. (110, 300) gives x = 10 × 0.25 + 20 = 22.5 and y = 0 ×
        // 0.25 + 30 = 30. (210, 250) gives 47.5 and 50 × 0.25 + 30 = 42.5. The pen size 4 scales
        // to 1.0.
        assertEquals("1.0,#FF0000,0:22.5 30.0,47.5 42.5", v);
    }
}
