/*
 * Looks at every static int in the library's R inner classes and compares the id in that class
 * with the id the app resolves for the same type and name.
 */
package com.velnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallet and red-packet library comes with R classes whose ids were fixed when it was built;
 * every resource of those names that the app holds must sit at the library's id (pinned in
 * res/values/public.xml), since compiled library code reads the ids as constants.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryResourceIdsTest {

    @Test
    public void everyResourceTheLibraryNamesHasTheLibrarysId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        List<String> wrong = new ArrayList<String>();
        for (Class<?> r : new Class<?>[] { com.velnetor.tools.R.class, com.velnetor.rplib.R.class, com.velnetor.walletlib.R.class }) {
            int checked = 0;
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable is skipped because its int fields are positions into attribute arrays,
                // not resource ids.
                if (type.getSimpleName().equals("styleable"))
                    continue;
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class)
                        continue;
                    int inApp = res.getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName());
                    // getIdentifier returns 0 when the app has no such resource. Those names are
                    // neither checked nor counted.
                    if (inApp != 0) {
                        if (inApp != f.getInt(null))
                            wrong.add(r.getName() + "." + type.getSimpleName() + "." + f.getName());
                        checked++;
                    }
                }
            }
            // Requiring more than 100 matches per library guards against a lookup that finds
            // nothing and so passes with an empty list.
            assertTrue(r.getName() + " has resources in the app", checked > 100);
        }
        // Every mismatch is gathered first, so one failure lists all of them as R class, type and
        // name.
        assertEquals("resources at another id than the library's", "[]", wrong.toString());
    }
}
