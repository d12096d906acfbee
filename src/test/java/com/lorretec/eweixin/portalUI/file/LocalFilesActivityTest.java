/*
 * Robolectric tests for local files and the search screens. A helper writes a small file under the
 * app's files directory and registers it with KKFileManager as a group chat file, using the given
 * time for its timestamps and file id. The tests then open screens and read KKFile names from
 * their adapters. These are the local files screen reached from the file manager entry, the local
 * file search, and a category screen. The search runs on its own thread, so its result is polled
 * for. The category test pauses and stops the screen, saves a file, then restarts it to see the
 * file appear. A last test taps Back on four search screens.
 */
package com.lorretec.eweixin.portalUI.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chatGroup.SearchAddGroupActivity;
import com.lorretec.eweixin.portalUI.search.SearchFileActivity;
import com.lorretec.eweixin.portalUI.search.SearchLocalFileActivity;
import com.lorretec.eweixin.portalUI.search.SearchLocalMessageRecordActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Files the file manager saved are listed on the local files screen's KK tab and found by the local file search. */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesActivityTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    /** A file on the device, saved as the file preview saves a chat file it downloaded (with the version the file history gave). */
    private static void saved(Application app, String name, long time) throws Exception {
        // The content does not matter; 100 bytes give the file a non-zero size on disk.
        File f = new File(app.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[100]);
        out.close();
        // The KKFile is built from the local path first, and the fields a downloaded chat file
        // carries are filled in afterwards.
        KKFile k = KKFile.buildKKFileWithLocalFile(f.getPath());
        k.url = "http://127.0.0.1/files/" + name;
        k.createTime = time;
        k.lastModifyTime = time;
        k.formType = KKFile.FROM_TYPE.GROUP;
        k.fromValue = 42;
        // The time also serves as the file id, so the two files in the first test get ids 1000 and
        // 2000.
        k.file_id = (int) time;
        k.fileVersionId = 1;
        KKFileManager.getInstance().saveKKFile(k);
    }

    /**
     * A null adapter gives an empty list, so a list that was never filled compares as "[]" instead
     * of throwing.
     */
    private static List<String> names(ListAdapter list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            out.add(((KKFile) list.getItem(i)).name);
        }
        return out;
    }

    @Test
    public void theKKTabAndTheSearchListTheSavedFiles() throws Exception {
        Application app = AppStart.login();
        saved(app, "report.pdf", 1000L);
        saved(app, "notes.txt", 2000L);

        // the "my" tab's file manager (FileManageEntryActivity), its local files row
        FileManageEntryActivity entry = Robolectric.buildActivity(FileManageEntryActivity.class).setup().get();
        assertTrue(AppStart.tap(AppStart.withText(entry.getWindow().getDecorView(), entry.getString(R.string.ctl_local_files))));
        LocalFilesActivity screen = Robolectric.buildActivity(LocalFilesActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView tab = (ListView) screen.findViewById(R.id.file_listview);
        // Expects the file saved with time 2000 ahead of the one saved with time 1000, so the
        // newer file is listed first.
        assertEquals("[notes.txt, report.pdf]", names(tab.getAdapter()).toString());

        SearchLocalFileActivity search = Robolectric.buildActivity(SearchLocalFileActivity.class).setup().get();
        EditText field = (EditText) search.findViewById(R.id.search_text);
        shadowOf(search).setCurrentFocus(field);   // the user types into the field and presses the keyboard's search key
        field.setText("report");
        // Sends the search editor action to the field, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) search.findViewById(R.id.search_list);
        // Polls at most 100 times with 20 ms sleeps, about two seconds in all. Each round drains
        // the main looper, so a result posted back from the search thread gets applied. The loop
        // stops as soon as the list becomes visible; if it never does, the assertion below reports
        // what the list holds.
        for (int i = 0; i < 100 && found.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);   // the search runs on its own thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Of the two saved names, only report.pdf matches the query "report".
        assertEquals("[report.pdf]", names(found.getAdapter()).toString());
    }

    @Test
    public void aCategoryShowsAFileSavedWhileItWasLeft() throws Exception {
        Application app = AppStart.login();
        // the local files screen's "documents" category, as its sort window opens it, still empty
        org.robolectric.android.controller.ActivityController<FileClassifyActivity> category = Robolectric.buildActivity(FileClassifyActivity.class,
                new Intent().putExtra("title", "Documents").putExtra("sortType", KKFile.SORT_TYPE.ALL.ordinal())
                        .putExtra("mimeType", KKFile.MIME_TYPE.TEXT.ordinal())).setup();
        ListView list = (ListView) category.get().findViewById(R.id.listview_classify);
        // While the category has no files, its list is GONE.
        assertEquals(View.GONE, list.getVisibility());
        // the user leaves it, a chat file is saved, and the user comes back
        category.pause().stop();
        // The file is saved while the screen is stopped, so it can only show up if the screen
        // reloads when it comes back.
        saved(app, "notes.txt", 1000L);
        category.restart().resume();
        assertEquals("the category lists its file", View.VISIBLE, list.getVisibility());
        // The text file is the only entry in the text category.
        assertEquals("[notes.txt]", names(list.getAdapter()).toString());
    }

    @Test
    public void backOnEachSearchScreenClosesIt() throws Exception {
        AppStart.login();
        LocalFilesActivity files = Robolectric.buildActivity(LocalFilesActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // a tap, not one right after the app's start
        assertTrue(AppStart.tap(AppStart.withText(files.getWindow().getDecorView(), files.getString(R.string.ctl_search))));   // the file search, opened from its screen
        // The intent is checked for its target class, then used to build the first search screen
        // so that screen receives the same extras.
        Intent fileSearch = shadowOf(files).getNextStartedActivity();
        assertEquals(SearchFileActivity.class.getName(), fileSearch.getComponent().getClassName());
        Activity[] screens = {
                Robolectric.buildActivity(SearchFileActivity.class, fileSearch).setup().get(),
                Robolectric.buildActivity(SearchLocalFileActivity.class).setup().get(),
                Robolectric.buildActivity(SearchLocalMessageRecordActivity.class).setup().get(),
                Robolectric.buildActivity(SearchAddGroupActivity.class).setup().get()};
        // Back is tapped on each screen. isFinishing shows that the tap called finish; the
        // lifecycle is not driven any further.
        for (Activity screen : screens) {
            AppStart.tap(screen.findViewById(R.id.back));
            assertTrue(screen.getClass().getSimpleName() + " closes on Back", screen.isFinishing());
        }
    }
}
