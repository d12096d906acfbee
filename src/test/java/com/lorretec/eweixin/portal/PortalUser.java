package com.lorretec.eweixin.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.EngineInitor;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.Constants;
import com.lorretec.easymi.portal.PortalInitor;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * Brings the portal up on the app's application as the app does (EngineService's EngineInitor,
 * EntranceActivity's PortalInitor.init) and logs a user in offline, so PortalInitor's user-state
 * receiver opens the user's database and starts the modules (EWeixinAdditionInitor.afterUserInit).
 */
public final class PortalUser {
    public static final int ME = 7301;
    private static final String LOGIN = "portal7301";

    private PortalUser() {}

    public static Application login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app keeps its files under Constants.ROOTDIR, which outlives a test: this user starts empty
        deleteTree(new File(Constants.DBDIR + ME));
        EngineInitor.getInstance().init(app);
        PortalInitor.getInstance().init(app);
        // a user who logged in online before (so the engine knows them) logs in offline
        User saved = new User();
        saved.setUserId(ME);
        saved.setUserName(LOGIN);
        saved.setLoginNameForShow(LOGIN);
        saved.setPassWord("secret");
        UserManager.getInstance().saveUser(saved);
        User u = new User();
        u.setUserName(LOGIN);
        u.setLoginNameForShow(LOGIN);
        u.setPassWord("secret");
        final BlockingQueue<Integer> result = new ArrayBlockingQueue<Integer>(1);
        UserManager.getInstance().loginOffline(u, new DEngineCallBack() {
            public void callBack(int state, Object obj) { result.offer(state); }
        });
        assertEquals(Integer.valueOf(0), result.poll(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();   // the user-state broadcast reaches PortalInitor
        return app;
    }

    /** Releases the user and the portal as PortalInitor.release does, and closes the databases. */
    public static void logout(Application app) {
        PortalInitor.getInstance().release(app);
        DBManager.getInstance().releaseUserDB();
        DBManager.getInstance().releaseCommonDB();
        DBHelper.getInstance().closeDB("engine");
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
