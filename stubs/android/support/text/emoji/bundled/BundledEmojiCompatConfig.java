// Stand-in for android.support.text.emoji.bundled.BundledEmojiCompatConfig (support-emoji-bundled 28,
// not served). The real one loads the bundled NotoColorEmoji font; this one carries no font.
package android.support.text.emoji.bundled;

import android.content.Context;
import android.support.text.emoji.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    /**
     * The context is ignored; the library's config reads its font from this context's assets.
     */
    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
