/*
 * Loads config/config.xml through Config.init and reads the Engine module with typed getters, each
 * of which takes a default. The expected values come from that file, so they must change with it.
 * Config is reached through getInstance, so the second init with a missing file is checked against
 * what the first init loaded.
 */
package com.lorretec.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /** The Engine items the start-up, the server connection and the HTTP interface read. */
    @Test
    public void engineItemsComeFromTheAssetsFileWithTypedDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        Config.getInstance().init(context, "config/config.xml");
        ConfigModule engine = Config.getInstance().getMoudle("Engine");

        assertEquals("http://127.0.0.1:8080/", engine.getStringItem("server.httpServer", null));
        assertEquals("phone", engine.getStringItem("deviceType", "pad"));
        assertEquals(12000, engine.getIntItem("server.connectTimeout", 0));
        // The stored -1 wins over the default 4096.
        assertEquals(-1, engine.getIntItem("transfer.filePackageSize", 4096));
        assertTrue(engine.getBooleanItem("locationSupport", false));
        assertFalse(engine.getBooleanItem("debugmode", true));
        // an empty value is a value: appId "" means WeChat sharing is not registered
        assertEquals("", engine.getStringItem("appId", "wx"));
        // an item that is not there, or does not convert, gives the caller's default
        assertNull(engine.getStringItem("no.such.item", null));
        assertEquals(7, engine.getIntItem("server.endpointSelection", 7));
        // A URL value does not read as a boolean, so the caller's true comes back.
        assertTrue(engine.getBooleanItem("server.httpServer", true));

        // a module that is not there reads as empty; a missing file keeps what was loaded
        assertEquals("x", Config.getInstance().getMoudle("NoModule").getStringItem("version", "x"));
        Config.getInstance().init(context, "config/missing.xml");
        assertEquals("6.0.0", Config.getInstance().getMoudle("Engine").getStringItem("version", "unknown"));
    }
}
