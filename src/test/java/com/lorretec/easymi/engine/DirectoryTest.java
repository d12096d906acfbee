/*
 * Checks the directory the contact module builds after alice's login: a department's members after
 * its member sync has run twice, her own departments, the department-category screen and its
 * drill-down, and that a later contact sync asks the server for the organisation package only when
 * the version moved. The member tests read ContactModule directly; the category test drives
 * ShowDeptActivity and reads what it shows through shownRows and words. The version test edits
 * bob's card from a second KK client, then compares the server's notes written during two syncs
 * with the version the client stores.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.se.kkplus.R;

import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.DeptInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import KK.DepartmentMember6;

/**
 * The company directory after the organisation sync and the member syncs its screens start
 * (ShowDeptActivity, SelectDeptActivity): each member once, sub-departments only as departments;
 * the department categories; a later sync fetching the organisation package only when it changed.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends EngineCase {

    /** What the department screens list for a department (ContactModule.getDepartMembers), as "name:type", sorted. */
    private static List<String> listed(int dept) {
        // Each entry pairs a member's name with its member type, e.g. "Engineering:MemberGroup"
        // for a sub-department.
        List<String> out = new ArrayList<String>();
        for (DepartmentMember6 m : ContactModule.getInstance().getDepartMembers(dept, 0, -1)) {
            out.add(m.memberName + ":" + m.memberType);
        }
        // Sorted so the check does not depend on the order getDepartMembers returns.
        Collections.sort(out);
        return out;
    }

    @Test
    public void eachMemberOnceAndDepartmentsAsDepartments() throws Exception {
        rig.loginAliceSynced();
        // Waits up to 5 s for the department sync; the member syncs below run after it.
        for (int i = 0; i < 100 && !ContactModule.getInstance().syncDeptFinish; i++) {
            Thread.sleep(50);   // then relations and visible departments (ContactNetAccess.syncContactData)
        }
        // Head office opened, then Engineering, twice: each opening syncs the department's members
        int before = rig.server.store.notes.size();
        // Two rounds: the second must leave the same members, so a repeated member sync replaces
        // entries rather than adding them.
        for (int round = 0; round < 2; round++) {
            // offMain runs the syncs on a worker thread while idling the main looper, so anything
            // they post to the main thread still runs.
            EngineRig.offMain(() -> {
                ContactNetAccess.getInstance().syncDepartmentMember(10, 0);
                ContactNetAccess.getInstance().syncDepartmentMember(11, 0);
                return null;
            });
        }

        // Head office lists its sub-departments as groups only; their own members do not show up
        // under it.
        assertEquals("[Engineering:MemberGroup, Sales:MemberGroup]", listed(10).toString());
        assertEquals("[Alice Liu:MemberUser, Bob Wang:MemberUser]", listed(11).toString());
        // "my departments"
        List<String> mine = new ArrayList<String>();
        // For 1001, alice, only the department she sits in comes back, not the head office above
        // it.
        for (DeptInfo d : ContactModule.getInstance().getPersonAllDeptInfos(1001)) {
            mine.add(d.departmentName);
        }
        assertEquals("[Engineering]", mine.toString());
    }

    /** The words each row the list shows on the screen reads (its shown texts), a row a list. */
    private static List<List<String>> shownRows(ListView list) {
        // The idle gives the list its next layout pass; without it getChildCount could still be
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the next frame lays the list out
        List<List<String>> rows = new ArrayList<List<String>>();
        // Only the rows currently laid out are counted, so the result is what the screen shows,
        // not the adapter's full content.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> words = new ArrayList<String>();
            words(list.getChildAt(i), words);
            rows.add(words);
        }
        return rows;
    }

    private static void words(View v, List<String> out) {
        // Same walk as ContactSearchTest.words: a hidden, zero-sized or off-window view ends the
        // walk for its whole subtree.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            words(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void aCategoryListsItsDepartments() throws Exception {
        rig.loginAliceSynced();
        // Up to 200 x 50 ms, 10 s, for the department sync to finish.
        EngineRig.idleUntil(200, () -> ContactModule.getInstance().syncDeptFinish);
        // The condition never holds, so this always idles four times over about 200 ms; the screen
        // is then built after the broadcast has been handled, not reset by it.
        EngineRig.idleUntil(4, () -> false);   // the sync's "finished" broadcast, which sends the screen back to the root, comes first
        ShowDeptActivity screen = Robolectric.buildActivity(ShowDeptActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.dept_list);
        // the root: its department, then the categories under their heading, a row each with its name and count
        String heading = screen.getString(R.string.m03_dept_category_title);
        // The heading row holds only the string resource's text; every other row reads name then
        // count.
        assertEquals("[[Head office, 0], [" + heading + "], [Business units, 3]]", shownRows(list).toString());

        // tap reports whether the row was found and clicked; the list then shows the category's
        // departments.
        assertTrue(AppStart.tap(AppStart.rowWithText(list, "Business units")));   // the category's row
        List<String> depts = new ArrayList<String>();
        for (List<String> row : shownRows(list)) {
            depts.add(row.toString());
        }
        // Sorted because the drill-down's order is not what is checked.
        Collections.sort(depts);
        assertEquals("[[Engineering, 2], [Sales, 1]]", depts.toString());
    }

    @Test
    public void aLaterSyncFetchesTheOrganisationOnlyWhenItChanged() throws Exception {
        rig.loginAliceSynced();
        // The server's organisation version once alice's login sync has run; the client must reach
        // it before bob's edit.
        int synced = rig.server.store.orgVersion;
        // the login's sync brought the client up to the server's version
        EngineRig.idleUntil(300, () -> ContactDAO.getContactDataVersion() == synced && ContactModule.getInstance().syncDeptFinish);
        // bob edits his card from his client: the organisation changes once
        bobIc = rig.client();
        KK.LoginResponse bob = EngineRig.login(bobIc, "bob", "bob123");
        KK.UserSummary summary = new KK.UserSummary();
        summary.userID = 1002;
        summary.userName = "Bob Wang";
        summary.userState = KK.EState.Valid;
        KK.UserDetail6 detail = new KK.UserDetail6();
        detail.userID = 1002;
        detail.email = "bob@demo.example";
        detail.phone = "13900000002";
        detail.sex = KK.EUserSex.UnKnown;
        KK.UpdateUserInfoResponseHolder updated = new KK.UpdateUserInfoResponseHolder();
        // Sends bob's own userID and voucher from his login along with a new phone number; retCode
        // 0 means the server took the change.
        KK.UserManagerPrxHelper.uncheckedCast(bobIc.stringToProxy("KK.UserManager.ID")).updateUserInfo6(
                new KK.UpdateUserInfoRequest6(0, bob.userID, bob.userVoucher, summary, detail), updated);
        assertEquals(0, updated.value.retCode);

        // Notes written before this point belong to the login's sync and are left out.
        int before = rig.server.store.notes.size();
        // Two syncs back to back: the first finds a newer version and fetches the change, the
        // second finds the versions equal and fetches nothing.
        for (int round = 0; round < 2; round++) {
            EngineRig.offMain(() -> {
                ContactNetAccess.getInstance().syncContactData(rig.app);
                return null;
            });
        }
        assertEquals("13900000002", ContactModule.getInstance().getPerson(1002).phone);
        List<String> served = new ArrayList<String>();
        // Only notes from the two syncs, filtered down to the organisation-package ones.
        for (String note : rig.server.store.notes.subList(before, rig.server.store.notes.size())) {
            if (note.startsWith("org package")) {
                served.add(note);
            }
        }
        // bob's change once, not again on the second sync
        int changed = rig.server.store.orgVersion;
        // One package from the synced version to the changed one, carrying bob as the single
        // changed user and no departments.
        assertEquals("[org package " + synced + "-" + changed + ".dat served: 0 departments, 1 users]", served.toString());
        // The client's version table must hold a single row of type 9 with the new version, so the
        // sync updates that row in place.
        Cursor c = DBHelper.getInstance().getDB("portalcommon").rawQuery("select timestamp from contacts_data_version where type=9", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(changed, c.getLong(0));
        c.close();
    }
}
