/*
 * Logs alice in against the local KK server, empties the contact store so only her login's sync
 * fills it, waits for that sync, then drives the people and department search screens as a user
 * types. The helper type sets the search text, lets the typing pause and the search thread finish,
 * and reads the matched ids from the list adapter. The helper words reads the texts of one
 * laid-out row, so the test can check what a hit looks like on screen.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.search.SearchContactsActivity;
import com.lorretec.eweixin.portalUI.search.SearchDeptInfoActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search contacts / departments: after login the organisation comes down by contact sync (the
 * stand-in's zip package), and the search screens find what is typed into them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest extends EngineCase {
    /** Types into the screen's search field as a user does (local search after the 500 ms pause); the ids listed. */
    private static List<Integer> type(Activity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.search_text)).setText(text);
        // idleFor moves the main looper's clock on by 600 ms, past the 500 ms pause, so the
        // delayed search is posted and started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the search runs on its own thread; its result hides the loading view
        for (int i = 0; i < 100 && screen.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            // Each round idles the looper so the result the search thread posts reaches the
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView view = (ListView) screen.findViewById(R.id.search_list);
        // A hidden list means the screen shows its no-result view, so the adapter is skipped and
        // the returned list is empty.
        ListAdapter list = view.getVisibility() == View.VISIBLE ? view.getAdapter() : null;   // else "no result"
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            Object o = list.getItem(i);
            // Any item that is not a PersonInfo is taken to be a DeptInfo; an item of another type
            // would make the cast throw.
            ids.add(o instanceof PersonInfo ? ((PersonInfo) o).userID : ((DeptInfo) o).departmentID);
        }
        return ids;
    }

    /** The words a view shows on the screen (its shown texts that have a size and lie in the window). */
    private static List<String> words(View v, List<String> out) {
        // A view that fails any of these tests is skipped together with all its children, so a
        // hidden part of a row adds nothing; texts come out depth first, in view-tree order.
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect())) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                words(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void typedNameFindsTheSyncedPersonAndDepartment() throws Exception {
        rig.loginAlice();
        ContactModule.getInstance().clearContactData();   // the server's erase: only this login's sync fills the directory
        EngineRig.awaitOrgSynced(1003);   // carol comes only in the organisation package
        // Waits at most 100 x 50 ms, 5 s, and never fails by itself; the searches below fail
        // instead if the departments are not in.
        for (int i = 0; i < 100 && !ContactModule.getInstance().syncDeptFinish; i++) {
            Thread.sleep(50);   // then relations and visible departments (ContactNetAccess.syncContactData)
        }

        Activity people = Robolectric.buildActivity(SearchContactsActivity.class).setup().get();
        assertEquals(Arrays.asList(1002), type(people, "wang"));      // part of a name, any case
        assertEquals(Arrays.asList(1003), type(people, "Carol Chen"));
        assertEquals(Arrays.asList(1002), type(people, "bob"));       // spelling / login name
        assertEquals(Arrays.asList(1003), type(people, "Sales"));     // by department (and position)
        assertEquals(Arrays.asList(1002), type(people, "Engineer"));  // alice herself is not listed
        // "en" hits both Bob Wang (Engineer) and Carol Chen, in that order, while alice stays out
        // as the one searching.
        assertEquals(Arrays.asList(1002, 1003), type(people, "en"));
        // the list shows a row a hit, with its name, position and department
        ListView hits = (ListView) people.findViewById(R.id.search_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the next frame lays the list out
        List<String> rows = new ArrayList<String>();
        // getChildCount counts only the rows laid out on screen, which here are both hits.
        for (int i = 0; i < hits.getChildCount(); i++) {
            rows.add(words(hits.getChildAt(i), new ArrayList<String>()).toString());
        }
        assertEquals("[[Bob Wang, Engineer, Engineering], [Carol Chen, Sales manager, Sales]]", rows.toString());

        Activity depts = Robolectric.buildActivity(SearchDeptInfoActivity.class).setup().get();
        // The departments screen goes through the same helper, so its ids come from
        // DeptInfo.departmentID; "sale" in lower case finds exactly one department.
        assertEquals(Arrays.asList(12), type(depts, "sale"));
    }
}
