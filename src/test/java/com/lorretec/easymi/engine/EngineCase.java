/*
 * Base for engine tests: before each test it skips unless the app's own Application runs (when
 * that is required), then builds a fresh EngineRig; after each test it destroys any second client
 * a subclass stored in bobIc, then stops the rig.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assume.assumeTrue;

import com.lorretec.easymi.EasyMIApplication;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A test of the engine against the KK server stand-in: an EngineRig up before each test, down after it with bob's client if one was made. */
public abstract class EngineCase {
    protected EngineRig rig;
    protected Ice.Communicator bobIc;

    /** Whether the test runs only under the app's own Application (the portal's after-login set-up hangs on it). */
    boolean needsApplication() {
        // Subclasses override this to return false when they can run under a plain Application.
        return true;
    }

    @Before
    public void setUp() throws Exception {
        if (needsApplication()) {
            // A failed assumption skips the test instead of failing it, and it is thrown before
            // rig is set.
            assumeTrue("application not named in the manifest", RuntimeEnvironment.getApplication() instanceof EasyMIApplication);
        }
        rig = new EngineRig();
    }

    @After
    public void tearDown() throws Exception {
        // Null checks because tearDown still runs after a skipped setUp or a test that never made
        // bob's client.
        if (bobIc != null) {
            bobIc.destroy();
        }
        if (rig != null) {
            rig.stop();
        }
    }
}
