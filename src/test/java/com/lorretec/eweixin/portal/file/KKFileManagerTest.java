/*
 * Checks that the file manager gives back saved records of files received in a group.
 * getAllKkFiles returns a record unchanged, but leaves it out when its file is absent from disk.
 * getKKFile still finds that record by its path. The helper fills each record with fixed metadata
 * offset by the file id, so the two records differ in url, times and id.
 */
package com.lorretec.eweixin.portal.file;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorretec.eweixin.portalUI.AppStart;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KKFileManagerTest {
    private Application app;

    @Before public void login() throws Exception { app = AppStart.login(); }
    @After public void logout() { AppStart.logout(app); }

    /**
     * Builds the record from a path under the app's files directory. The file need not exist, as
     * gone.doc never does. The times are offset by the id, so id 5 gives createTime 1005 and
     * lastModifyTime 2005.
     */
    private KKFile groupFile(String name, int fileId) {
        KKFile f = KKFile.buildKKFileWithLocalFile(new File(app.getFilesDir(), name).getPath());
        f.isLocalFile = false;   // received, not picked from the device
        f.url = "http://127.0.0.1/file/" + fileId;
        f.createTime = 1000L + fileId;
        f.lastModifyTime = 2000L + fileId;
        f.formType = KKFile.FROM_TYPE.GROUP;
        f.fromValue = 42;
        f.subFromValue = AppStart.ME;
        f.file_id = fileId;
        f.fileVersionId = 3;
        return f;
    }

    /** The file manager lists a file received in a group with what was saved, and leaves out one whose file is gone. */
    @Test
    public void aReceivedFileIsListedAsItWasSaved() throws Exception {
        // Only report.pdf gets real bytes (1234 of them), so it alone is present when the list is
        // read.
        FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "report.pdf"));
        out.write(new byte[1234]);
        out.close();
        KKFile kept = groupFile("report.pdf", 5);
        KKFileManager.getInstance().saveKKFile(kept);
        KKFileManager.getInstance().saveKKFile(groupFile("gone.doc", 6));

        List<KKFile> listed = KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.TIME_DESC);
        assertEquals(1, listed.size());
        // Comparing the toString forms checks that every field that form prints came back as
        // saved.
        assertEquals(kept.toString(), listed.get(0).toString());
        // the missing file is only hidden: its row is still found by path
        assertEquals(6, KKFileManager.getInstance().getKKFile(new File(app.getFilesDir(), "gone.doc").getPath()).file_id);
    }
}
