/*
 * Robolectric tests for the department screen. Each test logs in first, and the @After hook logs
 * out after it. The first test writes a department row straight into the portalcommon database,
 * marks it visible, and stores members for it and for one other department. It then opens
 * ShowDeptActivity on that department and checks three things: the adapter's DepartmentMember6
 * items, the texts drawn inside the list, and the last label of the path bar. The second test
 * opens the screen with no department visible. It sends the member-sync broadcast and checks that
 * the no-permission prompt is still shown.
 */
package com.lorretec.eweixin.portalUI.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.DeptMember;
import com.lorretec.eweixin.portalUI.AppStart;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

/** A department opened from search lists the members the contact sync stored for it. */
@RunWith(RobolectricTestRunner.class)
public class ShowDeptActivityTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes two rows for one person: a department-member link carrying the given sort key, and a
     * person record with the same id. The name is passed for both name fields, the other text
     * fields are empty, and the last argument is 1L.
     */
    private static void member(int dept, int id, String name, int sort) {
        // as ContactNetAccess stores a department's members
        DeptMember m = new DeptMember();
        m.departmentID = dept;
        m.memberID = id;
        m.memberType = EDeparmentMemberType.MemberUser;
        m.memberName = name;
        m.sortID = sort;
        m.isDefault = true;
        ContactDAO.saveDeptMember(m);
        ContactDAO.insertPersonInfo(id, dept, name, name, "", "", 1L);
    }

    /**
     * Walks the view tree depth-first and appends the text of every TextView that has text, in
     * child order. Empty labels are skipped, so the last element is the last label that shows
     * text. A TextView is not a ViewGroup, so each view is either collected or recursed into,
     * never both.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void listsTheDepartmentsMembers() throws Exception {
        AppStart.login();
        // the department row comes only from the sync's file import (ContactSyncHelper), so it is put in with that statement
        DBHelper.getInstance().getDB("portalcommon").execSQL(
                "insert into department(name,ename,parent_id,sort_id,type,real_id,did) values(?,?,?,?,?,?,?)",
                new Object[]{"Sales", "Sales", 0, 0, 0, 0, 30});
        // Makes department 30 visible. The second test shows that when no department is visible,
        // the screen shows the no-permission prompt instead of a list.
        ContactDAO.insertDeptVisible(new int[]{30});
        member(30, 8202, "Li Lei", 1);
        member(30, 8203, "Han Meimei", 2);
        // This member belongs to department 31, so it must not appear when the screen opens on
        // department 30.
        member(31, 8204, "Other Dept", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDeptActivity.class);
        // The "init_deptId" extra picks the department that the screen opens on.
        intent.putExtra("init_deptId", 30);
        ShowDeptActivity activity = Robolectric.buildActivity(ShowDeptActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper, so anything the screen posted during setup has
        // run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.dept_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // its own members, by sort order, and no one from another department
        List<String> members = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            members.add(((DepartmentMember6) list.getAdapter().getItem(i)).memberName);
        }
        // Expects the member saved with sort 2 ahead of the one saved with sort 1, and no sign of
        // the department-31 member.
        assertEquals("[Han Meimei, Li Lei]", members.toString());
        List<String> shown = new ArrayList<String>();
        texts(list, shown);
        // The adapter check alone does not show that rows were drawn, so this checks that a name
        // reached a TextView inside the list. On failure the message lists every text that was
        // collected.
        assertTrue(shown.toString(), shown.contains("Han Meimei"));
        // the path above the list ends at the department
        List<String> path = new ArrayList<String>();
        texts(activity.findViewById(R.id.scrollLine), path);
        // Walks the scrollLine area and takes its last non-empty label, which must be the
        // department's name.
        assertEquals("Sales", path.get(path.size() - 1));
    }

    /** Without any visible department the screen says so, and a member sync finishing afterwards leaves it so. */
    @Test
    public void noPermissionPromptStaysWhenMembersAreSynced() throws Exception {
        AppStart.login();
        ShowDeptActivity activity = Robolectric.buildActivity(ShowDeptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDeptActivity.class)).setup().get();
        TextView prompt = (TextView) activity.findViewById(R.id.user_prompt);
        // Right after setup, with no department visible, the prompt is already showing.
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // as ContactNetAccess reports a department's members synced
        BroadcastSender.getInstance().sendDeptMemberSyncFinishBC();
        // The broadcast is handled through the main looper, so the looper is drained before the
        // prompt is checked again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, prompt.getVisibility());
        // The prompt must still hold the no-permission string, not some other text put there by
        // the sync handling.
        assertEquals(activity.getString(R.string.m03_no_permission), prompt.getText().toString());
    }
}
