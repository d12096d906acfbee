/*
 * Keeps name-keyed registries of drawable and string sources and resolves lookups through them. A
 * source is asked for its value on every lookup, so nothing is cached here. Managers other than
 * the shared default fall back to the default when their own source is missing or yields null. The
 * default itself returns null in that case.
 */
package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class ResourceManager {
    public interface StringSource {
        public abstract String getResouce();

        public abstract String getName();
    }

    public interface DrawableSource {
        public abstract Drawable getResouce();

        public abstract String getName();
    }

    /**
     * Keys are each source's getName. Plain HashMaps, with no locking.
     */
    private HashMap<String, StringSource> stringMaps = new HashMap<String, StringSource>();
    private HashMap<String, DrawableSource> drawableMaps = new HashMap<String, DrawableSource>();

    /**
     * Created when the class loads and returned by getDefault. This is the instance Resource.setup
     * fills.
     */
    private static ResourceManager sDefaultResourceManager = new ResourceManager();

    public static ResourceManager getDefault() {
        return sDefaultResourceManager;
    }

    public boolean containDrawable(String key) {
        return this.drawableMaps.containsKey(key);
    }

    public boolean containString(String key) {
        return this.stringMaps.containsKey(key);
    }

    public Drawable getDrawable(String key) {
        // Example: a separate manager without "eben_paste" asks the default, which returns that
        // source's drawable or null.
        DrawableSource source = this.drawableMaps.get(key);
        if (source != null) {
            Drawable drawable = source.getResouce();
            if (drawable != null)
                return drawable;
        }

        if (this != sDefaultResourceManager) {
            return sDefaultResourceManager.getDrawable(key);
        }

        return null;
    }

    public float getLineSpace() {
        return Resource.getLineSpace();
    }

    public String getString(String key) {
        StringSource source = this.stringMaps.get(key);
        if (source != null) {
            String name = source.getResouce();
            if (name != null)
                return name;
        }

        if (this != sDefaultResourceManager) {
            return sDefaultResourceManager.getString(key);
        }
        return null;
    }

    public boolean hasRegisterResource() {
        // Only drawable registrations count, so string sources alone leave this false.
        return drawableMaps.size() > 0;
    }

    public void registerDrawableSource(DrawableSource source) {
        // A source with a name already present replaces the earlier one.
        drawableMaps.put(source.getName(), source);
    }

    public void registerStringSource(StringSource source) {
        stringMaps.put(source.getName(), source);
    }

    /**
     * 加载sdk资源
     */
    public void setupResource(Context context) {
        Resource.setup(context);
    }

    /**
     * 加载sdk资源
     */
    public void setupResourceWithoutInkView(Context context) {
        // Skips setup once any drawable is registered, so repeated calls do not recreate sources.
        // setupResource always reruns it.
        if (!hasRegisterResource()) {
            Resource.setup(context);
        }
    }
}
