/*
 * Names the bundled libraries kept under one resource path and wraps Library for them: install
 * registers all five with the given Context, and each load method loads one by name.
 * StrokesGenerator's static initializer calls loadStrokes.
 */
package com.elnovex.epen;

import android.content.Context;

import com.elnovex.util.NotImplementedException;
import com.elnovex.utils.latest.Library;

public class Libraries {
    private static final String RES_PATH = "/com/elnovex/epen/raw";
    
    private static final String STROKES = "Strokes";
    private static final String PATHHELPER = "PathHelper";
    private static final String AesHmac = "AesHmac";
    private static final String HAND5 = "HandParser.5";
    private static final String HAND8 = "HandParser.8";
    
    public static boolean debug;

    public static void install(Context context) {
        Library.install(context, RES_PATH, PATHHELPER, 5);
        Library.install(context, RES_PATH, STROKES, 20);
        Library.install(context, RES_PATH, AesHmac, 1);
        Library.install(context, RES_PATH, HAND5, 10);
        Library.install(context, RES_PATH, HAND8, 10);
    }

    public static void loadStrokes() {
        Library.load(STROKES);
    }
    
    public static void loadPathHelper() {
        Library.load(PATHHELPER);
    }

    public static void loadHand5() {
        Library.load(HAND5);
    }

    public static void loadHand8() {
        Library.load(HAND8);
    }

    public static void loadAesHmac() {
        Library.load(AesHmac);
    }

    /**
     * No library is loaded here; every call throws NotImplementedException.
     */
    public static void loadIsf() {
        throw new NotImplementedException();
    }

}
