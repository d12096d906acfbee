package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;

import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.DeptInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import KK.DepartmentMember6;

/**
 * The company directory after the organisation sync and the member syncs its screens start
 * (ShowDeptActivity, SelectDeptActivity): each member once, sub-departments only as departments.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends EngineCase {

    /** What the department screens list for a department (ContactModule.getDepartMembers), as "name:type", sorted. */
    private static List<String> listed(int dept) {
        List<String> out = new ArrayList<String>();
        for (DepartmentMember6 m : ContactModule.getInstance().getDepartMembers(dept, 0, -1)) {
            out.add(m.memberName + ":" + m.memberType);
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void eachMemberOnceAndDepartmentsAsDepartments() throws Exception {
        rig.loginAliceSynced();
        for (int i = 0; i < 100 && !ContactModule.getInstance().syncDeptFinish; i++) {
            Thread.sleep(50);   // then relations and visible departments (ContactNetAccess.syncContactData)
        }
        // Head office opened, then Engineering, twice: each opening syncs the department's members
        for (int round = 0; round < 2; round++) {
            EngineRig.offMain(() -> {
                ContactNetAccess.getInstance().syncDepartmentMember(10, 0);
                ContactNetAccess.getInstance().syncDepartmentMember(11, 0);
                return null;
            });
        }

        assertEquals("[Engineering:MemberGroup, Sales:MemberGroup]", listed(10).toString());
        assertEquals("[Alice Liu:MemberUser, Bob Wang:MemberUser]", listed(11).toString());
        // "my departments"
        List<String> mine = new ArrayList<String>();
        for (DeptInfo d : ContactModule.getInstance().getPersonAllDeptInfos(1001)) {
            mine.add(d.departmentName);
        }
        assertEquals("[Engineering]", mine.toString());
    }
}
