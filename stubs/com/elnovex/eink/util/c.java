// Stand-in for com.elnovex.eink.util.c of the ink engine (came without source): the clipboard.
// Copied nodes are kept by data.a.a under a content Uri, and that Uri is put on the system
// clipboard; plain text goes on the clipboard as text.
package com.elnovex.eink.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import com.elnovex.eink.data.g;

public class c {
    private static ClipboardManager cm(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies the nodes (with their bounds) to the clipboard. */
    public static void a(Context context, g[] nodes, Rect bounds) {
        Uri uri = com.elnovex.eink.data.a.a.a(nodes, bounds);
        ClipboardManager m = cm(context);
        if (m != null && uri != null)
            m.setPrimaryClip(ClipData.newRawUri("ink", uri));
    }

    /** The ink Uri on the clipboard at item index, or null when it holds no ink. */
    public static Uri a(Context context, int index) {
        ClipboardManager m = cm(context);
        if (m == null || !m.hasPrimaryClip())
            return null;
        ClipData clip = m.getPrimaryClip();
        if (clip == null || index >= clip.getItemCount())
            return null;
        Uri uri = clip.getItemAt(index).getUri();
        return com.elnovex.eink.data.a.a.b(uri) ? uri : null;
    }

    /** The clipboard text, or null. */
    public static String a(Context context) {
        ClipboardManager m = cm(context);
        if (m == null || !m.hasPrimaryClip())
            return null;
        ClipData clip = m.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0)
            return null;
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    /** Whether the clipboard holds text. */
    public static boolean b(Context context) {
        String s = a(context);
        return s != null && s.length() > 0;
    }
}
