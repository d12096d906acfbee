// Part of the stand-in for the ink engine's renderer (com.elnovex.eink.b.c; came without
// source): lays out a text block. Paragraphs are stacked, their items (characters, handwritten
// words, the items of spans) flow left to right and wrap at the block's inner width. Every line
// has the block's line height; the block's scroll offset (c.t) moves the content up.
package com.elnovex.eink.b;

import android.graphics.Paint;
import android.graphics.RectF;

import com.elnovex.eink.c.i;
import com.elnovex.eink.c.n;
import com.elnovex.eink.c.t;
import com.elnovex.eink.c.y;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.o;
import com.elnovex.eink.data.p;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

final class TextLayout {
    static final float DEFAULT_TEXT_SIZE = 30f;
    static final float MIN_LINE_HEIGHT = 40f;

    final Map<g, RectF> rects = new IdentityHashMap<g, RectF>();
    final List<a_2> lines = new ArrayList<a_2>();
    final float lineHeight;
    final float textSize;
    final float contentHeight;

    TextLayout(com.elnovex.eink.data.b.c block, Paint paint) {
        y size = block.b(y.class);
        textSize = size != null && size.a() > 0 ? size.a() : DEFAULT_TEXT_SIZE;
        lineHeight = Math.max(MIN_LINE_HEIGHT, textSize * 1.3f);
        paint.setTextSize(textSize);

        i layout = block.b(i.class);
        RectF box = layout != null && layout.a() != null ? layout.a() : new RectF(0, 0, 768, lineHeight);
        n padding = block.b(n.class);
        RectF pad = padding != null && padding.a() != null ? padding.a() : new RectF();
        t scroll = block.b(t.class);
        float left = box.left + pad.left;
        float right = Math.max(left + textSize, box.right - pad.right);
        float top = box.top + pad.top + (scroll != null ? scroll.a() : 0f);
        float y = top;

        ListIterator<g> paras = block.a_();
        while (paras.hasNext()) {
            g para = paras.next();
            List<g> items = new ArrayList<g>();
            flatten(para, items);
            float x = left;
            a_2 line = new a_2();
            RectF paraRect = new RectF(left, y, right, y + lineHeight);
            for (g item : items) {
                float w = width(item, paint);
                if (x + w > right && line.b() > 0) {
                    lines.add(line);
                    line = new a_2();
                    x = left;
                    y += lineHeight;
                }
                RectF r = new RectF(x, y, x + w, y + lineHeight);
                rects.put(item, r);
                paraRect.union(r);
                line.list().add(item);
                x += w;
            }
            lines.add(line);
            rects.put(para, paraRect);
            if (para instanceof d_2)
                spans((d_2) para);
            y += lineHeight;
        }
        contentHeight = y - top;
        rects.put(block, new RectF(box));
    }

    /** Spans get the union of their items. */
    private void spans(d_2 para) {
        ListIterator<g> it = para.a_();
        while (it.hasNext()) {
            g child = it.next();
            if (child instanceof o) {
                RectF r = null;
                ListIterator<g> sub = ((o) child).a_();
                while (sub.hasNext()) {
                    RectF cr = rects.get(sub.next());
                    if (cr == null)
                        continue;
                    if (r == null)
                        r = new RectF(cr);
                    else
                        r.union(cr);
                }
                if (r != null)
                    rects.put(child, r);
            }
        }
    }

    private static void flatten(g para, List<g> out) {
        if (!(para instanceof d_2))
            return;
        ListIterator<g> it = ((d_2) para).a_();
        while (it.hasNext()) {
            g child = it.next();
            if (child instanceof o)
                flatten(child, out);
            else
                out.add(child);
        }
    }

    private float width(g item, Paint paint) {
        if (item instanceof com.elnovex.eink.data.b.a) {
            String s = ((com.elnovex.eink.data.b.a) item).a();
            return Math.max(1f, paint.measureText(s == null ? "" : s));
        }
        if (item instanceof com.elnovex.eink.data.i) {
            p strokes = ((com.elnovex.eink.data.i) item).a();
            if (strokes != null && !strokes.a().isEmpty()) {
                RectF b = strokes.a().getBounds(new RectF());
                float h = Math.max(1f, b.height());
                return Math.max(textSize / 2f, b.width() * (lineHeight * 0.8f / h));
            }
        }
        return textSize;
    }
}
