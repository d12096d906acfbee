/*
 * Hosts a ScrawlView in a Robolectric activity, laid out at 300 by 300 px, and sends it whole
 * strokes of touch events with a chosen tool type. It then checks the ScrawlBoard for stored
 * points, exported pixels, which tools may write and what the eraser removes. Native graphics mode
 * is needed for exportBitmap to draw real pixels the assertions can read.
 */
package com.elnovex.epen.scrawl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The scrawl pad: a view fed touch events that keeps the strokes on its board. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrawlViewTest {
    private ScrawlView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ScrawlView(activity);
        activity.setContentView(view);
        // Measure and layout are called by hand so the view has a 300 px size without a real frame
        // pass.
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 300, 300);
    }

    /** A stroke through the points (x0, y0, x1, y1, ...) by the given tool: down, moves, up. */
    private void stroke(int tool, float... xy) {
        // xy holds coordinate pairs: the first pair is DOWN, the last is UP and any between are
        // MOVE. With a single pair, only DOWN is sent.
        int last = xy.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties() };
            props[0].toolType = tool;
            MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
            coords[0].x = xy[2 * i];
            coords[0].y = xy[2 * i + 1];
            coords[0].pressure = 1f;
            // All events share down time 1000, with event times 10 ms apart and one pointer at
            // pressure 1.
            view.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + 10 * i, action, 1, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        }
    }

    @Test
    public void stylusStrokeStaysOnTheBoardAndExportsAndFingersAreNotTaken() {
        stroke(MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 150, 100, 250, 100);

        ScrawlBoard board = view.getBoard();
        assertEquals(1, board.size());
        // The points come back exactly as sent, with none added or merged for this straight
        // stroke.
        assertArrayEquals(new float[] { 50, 100, 150, 100, 250, 100 }, board.getAllStrokes()[0].getData().getPoints(), 0f);
        Bitmap bitmap = board.exportBitmap(new Rect(0, 0, 300, 300));
        assertTrue("ink on the stroke", Color.alpha(bitmap.getPixel(150, 100)) > 0);
        // (150, 200) is 100 px below the stroke, far beyond any pen width.
        assertEquals("nothing away from it", 0, Color.alpha(bitmap.getPixel(150, 200)));

        // the default pen tip writes with a stylus only
        stroke(MotionEvent.TOOL_TYPE_FINGER, 50, 200, 250, 200);
        assertEquals(1, board.size());
    }

    @Test
    public void eraserRemovesOnlyTheStrokesItTouches() {
        stroke(MotionEvent.TOOL_TYPE_STYLUS, 50, 100, 250, 100);
        // its bounds reach into the eraser's, its line passes above it
        stroke(MotionEvent.TOOL_TYPE_STYLUS, 100, 20, 200, 90);

        stroke(MotionEvent.TOOL_TYPE_ERASER, 150, 80, 150, 120, 150, 150);

        ScrawlBoard board = view.getBoard();
        assertEquals(1, board.size());
        // The survivor is the second stroke, whose first y is 20.
        assertEquals(20f, board.getAllStrokes()[0].getData().getPoints()[1], 0f);
        assertTrue(board.isDataChanged());
    }
}
