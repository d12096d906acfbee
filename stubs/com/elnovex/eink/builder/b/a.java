// Stand-in for com.elnovex.eink.builder.b.a of the ink engine (came without source): reads and
// writes the node tree of an ink document. Each node is written as its class name, its
// attributes (class name and value), its own data (strokes, text, sound path, picture as PNG,
// canvas size) and then its children.
package com.elnovex.eink.builder.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.eink.c.AttrValue;
import com.elnovex.eink.c.n;
import com.elnovex.eink.data.c_2;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.j;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.p;
import com.elnovex.epen.Strokes;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ListIterator;

public class a {
    private static final int MAGIC = 0x494e4b31; // "INK1"
    private static final String PKG = "com.elnovex.eink.";

    private RectF mMargins;

    /** Page margins; they are kept on every loaded layer as its padding (c.n). */
    public void a(int left, int top, int right, int bottom) {
        mMargins = new RectF(left, top, right, bottom);
    }

    /** Reads the file into the (empty) document. */
    public void a(com.elnovex.eink.builder.c.b in, m document) throws IOException {
        DataInputStream din = in.b();
        try {
            if (din.readInt() != MAGIC)
                throw new IOException("not an ink document");
            readAttrs(din, document);
            int count = din.readInt();
            for (int i = 0; i < count; i++)
                document.children().a(readNode(din));
        } finally {
            din.close();
        }
        if (mMargins != null) {
            ListIterator<g> it = document.a_();
            while (it.hasNext()) {
                g layer = it.next();
                if (layer instanceof c_2)
                    layer.a(new n(new RectF(mMargins)));
            }
        }
    }

    /** Writes the document. */
    public void a(m document, com.elnovex.eink.builder.c.c out) throws IOException {
        DataOutputStream dout = out.a();
        try {
            dout.writeInt(MAGIC);
            writeAttrs(dout, document);
            writeChildren(dout, document);
        } finally {
            dout.close();
        }
    }

    private void writeChildren(DataOutputStream out, d_2 parent) throws IOException {
        out.writeInt(parent.children().b());
        ListIterator<g> it = parent.a_();
        while (it.hasNext())
            writeNode(out, it.next());
    }

    private void writeNode(DataOutputStream out, g node) throws IOException {
        out.writeUTF(node.getClass().getName().substring(PKG.length()));
        writeAttrs(out, node);
        if (node instanceof p) {
            Strokes s = ((p) node).a();
            out.writeInt(s.getStrokeCount());
            for (int i = 0; i < s.getStrokeCount(); i++)
                out.writeInt(s.getStrokeStart(i));
            float[] pts = s.getPoints();
            float[] ps = s.getPressures();
            long[] ts = s.getEventTimes();
            out.writeInt(ps.length);
            for (int i = 0; i < ps.length; i++) {
                out.writeFloat(pts[2 * i]);
                out.writeFloat(pts[2 * i + 1]);
                out.writeFloat(ps[i]);
                out.writeLong(ts[i]);
            }
        } else if (node instanceof com.elnovex.eink.data.b.a) {
            out.writeUTF(((com.elnovex.eink.data.b.a) node).a());
        } else if (node instanceof com.elnovex.eink.data.b_2) {
            String path = ((com.elnovex.eink.data.b_2) node).a();
            out.writeUTF(path == null ? "" : path);
        } else if (node instanceof j) {
            Bitmap bmp = ((j) node).b();
            if (bmp == null) {
                out.writeInt(0);
            } else {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
                out.writeInt(png.size());
                png.writeTo(out);
            }
        } else if (node instanceof c_2) {
            out.writeFloat(((c_2) node).a());
            out.writeFloat(((c_2) node).b());
        }
        if (node instanceof d_2)
            writeChildren(out, (d_2) node);
    }

    private g readNode(DataInputStream in) throws IOException {
        String name = in.readUTF();
        g node;
        try {
            Class<?> cls = Class.forName(PKG + name);
            if (!g.class.isAssignableFrom(cls))
                throw new IOException("not a node class: " + name);
            node = (g) cls.newInstance();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("unknown node class: " + name);
        }
        readAttrs(in, node);
        if (node instanceof p) {
            int strokes = in.readInt();
            int[] starts = new int[strokes];
            for (int i = 0; i < strokes; i++)
                starts[i] = in.readInt();
            int count = in.readInt();
            Strokes s = new Strokes();
            int next = 0;
            for (int i = 0; i < count; i++) {
                float x = in.readFloat(), y = in.readFloat(), pr = in.readFloat();
                long t = in.readLong();
                if (next < strokes && starts[next] == i) {
                    s.moveTo(x, y, pr, t);
                    next++;
                } else
                    s.lineTo(x, y, pr, t);
            }
            ((p) node).a(s);
        } else if (node instanceof com.elnovex.eink.data.b.a) {
            ((com.elnovex.eink.data.b.a) node).a(in.readUTF());
        } else if (node instanceof com.elnovex.eink.data.b_2) {
            String path = in.readUTF();
            ((com.elnovex.eink.data.b_2) node).a(path.length() == 0 ? null : path);
        } else if (node instanceof j) {
            int len = in.readInt();
            if (len > 0) {
                byte[] png = new byte[len];
                in.readFully(png);
                ((j) node).a(BitmapFactory.decodeByteArray(png, 0, len));
            }
        } else if (node instanceof c_2) {
            float w = in.readFloat(), h = in.readFloat();
            ((c_2) node).a(w, h);
        }
        if (node instanceof d_2) {
            int count = in.readInt();
            for (int i = 0; i < count; i++)
                ((d_2) node).children().a(readNode(in));
        }
        return node;
    }

    // Attribute values: 'I' integer, 'F' float, 'S' string, 'B' boolean, 'M' matrix, 'R' rect.
    private void writeAttrs(DataOutputStream out, g node) throws IOException {
        java.util.List<AttrValue> attrs = node.attrs();
        out.writeInt(attrs.size());
        for (AttrValue v : attrs) {
            out.writeUTF(v.getClass().getName().substring(PKG.length()));
            Object o = v.getValue();
            if (o instanceof Integer) {
                out.writeByte('I');
                out.writeInt((Integer) o);
            } else if (o instanceof Float) {
                out.writeByte('F');
                out.writeFloat((Float) o);
            } else if (o instanceof String) {
                out.writeByte('S');
                out.writeUTF((String) o);
            } else if (o instanceof Boolean) {
                out.writeByte('B');
                out.writeBoolean((Boolean) o);
            } else if (o instanceof Matrix) {
                out.writeByte('M');
                float[] f = new float[9];
                ((Matrix) o).getValues(f);
                for (float x : f)
                    out.writeFloat(x);
            } else if (o instanceof RectF) {
                out.writeByte('R');
                RectF r = (RectF) o;
                out.writeFloat(r.left);
                out.writeFloat(r.top);
                out.writeFloat(r.right);
                out.writeFloat(r.bottom);
            } else {
                out.writeByte('N');
            }
        }
    }

    private void readAttrs(DataInputStream in, g node) throws IOException {
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int type = in.readByte();
            Object value;
            Class<?> argType;
            switch (type) {
            case 'I': value = Integer.valueOf(in.readInt()); argType = Integer.class; break;
            case 'F': value = Float.valueOf(in.readFloat()); argType = float.class; break;
            case 'S': value = in.readUTF(); argType = String.class; break;
            case 'B': value = Boolean.valueOf(in.readBoolean()); argType = null; break;
            case 'M': {
                float[] f = new float[9];
                for (int k = 0; k < 9; k++)
                    f[k] = in.readFloat();
                Matrix mx = new Matrix();
                mx.setValues(f);
                value = mx;
                argType = Matrix.class;
                break;
            }
            case 'R':
                value = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
                argType = RectF.class;
                break;
            default:
                value = null;
                argType = null;
            }
            AttrValue attr = makeAttr(name, argType, value);
            if (attr != null)
                node.a(attr);
        }
    }

    private static AttrValue makeAttr(String name, Class<?> argType, Object value) {
        try {
            Class<?> cls = Class.forName(PKG + name);
            if (argType == null) {
                return (AttrValue) cls.newInstance();
            }
            Constructor<?> ctor;
            try {
                ctor = cls.getConstructor(argType);
            } catch (NoSuchMethodException e) {
                ctor = cls.getConstructor(argType == Integer.class ? int.class : argType);
            }
            return (AttrValue) ctor.newInstance(value);
        } catch (Exception e) {
            // An attribute this version does not know is left out.
            return null;
        }
    }
}
