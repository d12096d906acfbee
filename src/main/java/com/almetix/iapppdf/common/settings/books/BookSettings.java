/*
 * Holds one document's reading position and view choices in public fields and converts them to and
 * from a flat JSON object. Reading fills each missing key with the default a new instance has, so
 * entries written with fewer keys still load. Other packages reach the conversion only through the
 * nested Io class, which keeps toJSON and fromJSON package-private.
 */
package com.almetix.iapppdf.common.settings.books;

import com.almetix.iapppdf.common.settings.types.BookRotationType;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.core.PageIndex;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reading state of one document: current page, zoom, fit, orientation and scroll offsets
 * (offsets are fractions of the current page size).
 */
public class BookSettings {

    /**
     * Key under which the settings are stored; it is not written into the JSON, and the store
     * supplies it again on reading.
     */
    public final String fileName;
    public PageIndex currentPage = PageIndex.FIRST;
    public float zoom = 1.0f;
    public PageAlign pageAlign = PageAlign.WIDTH;
    public BookRotationType rotation = BookRotationType.UNSPECIFIED;
    public float offsetX;
    public float offsetY;

    public BookSettings(final String fileName) {
        this.fileName = fileName;
    }

    public PageIndex getCurrentPage() {
        return currentPage;
    }

    public float getZoom() {
        return zoom;
    }

    JSONObject toJSON() throws JSONException {
        final JSONObject obj = new JSONObject();
        // The page index is flattened into two ints and rebuilt in fromJSON.
        obj.put("docIndex", currentPage.docIndex);
        obj.put("viewIndex", currentPage.viewIndex);
        // Floats are widened to double for JSON and narrowed back when read.
        obj.put("zoom", (double) zoom);
        obj.put("pageAlign", pageAlign.name());
        obj.put("rotation", rotation.name());
        obj.put("offsetX", (double) offsetX);
        obj.put("offsetY", (double) offsetY);
        return obj;
    }

    static BookSettings fromJSON(final String fileName, final JSONObject obj) {
        final BookSettings bs = new BookSettings(fileName);
        bs.currentPage = new PageIndex(obj.optInt("docIndex", 0), obj.optInt("viewIndex", 0));
        bs.zoom = (float) obj.optDouble("zoom", 1.0);
        // Enum names must match exactly; an unknown name throws IllegalArgumentException, which
        // SettingsManager catches and answers with defaults.
        bs.pageAlign = PageAlign.valueOf(obj.optString("pageAlign", PageAlign.WIDTH.name()));
        bs.rotation = BookRotationType.valueOf(obj.optString("rotation", BookRotationType.UNSPECIFIED.name()));
        bs.offsetX = (float) obj.optDouble("offsetX", 0);
        bs.offsetY = (float) obj.optDouble("offsetY", 0);
        return bs;
    }

    /** Package bridge for {@link com.almetix.iapppdf.common.settings.SettingsManager}. */
    public static final class Io {
        private Io() {
        }

        public static String write(final BookSettings bs) throws JSONException {
            return bs.toJSON().toString();
        }

        public static BookSettings read(final String fileName, final String json) throws JSONException {
            return fromJSON(fileName, new JSONObject(json));
        }
    }
}
