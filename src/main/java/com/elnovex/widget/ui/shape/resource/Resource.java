/*
 * Holds drawable name constants and a line-spacing value, and registers drawable sources with the
 * shared ResourceManager. These cover the selection handles, candidate and paste buttons,
 * text-selection markers, the enter image and the text box background. Until setup has run,
 * getLineSpace returns 0 and ResourceManager finds no source for these names.
 */
package com.elnovex.widget.ui.shape.resource;

import android.content.Context;

import com.elnovex.eink.R;

public final class Resource {
    /**
     * Public and mutable. It stays 0 until setup reads the dimension.
     */
    public static float mLineSpace = 0;
    
    /**
     * Resource base names. setup registers the same literal strings as keys, so a constant and its
     * registered name must match.
     */
    public static final String selection_item_northeast = ("selection_item_northeast");
    public static final String selection_item_northeast_hdpi = ("selection_item_northeast_hdpi");
    public static final String selection_item_northwest = ("selection_item_northwest");
    public static final String selection_item_northwest_hdpi = ("selection_item_northwest_hdpi");
    public static final String selection_item_southeast = ("selection_item_southeast");
    public static final String selection_item_southeast_hdpi = ("selection_item_southeast_hdpi");
    public static final String selection_item_southwest = ("selection_item_southwest");
    public static final String selection_item_southwest_hdpi = ("selection_item_southwest_hdpi");
    public static final String eben_candidate_button_left = ("eben_candidate_button_left");
    public static final String eben_candidate_button_middle = ("eben_candidate_button_middle");
    public static final String eben_candidate_button_right = ("eben_candidate_button_right");
    public static final String select_text_start = ("select_text_start");
    public static final String select_text_end = ("select_text_end");
    public static final String eben_enter = ("eben_enter");
    public static final String eben_paste = ("eben_paste");
    
    /**
     * Its value is the key setup registers for the text box background.
     */
    public static final String text_box_node_backageground = ("eben_text_box_bg");

    public static float getLineSpace() {
        return mLineSpace;
    }

    /**
     * Sources are keyed by getName, so running setup again replaces each entry with a new source.
     * Selection sources load the name with _up and _down appended, while SelectTextDrawableSource
     * loads the name itself. The ApplicationContext is taken from the given context.
     */
    static void setup(Context context) {
        ResourceManager manager = ResourceManager.getDefault();

        // 添加资源
        manager.registerDrawableSource(new SelectionDrawableSource("selection_item_northeast", context));
        manager.registerDrawableSource(new SelectionDrawableSource("selection_item_northwest", context));
        manager.registerDrawableSource(new SelectionDrawableSource("selection_item_southeast", context));
        manager.registerDrawableSource(new SelectionDrawableSource("selection_item_southwest", context));

        manager.registerDrawableSource(new ButtonBackgroundSource("eben_candidate_button_left", context));
        manager.registerDrawableSource(new ButtonBackgroundSource("eben_candidate_button_middle", context));
        manager.registerDrawableSource(new ButtonBackgroundSource("eben_candidate_button_right", context));
        manager.registerDrawableSource(new SelectTextDrawableSource("select_text_start", context));
        manager.registerDrawableSource(new SelectTextDrawableSource("select_text_end", context));
        manager.registerDrawableSource(new SelectTextDrawableSource("eben_enter", context));
        manager.registerDrawableSource(new ButtonBackgroundSource("eben_paste", context));
        
        manager.registerDrawableSource(new ButtonBackgroundSource("eben_text_box_bg", context));
        
        // getDimension returns the value in pixels for the current display metrics, as a float.
        mLineSpace = context.getResources().getDimension(R.dimen.linespace);
    }
}
