// Stand-in for com.elnovex.eink.b.g of the ink engine (came without source): hit testing and
// selection over the rendered document.
package com.elnovex.eink.b;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.elnovex.eink.c.z;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.k;

import java.util.ListIterator;

public class g {
    /** Node filter used by selection and search. */
    public interface a {
        boolean onSelect(com.elnovex.eink.data.g node);
    }

    private final c mRenderer;

    public g(c renderer) {
        mRenderer = renderer;
    }

    /** Total transform of the node: the product of its own and its ancestors' transforms. */
    public Matrix a(com.elnovex.eink.data.g node, boolean includeSelf) {
        Matrix m = new Matrix();
        com.elnovex.eink.data.g n = includeSelf ? node : (node == null ? null : node.e());
        for (; n != null; n = n.e()) {
            z t = n.b(z.class);
            if (t != null && t.a() != null)
                m.postConcat(t.a());
        }
        return m;
    }

    /** Topmost node under the point (document coordinates) accepted by the filter. */
    public com.elnovex.eink.data.g a(PointF point, g.a filter) {
        com.elnovex.eink.data.d_2 root = mRenderer.root();
        return root == null ? null : hit(root, point, filter);
    }

    /** Topmost node inside parent under the point accepted by the filter. */
    public com.elnovex.eink.data.g a(com.elnovex.eink.data.g parent, PointF point, g.a filter) {
        return parent instanceof d_2 ? hit((d_2) parent, point, filter) : null;
    }

    private com.elnovex.eink.data.g hit(d_2 parent, PointF pt, g.a filter) {
        ListIterator<com.elnovex.eink.data.g> it = parent.a_();
        while (it.hasNext())
            it.next();
        while (it.hasPrevious()) {
            com.elnovex.eink.data.g child = it.previous();
            if (child instanceof d_2) {
                com.elnovex.eink.data.g found = hit((d_2) child, pt, filter);
                if (found != null)
                    return found;
            }
            if ((filter == null || filter.onSelect(child)) && mRenderer.a(child, true).contains(pt.x, pt.y))
                return child;
        }
        return null;
    }

    /** Nodes accepted by the filter whose bounds intersect the rectangle. */
    public k a(RectF rect, g.a filter) {
        a_2 out = new a_2();
        d_2 root = mRenderer.root();
        if (root != null)
            collect(root, rect, filter, out);
        return out;
    }

    /** Nodes accepted by the filter that lie mostly (over half their area) in the rectangle. */
    public k b(RectF rect, g.a filter) {
        a_2 out = new a_2();
        d_2 root = mRenderer.root();
        if (root != null)
            collect(root, rect, filter, out, true);
        return out;
    }

    private boolean mostlyIn(com.elnovex.eink.data.g node, RectF rect) {
        RectF b = mRenderer.a(node, true);
        RectF in = new RectF();
        if (!in.setIntersect(b, rect))
            return false;
        float area = b.width() * b.height();
        return area <= 0 || in.width() * in.height() * 2 > area;
    }

    private void collect(d_2 parent, RectF rect, g.a filter, a_2 out) {
        collect(parent, rect, filter, out, false);
    }

    private void collect(d_2 parent, RectF rect, g.a filter, a_2 out, boolean mostly) {
        ListIterator<com.elnovex.eink.data.g> it = parent.a_();
        while (it.hasNext()) {
            com.elnovex.eink.data.g child = it.next();
            boolean hit = mostly ? mostlyIn(child, rect) : a(child, rect);
            if ((filter == null || filter.onSelect(child)) && hit)
                out.list().add(child);
            else if (child instanceof d_2)
                collect((d_2) child, rect, filter, out, mostly);
        }
    }

    /** Whether the node's bounds intersect the rectangle. */
    public boolean a(com.elnovex.eink.data.g node, RectF rect) {
        RectF b = mRenderer.a(node, true);
        return RectF.intersects(b, rect) || rect.contains(b);
    }

    /** Whether the node, mapped by the matrix, touches the region. */
    public boolean a(com.elnovex.eink.data.g node, Region region, Matrix matrix) {
        RectF b = mRenderer.a(node, true);
        if (matrix != null)
            matrix.mapRect(b);
        android.graphics.Rect r = new android.graphics.Rect();
        b.roundOut(r);
        return !region.quickReject(r) && new Region(region).op(r, Region.Op.INTERSECT);
    }
}
