/*
 * Converts between a Document tree and a graph built through h. getRootGraphicsNode turns the
 * first element of a Document into a root m holding one c_2 layer of p nodes. getStrokes(m, RectF,
 * RectF[]) walks that layer back into a Document, grouping p nodes by the area that covers more
 * than half of their bounds. Elements are keyed by numeric attribute ids: reading uses 48, 640,
 * 656 and 256, while writing also stores 624 and 512.
 */
package com.elnovex.utils;

import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.dom.ByteArrayValue;
import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.PathValue;
import com.elnovex.dom.StrokesValue;
import com.elnovex.dom.Value;
import com.elnovex.eink.c.r;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.c_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.h;
import com.elnovex.eink.data.j;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.p;
import com.elnovex.epen.Strokes;
import com.elnovex.util.ValueUtils;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Data utils to operate dom objects
 * @hide
 */
public final class DataUtils {
    public static final int UNKNOWN  = 0;
    public static final int STROKES = 1;
    public static final int IMAGE = 2;
    public static final int TEXT_BOX = 3;

    private DataUtils() {
    }
    
    /**
     * Tests p, then j, then c, so an object matching more than one type gets the first match.
     */
    public static int getDataType(Object obj) {
        if (obj instanceof p) {
            return STROKES;
        } else if (obj instanceof j) {
            return IMAGE;
        } else if (obj instanceof c) {
            return TEXT_BOX;
        } else {
            return UNKNOWN;
        }
    }
    
    /**
     * Returns null when there are no areas or the layer has no children; otherwise one list per
     * area, in the same order as areas, so list i pairs with areas[i]. Each p node's Strokes
     * bounds are mapped through its attached z, if any, before testing. A node joins every area
     * that holds most of it, so overlapping areas can each receive it.
     */
    private static ArrayList<ArrayList<p>> getLists(c_2 rootLayer, RectF[] areas) {
        ListIterator<g> nodes = rootLayer.a_();
        
        if (areas == null || areas.length == 0 || !nodes.hasNext()) {
            return null;
        }
        
        int size = areas.length;
        ArrayList<ArrayList<p>> lists = new ArrayList<ArrayList<p>>(size);
        for (int i = 0; i < size; i++) {
            lists.add(new ArrayList<p>());
        }
        
        RectF area = new RectF();
        RectF tmp = new RectF();
        while (nodes.hasNext()) {
            g node = nodes.next();
            if (!(node instanceof p)) {
                continue;
            }
            
            p data = (p)node;
            data.a().getBounds(area);
            z matrix = (z)data.b(z.class);
            if (matrix != null) {
                matrix.a().mapRect(area);
            }
            
            for (int i = 0; i < size; i++) {
                if (mostlyInArea(areas[i], area, tmp)) {
                    lists.get(i).add(data);
                }
            }
        }
        
        return lists;
    }
    
    /**
     * Gets root graphics node from document
     * @param doc The document
     * @return Root graphics node
     */
    public static m getRootGraphicsNode(Document doc) {
        // The root always gets exactly one c_2 layer, so even a null or empty document yields a
        // root with that layer.
        m rootNode = h.c();
        c_2 layer = h.b();
        
        ArrayList<g> children = new ArrayList<g>();
        children.add(layer);
        h.a(rootNode, children);
        
        if (doc != null && doc.size() > 0) {
            // Only the first top-level element is read; each of its children is a group whose
            // attribute 112 must hold at least four floats, read as left, top, right, bottom.
            Element root = doc.get(0);
            RectF area = new RectF();
            ArrayList<p> nodes = new ArrayList<p>();
            
            int size = root.size();
            for (int i = 0; i < size; i++) {
                Element child = root.get(i);
                float[] tmp = child.getAttribute(112).getFloatArray();
                area.set(tmp[0], tmp[1], tmp[2], tmp[3]);
                getStrokes(nodes, child, area);
            }
            
            // The layer is handed nodes only when at least one item produced a node.
            if (nodes.size() > 0) {
                h.a(layer, nodes);
            }
        }
        
        return rootNode;
    }
    
    /**
     * Gets document from root graphics node
     * @param root The root graphics node
     * @param area The expected area of document
     * @param strokeAreas The area of strokes
     * @return The document of the root graphics node
     */
    public static Document getStrokes(m root, RectF area, RectF[] strokeAreas) {
        // Builds one 2048 element carrying area, one 2064 child per area that received nodes, and
        // one 32 item per node. A root with no children gives an empty Document, and null or empty
        // strokeAreas give the 2048 element alone.
        Document doc = new Document();
        ListIterator<g> iterator = root.a_();
        if (iterator.hasNext()) {
            Element groupElement, itemElement, docElement = doc.createElement(2048);
            docElement.setAttribute(112, ValueUtils.toValue(area));
            doc.add(docElement);
            
            // The first child of root must be the c_2 layer, as built by getRootGraphicsNode.
            ArrayList<ArrayList<p>> lists = getLists((c_2)iterator.next(), strokeAreas);
            int size = lists != null ? lists.size() : 0;
            for (int i = 0; i < size; i++) {
                ArrayList<p> list = lists.get(i);
                if (list.size() == 0) {
                    // ignore empty list
                    continue;
                }
                
                groupElement = doc.createElement(2064);
                groupElement.setAttribute(112, ValueUtils.toValue(strokeAreas[i]));
                docElement.add(groupElement);
                
                for (p data : list) {
                    itemElement = doc.createElement(32);
                    if (data.a() != null) {
                        itemElement.setAttribute(48, new StrokesValue(data.a()));
                    }
                    
                    if (data.c() != null) {
                        itemElement.setAttribute(640, new PathValue(data.c()));
                    }
                    
                    if (data.b() != null) {
                        itemElement.setAttribute(624, new ByteArrayValue(data.b()));
                    }
                    
                    // Attached objects are looked up by class and stored through their a() values;
                    // the reading helper turns 656 back into an r from a float and 256 into a
                    // paint object from an int.
                    r pressure = (r)data.b(r.class);
                    if (pressure != null) {
                        itemElement.setAttribute(656, ValueUtils.toValue(pressure.a()));
                    }
                    
                    com.elnovex.eink.c.g paint = (com.elnovex.eink.c.g)data.b(com.elnovex.eink.c.g.class);
                    if (null != paint) {
                        itemElement.setAttribute(256, ValueUtils.toValue(paint.a()));
                    }
                    
                    z transition = (z)data.b(z.class);
                    if (transition != null) {
                        itemElement.setAttribute(512, ValueUtils.toValue(transition.a()));
                    }
                    
                    groupElement.add(itemElement);
                }
            }
        }
        
        return doc;
    }
    

    /**
     * Gets strokes from graphics data 
     * @param data The graphics data
     * @return The strokes of the graphics data
     */
    public static Strokes getStrokes(Object data) {
        if (data instanceof p) {
            return ((p)data).a();
        }
        
        return null;
    }
    
    /**
     * Creates one node from h.a() for each item element of the group: attribute 48 is used when
     * present, otherwise 640, and items with neither are skipped. Nodes are appended in element
     * order.
     */
    private static void getStrokes(ArrayList<p> nodes, Element group, RectF area) {
        p node;
        Element stroke;
        Value value;
        int size = group.size();
        for (int i = 0; i < size; i++) {
            stroke = group.get(i);
            value = stroke.getAttribute(48);
            if (value != null) {
                node = h.a();
                node.a((Strokes)value.getObject());
            } else {
                value = stroke.getAttribute(640);
                if (value == null) {
                    continue;
                }
                
                node = h.a();
                node.a((Path)value.getObject());
            }
            
            // Attributes 656 and 256 are optional and attached only when present; 624 and 512 are
            // not read here.
            value = stroke.getAttribute(656);
            if (value != null) {
                node.a(new r(value.getFloat()));
            }
            
            value = stroke.getAttribute(256);
            if (value != null) {
                node.a(new com.elnovex.eink.c.g(value.getInt()));
            }
            
            nodes.add(node);
        }
    }

    /**
     * True when the intersection covers more than half of input's area: a 10x10 input with a 10x6
     * overlap gives 120 > 100, while a 10x5 overlap gives 100 and fails. With no overlap it
     * returns false at once; otherwise tmp receives the intersection.
     */
    private static boolean mostlyInArea(RectF area, RectF input, RectF tmp) {
        if (!tmp.setIntersect(area, input)) {
            return false;
        }

        return tmp.width() * tmp.height() * 2 > input.width() * input.height();
    }
}
