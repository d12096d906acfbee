/*
 * Stand-in for the KK organisation service (KK.DepartmentManager): the departments a user belongs
 * to and the members (the users; sub-departments come in the organisation package) of a department,
 * from the seeded organisation; every user sees the whole organisation (its root departments are
 * visible).
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepartmentManagerI extends Unserved.DepartmentManager {
    private final Store store;

    public DepartmentManagerI(Store store) {
        this.store = store;
    }

    private static KK.DepartmentMember6 user(Store.User u, int sort) {
        return new KK.DepartmentMember6(u.dept, u.id, KK.EDeparmentMemberType.MemberUser, u.name, u.name, u.name, u.icon,
                u.position, u.position, KK.EState.Valid, true, sort, u.lastUpdate, new HashMap<String, String>());
    }

    public void getUserDepartment6_async(KK.AMD_DepartmentManager_getUserDepartment6 cb, KK.GetUserDepartmentRequest req, Ice.Current c) {
        KK.GetUserDepartmentResponse6 resp = new KK.GetUserDepartmentResponse6();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.DepartmentMember6> list = new ArrayList<KK.DepartmentMember6>();
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else if (u.lastUpdate > req.lastUpdate) {
            list.add(user(u, 0));
        }
        resp.memberList = list.toArray(new KK.DepartmentMember6[0]);
        cb.ice_response(resp);
    }

    public void getDepartmentMember6_async(KK.AMD_DepartmentManager_getDepartmentMember6 cb, KK.GetDepartmentMemberRequest req, Ice.Current c) {
        KK.GetDepartmentMemberResponse6 resp = new KK.GetDepartmentMemberResponse6();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.DepartmentMember6> all = new ArrayList<KK.DepartmentMember6>();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                int sort = 0;
                for (Store.User m : store.users.values()) {
                    if (m.dept == req.departmentID) {
                        all.add(user(m, sort++));
                    }
                }
            }
        }
        List<KK.DepartmentMember6> page = new ArrayList<KK.DepartmentMember6>();
        for (int k = Math.max(0, req.offset); k < all.size() && (req.count <= 0 || page.size() < req.count); k++) {
            if (all.get(k).lastUpdate > req.lastUpdate) {
                page.add(all.get(k));
            }
        }
        resp.memberList = page.toArray(new KK.DepartmentMember6[0]);
        cb.ice_response(resp);
    }

    /**
     * The organisation package newer than the client's version (ContactSyncHelper downloads it):
     * the whole organisation for a client that holds none, else what changed since its version.
     */
    public void syncOrgUser_async(KK.AMD_DepartmentManager_syncOrgUser cb, KK.SyncOrgUserRequest req, Ice.Current c) {
        KK.SyncOrgUserResponse resp = new KK.SyncOrgUserResponse();
        java.util.List<KK.OrgUserFileInfo> files = new ArrayList<KK.OrgUserFileInfo>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (store.orgVersion > req.lastUpdate) {
                int since = req.lastUpdate <= 0 ? 0 : (int) req.lastUpdate;
                int[] n = OrgFiles.counts(store, since);
                files.add(new KK.OrgUserFileInfo(since == 0 ? OrgFiles.FULL : OrgFiles.INCREMENT, OrgFiles.url(store, since), since,
                        store.orgVersion, n[0], n[1], n[1], new HashMap<String, String>()));
            }
        }
        resp.orgFileInfoList = files.toArray(new KK.OrgUserFileInfo[0]);
        cb.ice_response(resp);
    }

    /** The directory's department categories, from the seed (deptcat.<id>=<name>|<order>). */
    public void getDepartmentCategoryList_async(KK.AMD_DepartmentManager_getDepartmentCategoryList cb, KK.GetDepartmentCategoryListRequest req, Ice.Current c) {
        List<KK.DepartmentCategory> list = new ArrayList<KK.DepartmentCategory>();
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith("deptcat.")) {
                String[] v = store.seed.getProperty(key).split("\\|", -1);
                list.add(new KK.DepartmentCategory(key.substring(8), v[0], v.length > 1 ? Integer.parseInt(v[1].trim()) : 0));
            }
        }
        int ret = store.caller(req.userID, req.userVoucher) == null ? Store.BAD_VOUCHER : Store.OK;
        cb.ice_response(new KK.GetDepartmentCategoryListResponse(ret, list.toArray(new KK.DepartmentCategory[0])));
    }

    /** The departments the user may see, with what lies under them: the root departments. */
    public void getDepartmentVisible_async(KK.AMD_DepartmentManager_getDepartmentVisible cb, KK.GetDepartmentVisibleRequest req, Ice.Current c) {
        List<Integer> roots = new ArrayList<Integer>();
        synchronized (store) {
            for (Store.Dept d : store.depts.values()) {
                if (d.parent == 0) {
                    roots.add(d.id);
                }
            }
        }
        int[] ids = new int[roots.size()];
        for (int k = 0; k < ids.length; k++) {
            ids[k] = roots.get(k);
        }
        cb.ice_response(new KK.GetDepartmentVisibleResponse(store.caller(req.userID, req.userVoucher) == null ? Store.BAD_VOUCHER : Store.OK, ids));
    }
}
