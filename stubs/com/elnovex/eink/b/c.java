// Stand-in for com.elnovex.eink.b.c of the ink engine (came without source): renders the ink
// document on an android.graphics.Canvas. It keeps the view transform (document to view), the
// viewport, and computes node bounds; strokes are drawn through StrokesRenderer, pictures as
// bitmaps and text characters with a text paint.
package com.elnovex.eink.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.eink.c.i;
import com.elnovex.eink.c.y;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.o;
import com.elnovex.eink.data.p;

import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public class c implements com.elnovex.cache.Transform {
    private static final float DEFAULT_LINE_HEIGHT = 40f;

    private m mDocument;
    private final Matrix mViewTransform = new Matrix();
    private final Matrix mExportTransform = new Matrix();
    private final Matrix mPaintTransform = new Matrix();
    private final Rect mViewport = new Rect();
    private final Rect mWindow = new Rect();
    private int mViewWidth, mViewHeight, mDocWidth, mDocHeight;
    private float mDensity = 1f;
    private boolean mEnabled = true;
    private f mListener;
    private final g mSearcher = new g(this);
    private final Set<com.elnovex.eink.data.g> mHidden = new HashSet<com.elnovex.eink.data.g>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setDocument(m doc) {
        mDocument = doc;
        mHidden.clear();
        a((RectF) null);
    }

    public d_2 root() {
        return mDocument;
    }

    /** The searcher for hit tests and selection. */
    public g b() {
        return mSearcher;
    }

    public void a(f listener) {
        mListener = listener;
    }

    /** Asks for a redraw of the dirty area (document coordinates; null for all). */
    public void a(RectF dirty) {
        if (mListener != null && mEnabled)
            mListener.onInvalidate(dirty);
    }

    /** Redraws everything. */
    public void a() {
        a((RectF) null);
    }

    /** Enables or disables drawing. */
    public void a(boolean enabled) {
        mEnabled = enabled;
    }

    public void setViewTransform(Matrix m) {
        mViewTransform.set(m);
    }

    public void getViewTransform(Matrix out) {
        out.set(mViewTransform);
    }

    /** The inverse of the view transform: view to document coordinates. */
    public void getDocTransform(Matrix out) {
        if (!mViewTransform.invert(out))
            out.reset();
    }

    public void setExportTransform(Matrix m) {
        mExportTransform.set(m);
    }

    public void a(Matrix paintTransform) {
        mPaintTransform.set(paintTransform);
    }

    public void a(Rect viewport) {
        if (viewport != null)
            mViewport.set(viewport);
    }

    public void c(Rect windowBounds) {
        if (windowBounds != null)
            mWindow.set(windowBounds);
    }

    public void a(int w, int h) {
        mViewWidth = w;
        mViewHeight = h;
    }

    public void b(int w, int h) {
        mDocWidth = w;
        mDocHeight = h;
    }

    public void a(float density) {
        mDensity = density;
    }

    public void b(float density) {
        mDensity = density;
    }

    /** Shows (1) or hides (0) the nodes. */
    public void a(k nodes, Integer visible) {
        if (nodes == null)
            return;
        for (com.elnovex.eink.data.g n : nodes.c()) {
            if (visible != null && visible.intValue() == 0)
                mHidden.add(n);
            else
                mHidden.remove(n);
        }
    }

    /** The render node of a document node. */
    public b b(com.elnovex.eink.data.g node) {
        if (node instanceof p)
            return new com.elnovex.eink.b.a.e(this, (p) node);
        return new b(this, node);
    }

    /** The text block the node is laid out in, or null. */
    private static com.elnovex.eink.data.b.c blockOf(com.elnovex.eink.data.g node) {
        for (com.elnovex.eink.data.g n = node == null ? null : node.e(); n != null; n = n.e())
            if (n instanceof com.elnovex.eink.data.b.c)
                return (com.elnovex.eink.data.b.c) n;
        return null;
    }

    private TextLayout layout(com.elnovex.eink.data.b.c block) {
        return new TextLayout(block, mTextPaint);
    }

    /** Bounds of the node in its own coordinates. */
    RectF localBounds(com.elnovex.eink.data.g node, boolean includeContent) {
        com.elnovex.eink.data.b.c block = blockOf(node);
        if (block != null) {
            com.elnovex.eink.data.g slot = node;
            if (node instanceof p && node.e() instanceof com.elnovex.eink.data.i)
                slot = node.e();
            RectF laid = layout(block).rects.get(slot);
            return laid != null ? new RectF(laid) : new RectF();
        }
        RectF r = new RectF();
        i layout = node.b(i.class);
        if (layout != null && layout.a() != null)
            r.set(layout.a());
        if (node instanceof com.elnovex.eink.data.n) {
            RectF pb = new RectF();
            ((com.elnovex.eink.data.n) node).a().computeBounds(pb, true);
            union(r, pb);
        } else if (node instanceof p) {
            RectF sb = ((p) node).a().getBounds(new RectF());
            if (!((p) node).a().isEmpty()) {
                com.elnovex.eink.c.r w = node.b(com.elnovex.eink.c.r.class);
                float hw = w == null ? 1f : w.a() / 2f;
                sb.inset(-hw, -hw);
                union(r, sb);
            }
        } else if (node instanceof com.elnovex.eink.data.j && ((com.elnovex.eink.data.j) node).b() != null && r.isEmpty()) {
            Bitmap bmp = ((com.elnovex.eink.data.j) node).b();
            r.set(0, 0, bmp.getWidth(), bmp.getHeight());
        }
        if (includeContent && node instanceof d_2) {
            ListIterator<com.elnovex.eink.data.g> it = ((d_2) node).a_();
            while (it.hasNext()) {
                com.elnovex.eink.data.g child = it.next();
                RectF cb = localBounds(child, true);
                z t = child.b(z.class);
                if (t != null && t.a() != null)
                    t.a().mapRect(cb);
                union(r, cb);
            }
        }
        return r;
    }

    private static void union(RectF r, RectF add) {
        if (add.isEmpty() && add.left == 0 && add.top == 0)
            return;
        if (r.isEmpty() && r.left == 0 && r.top == 0)
            r.set(add);
        else
            r.union(add);
    }

    /** Bounds of the node; in document coordinates when transformed. */
    public RectF a(com.elnovex.eink.data.g node, boolean transformed) {
        if (node == null)
            return new RectF();
        return b(node).a(transformed, true);
    }

    /** Outline of the node in document coordinates (its bounds for non-stroke nodes). */
    public android.graphics.Path a(com.elnovex.eink.data.g node) {
        android.graphics.Path path = new android.graphics.Path();
        if (node == null)
            return path;
        if (node instanceof p) {
            path.addPath(((com.elnovex.eink.b.a.e) b(node)).c().getOutline());
            path.transform(mSearcher.a(node, true));
        } else {
            path.addRect(a(node, true), android.graphics.Path.Direction.CW);
        }
        return path;
    }

    /** Gives the nodes of a text block a background colour (the selection highlight). */
    public void a(com.elnovex.eink.data.b.c block, k nodes, int color) {
        if (nodes == null)
            return;
        for (com.elnovex.eink.data.g n : nodes.c())
            n.a(new com.elnovex.eink.c.ae(color));
        a(block == null ? null : a(block, true));
    }

    /** Line layout of a text block. */
    public d a(com.elnovex.eink.data.b.c block) {
        TextLayout tl = layout(block);
        d out = new d(tl.lineHeight, tl.contentHeight);
        for (k line : tl.lines)
            out.add(line);
        return out;
    }

    /** Line layout of a span: one line with its items. */
    public d a(o span) {
        return lines(span);
    }

    private d lines(d_2 container) {
        float lh = DEFAULT_LINE_HEIGHT;
        y size = container.b(y.class);
        if (size != null)
            lh = Math.max(lh, size.a() * 1.3f);
        d out = new d(lh, lh);
        ListIterator<com.elnovex.eink.data.g> it = container.a_();
        boolean any = false;
        while (it.hasNext()) {
            com.elnovex.eink.data.g child = it.next();
            if (child instanceof d_2 && !(container instanceof o)) {
                out.add(((d_2) child).c());
                any = true;
            }
        }
        if (!any)
            out.add(new a_2(container.c()));
        return out;
    }

    /** Draws the document on the canvas with the view transform. */
    public void a(Canvas canvas) {
        if (mDocument == null || !mEnabled)
            return;
        canvas.save();
        canvas.concat(mViewTransform);
        drawChildren(canvas, mDocument);
        canvas.restore();
    }

    private void drawChildren(Canvas canvas, d_2 parent) {
        ListIterator<com.elnovex.eink.data.g> it = parent.a_();
        while (it.hasNext())
            drawNode(canvas, it.next());
    }

    private void drawNode(Canvas canvas, com.elnovex.eink.data.g node) {
        if (mHidden.contains(node))
            return;
        canvas.save();
        z t = node.b(z.class);
        if (t != null && t.a() != null)
            canvas.concat(t.a());
        if (node instanceof p) {
            ((com.elnovex.eink.b.a.e) b(node)).c().draw(canvas, null);
        } else if (node instanceof com.elnovex.eink.data.j) {
            Bitmap bmp = ((com.elnovex.eink.data.j) node).b();
            if (bmp != null) {
                i layout = node.b(i.class);
                RectF dst = layout != null && layout.a() != null ? layout.a() : new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
                canvas.drawBitmap(bmp, null, dst, null);
            }
        } else if (node instanceof com.elnovex.eink.data.n) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            com.elnovex.eink.c.g color = node.b(com.elnovex.eink.c.g.class);
            com.elnovex.eink.c.r width = node.b(com.elnovex.eink.c.r.class);
            paint.setColor(color != null ? color.a() : 0xff000000);
            paint.setStrokeWidth(width != null ? width.a() : 2f);
            canvas.drawPath(((com.elnovex.eink.data.n) node).a(), paint);
        } else if (node instanceof com.elnovex.eink.data.b.c) {
            drawTextBlock(canvas, (com.elnovex.eink.data.b.c) node);
            canvas.restore();
            return;
        }
        if (node instanceof d_2)
            drawChildren(canvas, (d_2) node);
        canvas.restore();
    }

    private void drawTextBlock(Canvas canvas, com.elnovex.eink.data.b.c block) {
        TextLayout tl = layout(block);
        RectF box = tl.rects.get(block);
        com.elnovex.eink.c.s background = block.b(com.elnovex.eink.c.s.class);
        if (background != null && box != null) {
            Paint bg = new Paint();
            bg.setColor(background.a());
            canvas.drawRect(box, bg);
        }
        canvas.save();
        if (box != null)
            canvas.clipRect(box);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (java.util.Map.Entry<com.elnovex.eink.data.g, RectF> en : tl.rects.entrySet()) {
            com.elnovex.eink.data.g item = en.getKey();
            RectF r = en.getValue();
            if (mHidden.contains(item))
                continue;
            com.elnovex.eink.c.ae mark = item.b(com.elnovex.eink.c.ae.class);
            if (mark != null && !(item instanceof d_2 && !(item instanceof com.elnovex.eink.data.i))) {
                Paint hp = new Paint();
                hp.setColor(mark.a());
                canvas.drawRect(r, hp);
            }
            if (item instanceof com.elnovex.eink.data.b.a) {
                com.elnovex.eink.c.g color = item.b(com.elnovex.eink.c.g.class);
                mTextPaint.setColor(color != null ? color.a() : 0xff000000);
                float baseline = r.top + (r.height() - (fm.descent - fm.ascent)) / 2f - fm.ascent;
                canvas.drawText(((com.elnovex.eink.data.b.a) item).a(), r.left, baseline, mTextPaint);
            } else if (item instanceof com.elnovex.eink.data.i) {
                p strokes = ((com.elnovex.eink.data.i) item).a();
                if (strokes == null || strokes.a().isEmpty())
                    continue;
                RectF sb = strokes.a().getBounds(new RectF());
                Matrix fit = new Matrix();
                RectF slot = new RectF(r);
                slot.inset(0, r.height() * 0.1f);
                fit.setRectToRect(sb, slot, Matrix.ScaleToFit.CENTER);
                canvas.save();
                canvas.concat(fit);
                com.elnovex.eink.b.a.e ren = (com.elnovex.eink.b.a.e) b(strokes);
                com.elnovex.epen.StrokesRenderer sr = ren.c();
                com.elnovex.eink.c.g color = item.b(com.elnovex.eink.c.g.class);
                if (color != null && strokes.b(com.elnovex.eink.c.g.class) == null)
                    sr.setColor(color.a());
                sr.draw(canvas, null);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    /** The document drawn into a bitmap of the area (view coordinates). */
    public Bitmap b(Rect area) {
        if (area == null || area.isEmpty())
            return null;
        Bitmap bmp = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.translate(-area.left, -area.top);
        canvas.concat(mExportTransform);
        boolean enabled = mEnabled;
        mEnabled = true;
        a(canvas);
        mEnabled = enabled;
        return bmp;
    }

    /** As b(Rect), scaled down to fit maxW x maxH. */
    public Bitmap a(Rect area, int maxW, int maxH) {
        Bitmap full = b(area);
        if (full == null || maxW <= 0 || maxH <= 0)
            return full;
        float s = Math.min(1f, Math.min(maxW / (float) full.getWidth(), maxH / (float) full.getHeight()));
        if (s >= 1f)
            return full;
        return Bitmap.createScaledBitmap(full, Math.max(1, (int) (full.getWidth() * s)), Math.max(1, (int) (full.getHeight() * s)), true);
    }
}
