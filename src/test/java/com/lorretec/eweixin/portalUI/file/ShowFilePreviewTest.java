/*
 * Robolectric test that logs in and builds a KKFile with a name, a size and a URL but no local
 * copy. It passes the file to ShowFilePreviewActivity in EXTRA_FILE_OBJ and checks the title, the
 * file-name label and the download label. Finally it taps the screen's own back view and expects
 * the activity to finish.
 */
package com.lorretec.eweixin.portalUI.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorretec.common.log.FileUtil;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.AppStart;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A received chat file opens in the preview screen: its own title bar names the file and offers the download. */
@RunWith(RobolectricTestRunner.class)
public class ShowFilePreviewTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheFileAndOffersItsDownload() throws Exception {
        AppStart.login();
        // as FileItemView passes a chat file that is not on the device yet
        KKFile file = new KKFile();
        file.name = "report.pdf";
        // The same 1536 is formatted through FileUtil.formetFileSize to build the expected
        // download label. The test therefore follows whatever that helper produces.
        file.size = 1536;
        file.url = "http://127.0.0.1/files/report.pdf";
        ShowFilePreviewActivity screen = Robolectric.buildActivity(ShowFilePreviewActivity.class,
                new Intent().putExtra(ShowFilePreviewActivity.EXTRA_FILE_OBJ, file)).setup().get();

        assertEquals("report.pdf", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("report.pdf", ((TextView) screen.findViewById(R.id.file_name_tv)).getText().toString());
        // The download string is a format string that takes the formatted size as its one
        // argument.
        String download = String.format(screen.getString(R.string.m07_show_file_preview_action_download), FileUtil.formetFileSize(1536));
        assertEquals(download, ((TextView) screen.findViewById(R.id.tv_file_down)).getText().toString());

        TextView back = (TextView) screen.findViewById(R.id.back);
        // The back view belongs to the screen's own title bar and must show the shared title-bar
        // back text.
        assertEquals(screen.getString(R.string.m00_titlebar_back), back.getText().toString());
        AppStart.tap(back);
        // isFinishing is true once the tap on back has called finish.
        assertTrue(screen.isFinishing());
    }
}
