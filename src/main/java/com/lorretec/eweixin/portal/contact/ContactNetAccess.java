/*
 * Keeps the local contact store in step with the server's Ice services. Each method builds a
 * request carrying the device ID, the current user ID and the user voucher, and looks up a proxy
 * from CommunicatorManager by a service key. It then makes a blocking call that fills a response
 * holder, and only on retCode 0 writes the result through ContactDAO or ContactModule and sends a
 * broadcast so screens can refresh. syncContactData runs the department-level syncs between
 * clearing and setting ContactModule's syncDeptFinish flag, and favorite-contact sync passes the
 * user IDs it finds to syncPerson. Incremental syncs send a stored lastUpdate and store back the
 * largest lastUpdate they receive, while icons move through TransferManager and are rescaled into
 * local files.
 */
package com.lorretec.eweixin.portal.contact;

import Ice.StringHolder;

import KK.AddContactRequest;
import KK.AddContactResponse;
import KK.AddContactResponseHolder;
import KK.Contact;
import KK.DelContactRequest;
import KK.DelContactResponse;
import KK.DelContactResponseHolder;
import KK.DepartmentCategory;
import KK.DepartmentManagerPrx;
import KK.DepartmentMember6;
import KK.EContactType;
import KK.EState;
import KK.EUserInfoFlag;
import KK.GetContactRequest;
import KK.GetContactResponse;
import KK.GetContactResponseHolder;
import KK.GetDepartmentCategoryListRequest;
import KK.GetDepartmentCategoryListResponseHolder;
import KK.GetDepartmentMemberRequest;
import KK.GetDepartmentMemberResponse6;
import KK.GetDepartmentMemberResponse6Holder;
import KK.GetDepartmentVisibleRequest;
import KK.GetDepartmentVisibleResponse;
import KK.GetDepartmentVisibleResponseHolder;
import KK.GetUserDepartmentRequest;
import KK.GetUserDepartmentResponse6;
import KK.GetUserDepartmentResponse6Holder;
import KK.P2PMessagePrx;
import KK.QueryUserDepartmentsRequest;
import KK.QueryUserDepartmentsResponse;
import KK.QueryUserDepartmentsResponseHolder;
import KK.QueryUserInfoByloginNameRequest;
import KK.QueryUserInfoRequest;
import KK.QueryUserInfoResponse6;
import KK.QueryUserInfoResponse6Holder;
import KK.SearchUserRequest;
import KK.SearchUserResponse6;
import KK.SearchUserResponse6Holder;
import KK.UpdateUserInfoRequest6;
import KK.UpdateUserInfoResponse;
import KK.UpdateUserInfoResponseHolder;
import KK.UserDetail6;
import KK.UserManagerPrx;
import KK.UserSummary;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人网络访问
 */
public class ContactNetAccess {

    public static final String TAG = "ContactNetAccess";
    /**
     * Upper bound sent as req.count by searchPersonServer, so one server search returns at most
     * this many users and there is no paging.
     */
    public static final int SEARCH_PERSION_RESP_COUNTS = 100;
    /**
     * Page size for syncDepartmentMember. A page holding fewer members than this ends the paging.
     * With 4500 members the requests use offsets 0, 2000 and 4000, and the third returns 500,
     * which is below 2000, so paging stops.
     */
    public static final int MESSAGE_RESP_COUNTS = 2000;

    /**
     * Lazily created shared instance. The class keeps no other fields, so every piece of sync
     * state lives in ContactDAO, ContactModule or the managers it calls.
     */
    private static ContactNetAccess instance;

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static ContactNetAccess getInstance() {
        if (instance == null) {
            instance = new ContactNetAccess();
        }
        return instance;
    }

    /**
     * 同步部门数据
     */
    public void syncContactData(Context context) {
        // The flag is cleared before the sync starts so code reading ContactModule can tell that
        // department data is being rebuilt. It is set back only after all four steps below have
        // returned.
        ContactModule.getInstance().syncDeptFinish = false;
        // The steps run one after another on the calling thread, and each Ice call blocks, so this
        // method must not be called where blocking is not allowed.
        ContactSyncHelper.getInstance().doSync(context);
        // syncDepartmentVisible and syncUserDepartment catch every exception themselves and return
        // nothing. A failure in one is only logged, and the next step still runs.
        syncDepartmentVisible();
        syncUserDepartment();
        syncDepartmentCategorys();
        // Set and broadcast whatever the outcome of the steps above, because none of them reports
        // success or failure to this method.
        ContactModule.getInstance().syncDeptFinish = true;
        BroadcastSender.getInstance().sendDepartmentSyncFinishBC();
    }

    /**
     * 同步可见部门列表
     */
    public void syncDepartmentVisible() {
        // Every failure, from a network error to a missing response field, ends in the catch
        // below. The caller cannot tell success from failure.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetDepartmentVisibleRequest req = new GetDepartmentVisibleRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            // 2.调用接口
            DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.DepartmentManager.ID");
            // getCmdIceProxy may give null here, for example when no connection is available. The
            // method then leaves the local visible-department table untouched.
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncDepartmentVisible()..");
                return;
            }
            GetDepartmentVisibleResponseHolder respHd = new GetDepartmentVisibleResponseHolder();
            // Blocking call whose result arrives through respHd.value rather than as a return
            // value.
            deptPrx.getDepartmentVisible(req, respHd);
            GetDepartmentVisibleResponse response = respHd.value;
            Log.info(TAG, "syncDepartmentVisible response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                // Full replacement rather than a merge: the table is cleared and refilled with the
                // server's list. This happens only on retCode 0, so a non-zero code keeps the
                // previous list.
                ContactDAO.deleteAllDeptVisible();
                ContactDAO.insertDeptVisible(response.departmentIDList);
            }
        } catch (Exception e) {
            Log.error(TAG, "syncDepartmentVisible failed!", e);
        }
    }

    /**
     * Reconciles local department categories against the server's full list. Every category the
     * server sends is saved, and every local category whose ID is missing from that list is
     * deleted.
     */
    private void syncDepartmentCategorys() {
        Log.info(TAG, "syncDepartmentCategorys");
        // The request and proxy lookup sit outside the try. Only the remote call and the
        // reconciliation are guarded by the catch below.
        GetDepartmentCategoryListRequest req = new GetDepartmentCategoryListRequest();
        GetDepartmentCategoryListResponseHolder respHd = new GetDepartmentCategoryListResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.DepartmentManager.ID");
        if (deptPrx == null) {
            Log.error(TAG, "deptPrx==null when syncDepartmentCategorys()..");
            return;
        }
        try {
            deptPrx.getDepartmentCategoryList(req, respHd);
            if ((respHd.value).retCode == 0) {
                DepartmentCategory[] categorys = (respHd.value).categoryList;
                // The local list is read before any save, so the stale-ID check below compares the
                // server list with the state from before this sync.
                List<DeptCategory> allCategory = ContactModule.getInstance().getAllCategory();
                ArrayList<String> categoryIDs = new ArrayList<>();
                // Nested scan over local × server entries. With local IDs {A,B,C} and server IDs
                // {A,C,D}, categoryIDs ends as [B]. A, C and D are then saved, and B is deleted.
                for (DeptCategory category : allCategory) {
                    //查找服务器中已经不存在的分组
                    boolean b = true;
                    for (DepartmentCategory mCategory : categorys) {
                        if (mCategory.cateID.equals(category.categoryID)) {
                            b = false;
                            break;
                        }
                    }
                    //记录需要删除的分组ID
                    if (b) {
                        categoryIDs.add(category.categoryID);
                    }
                }
                //更新服务器下发的分组
                for (DepartmentCategory departmentCategory : categorys) {
                    DeptCategory deptCategory = new DeptCategory();
                    deptCategory.categoryID = departmentCategory.cateID;
                    deptCategory.categoryName = departmentCategory.cateName;
                    // The server's order value becomes the local priority field.
                    deptCategory.priority = departmentCategory.order;
                    Log.debug(TAG, "save category " + deptCategory.categoryID);
                    ContactModule.getInstance().saveDeptCategory(deptCategory);
                }
                //删除服务器已经不存在的分组
                for (String categoryID : categoryIDs) {
                    Log.debug(TAG, "delete category " + categoryID);
                    ContactModule.getInstance().deleteDeptCategory(categoryID);
                }
            } else {
                Log.error(TAG,"syncDepartmentCategorys retCode >> " +(respHd.value).retCode);
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * 同步自己的部门和职位信息
     */
    public void syncUserDepartment() {
        // Incremental sync of the current user's own department memberships and positions. The
        // server is asked only for entries changed since the stored version.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetUserDepartmentRequest req = new GetUserDepartmentRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            // The stored version is read once here and written back only after the whole response
            // has been processed, so an exception partway through leaves it unchanged and the next
            // run asks again from the same point.
            req.lastUpdate = ContactDAO.getUserDepartmentVersion();
            Log.info(TAG, "syncUserDepartment request lastUpdate:" + req.lastUpdate);
            // 2.调用接口
            DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.DepartmentManager.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncUserDepartment()..");
                return;
            }
            GetUserDepartmentResponse6Holder respHd = new GetUserDepartmentResponse6Holder();
            deptPrx.getUserDepartment6(req, respHd);
            GetUserDepartmentResponse6 response = respHd.value;
            Log.info(TAG, "syncUserDepartment response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                // Running maximum of lastUpdate over every entry, whether it was saved or deleted.
                // It starts at 0 so an empty list can be detected below.
                long lastUpdate = 0;
                // Each entry is either saved or removed by its state: anything other than
                // EState.Valid is treated as a removal.
                for (DepartmentMember6 dptMemb : response.memberList) {
                    // 2.1 保存或删除部门成员信息
                    if (dptMemb.state == EState.Valid) {
                        // 保存
                        DeptMember deptMember = new DeptMember();
                        deptMember.departmentID = dptMemb.departmentID;
                        deptMember.memberID = dptMemb.memberID;
                        // memberType is stored here as the enum value, but the delete in the else
                        // branch keys on memberType.ordinal() + 1, a 1-based code where the first
                        // constant gives 1 and the second gives 2.
                        deptMember.memberType = dptMemb.memberType;
                        deptMember.memberName = dptMemb.memberName;
                        deptMember.memberNameEN = dptMemb.memberNameEN;
                        deptMember.memberNameTC=dptMemb.memberNameTC;
                        deptMember.position = dptMemb.position;
                        deptMember.positionEn = dptMemb.positionEn;
                        deptMember.isDefault = dptMemb.isDefault;
                        deptMember.sortID = dptMemb.sortID;
                        // This path stores the entry's lastUpdate on the DeptMember, which
                        // syncDepartmentMember does not, and it does not read a
                        // traditional-Chinese position from ext.
                        deptMember.lastUpdate = dptMemb.lastUpdate;
                        ContactDAO.saveDeptMember(deptMember);
                    } else {
                        // 删除
                        ContactDAO.deleteDeptMember(dptMemb.departmentID,
                                dptMemb.memberID, (dptMemb.memberType.ordinal() + 1));
                    }
                    // Checked after the save or delete, so removed entries also move the version
                    // forward.
                    if (dptMemb.lastUpdate > lastUpdate) {
                        lastUpdate = dptMemb.lastUpdate;
                    }
                }
                // With entries at 1500, 1700 and 1600 the version becomes 1700. An empty
                // memberList keeps lastUpdate at 0, the stored version is left alone, and the next
                // request repeats the same lastUpdate.
                if (lastUpdate > 0) {
                    ContactDAO.updateUserDepartmentVersion(lastUpdate);
                }
                Log.info(TAG, "syncUserDepartment response lastUpdate:" + lastUpdate);
            }
        } catch (Exception e) {
            Log.error(TAG, "syncUserDepartment failed!", e);
        }
    }

    /**
     * 同步联系人（用户）
     */
    public void syncFavoritePerson() {
        // Incremental sync of the favorite contacts list from the P2P message service. Favorites
        // that are users are stored and then fetched in full through syncPerson, and other contact
        // types are passed to ChatGroupModule.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetContactRequest req = new GetContactRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            // Version of the favorites list, sent so the server returns only changes after it.
            req.lastUpdate = ContactDAO.getFavoritePersonVersion();
            Log.info(TAG, "syncFavoritePerson request lastUpdate:" + req.lastUpdate);
            // 2.调用接口
            P2PMessagePrx p2pPrx = (P2PMessagePrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.P2PMessage.ID");
            if (p2pPrx == null) {
                Log.error(TAG, "p2pPrx==null when syncFavoritePerson()..");
                return;
            }
            GetContactResponseHolder respHd = new GetContactResponseHolder();
            p2pPrx.getContact(req, respHd);
            GetContactResponse response = respHd.value;
            Log.info(TAG, "syncFavoritePerson response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                long lastUpdate = 0;
                // Collects only user contacts that are still valid, because only those need their
                // full details fetched afterwards.
                List<Integer> contactorIDs = new ArrayList<>();
                for (Contact ct : response.contacts) {
                    // Any contact whose type is not ContactUser goes to ChatGroupModule as a flag:
                    // true when the entry is Valid and false otherwise.
                    if (ct.contactType == EContactType.ContactUser) {
                        if (ct.contactState == EState.Valid) {
                            // Valid user contacts are inserted and queued for the detail fetch.
                            // Any other state removes the favorite locally.
                            ContactDAO.insertFavoritePerson(ct.contactID);
                            contactorIDs.add(ct.contactID);
                        } else {
                            ContactDAO.deleteFavoritePerson(ct.contactID);
                        }
                    } else {
                        ChatGroupModule.getInstance().setChatGroupSave2CantactsLocal(ct.contactID, ct.contactState == EState.Valid);
                    }
                    // The maximum covers every contact type, so a response holding only group
                    // entries still moves the version forward.
                    if (ct.lastUpdate > lastUpdate) {
                        lastUpdate = ct.lastUpdate;
                    }
                }
                // The version update, detail fetch and broadcast happen only when some entry
                // carries lastUpdate above 0. An empty response therefore sends no broadcast.
                if (lastUpdate > 0) {
                    ContactDAO.updateFavoritePersonVersion(lastUpdate);
                    if (contactorIDs.size() > 0) {
                        // Unboxes the list into an int[] because syncPerson takes a primitive
                        // array. Three valid contacts give an array of length 3, in response
                        // order.
                        int[] _temp = new int[contactorIDs.size()];
                        for (int i = 0; i < contactorIDs.size(); i++) {
                            _temp[i] = contactorIDs.get(i);
                        }
                        // syncPerson's return code is ignored here. It sends its own contact-sync
                        // broadcast on success and catches its own exceptions.
                        syncPerson(_temp);
                    }
                    // Sent after the detail fetch whether or not that fetch succeeded.
                    BroadcastSender.getInstance().sendFequentContactorSyncFinishBC();
                }
                Log.info(TAG, "syncFavoritePerson response lastUpdate:" + lastUpdate);
            }
        } catch (Exception e) {
            Log.error(TAG, "syncFavoritePerson failed!", e);
        }
    }

    /**
     * 添加联系人
     * @param userIDs 用户id
     * @return 错误码
     */
    public int addFavoriteContactors(int[] userIDs) {
        // Returns the server's retCode. It returns -2 when no proxy is available or when any
        // exception is thrown.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            AddContactRequest req = new AddContactRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            // The caller's array goes into the request and is iterated again below for the local
            // insert, so it must not change while the call is in progress.
            req.userIDList = userIDs;
            // 2.调用接口
            P2PMessagePrx p2pPrx = (P2PMessagePrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.P2PMessage.ID");
            if (p2pPrx == null) {
                Log.error(TAG, "p2pPrx==null when addFavoriteContactors()..");
                return -2;
            }
            AddContactResponseHolder respHd = new AddContactResponseHolder();
            p2pPrx.addContact(req, respHd);
            AddContactResponse response = respHd.value;
            Log.info(TAG, "addFavoriteContactors response retCode:" + response.retCode);
            // 3.本地持久化
            if (response.retCode == 0) {
                // The local favorites table changes only after the server accepts the request, so
                // a failed call leaves local and server lists as they were. No broadcast is sent
                // here.
                for (int userid : userIDs) {
                    ContactDAO.insertFavoritePerson(userid);
                }
            }
            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "addFavoriteContactors failed!", e);
            return -2;
        }
    }

    /**
     * 删除联系人
     * @param userIDs 用户id
     * @return 错误码
     */
    public int delFavoriteContactors(int[] userIDs) {
        // Same return convention as addFavoriteContactors: the server's retCode, or -2 when there
        // is no proxy or any exception is thrown.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            DelContactRequest req = new DelContactRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.userIDList = userIDs;
            // 2.调用接口
            P2PMessagePrx p2pPrx = (P2PMessagePrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.P2PMessage.ID");
            if (p2pPrx == null) {
                Log.error(TAG, "p2pPrx==null when delFavoriteContactors()..");
                return -2;
            }
            DelContactResponseHolder respHd = new DelContactResponseHolder();
            p2pPrx.delContact(req, respHd);
            DelContactResponse response = respHd.value;
            Log.info(TAG, "delFavoriteContactors response retCode:" + response.retCode);
            // 3.本地持久化接口
            if (response.retCode == 0) {
                // Local rows are removed only after the server confirms the delete. A non-zero
                // retCode leaves the local list untouched.
                for (int userid : userIDs) {
                    ContactDAO.deleteFavoritePerson(userid);
                }
            }
            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "delFavoriteContactors failed!", e);
            return -2;
        }
    }

    /**
     * 分页同步部门中的所有成员（每次请求2000个，如果收到成员个数少于2000，表示数据完毕了）
     * @param departmentID 部门id
     * @param offset 偏移量
     */
    public void syncDepartmentMember(int departmentID, int offset) {
        // Maps the given ID through getDeptRealId. A result of 0 or below means no mapping was
        // found, and the given ID is used as is.
        int _deptID = ContactDAO.getDeptRealId(departmentID);
        if (_deptID <= 0) {
            // 如果找不到部门,就用传入的部门id
            _deptID = departmentID;
        }
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            GetDepartmentMemberRequest req = new GetDepartmentMemberRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.departmentID = _deptID;
            // Per-department version. It is read again on each page, but it is written only after
            // the final page, so every page of one sync sends the same value.
            req.lastUpdate = ContactDAO.getDeptMLastUpdate(_deptID);
            // Offset counts members already requested. The first call normally passes 0, and each
            // later page adds MESSAGE_RESP_COUNTS.
            req.offset = offset;
            req.count = MESSAGE_RESP_COUNTS;
            // 2.调用接口
            DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.DepartmentManager.ID");
            if (deptPrx == null) {
                Log.error(TAG, "deptPrx==null when syncDepartmentMember()..");
                return;
            }
            GetDepartmentMemberResponse6Holder respHd = new GetDepartmentMemberResponse6Holder();
            deptPrx.getDepartmentMember6(req, respHd);
            GetDepartmentMemberResponse6 response = respHd.value;
            Log.info(TAG, "syncDepartmentMember response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                // The maximum is local to this call. Each recursive page starts again at 0, so the
                // version stored below is the largest lastUpdate of the final page only.
                long lastUpdate = 0;
                for (DepartmentMember6 dptMemb : response.memberList) {
                    // 2.1 保存或删除部门成员信息
                    if (dptMemb.state == EState.Valid) {
                        // 保存
                        DeptMember deptMember = new DeptMember();
                        deptMember.departmentID = dptMemb.departmentID;
                        deptMember.memberID = dptMemb.memberID;
                        deptMember.memberType = dptMemb.memberType;
                        deptMember.memberName = dptMemb.memberName;
                        deptMember.memberNameEN = dptMemb.memberNameEN;
                        deptMember.memberNameTC=dptMemb.memberNameTC;
                        deptMember.position = dptMemb.position;
                        deptMember.positionEn = dptMemb.positionEn;
                        deptMember.isDefault = dptMemb.isDefault;
                        deptMember.sortID = dptMemb.sortID;
                        // The traditional-Chinese position is read from the ext map under the key
                        // position_tc, not from a dedicated field.
                        deptMember.positionTC = dptMemb.ext.get("position_tc");

                        ContactDAO.saveDeptMember(deptMember);

                        // Each saved member also gets a basic person row, so people appear in the
                        // contact list before their full details are synced. The department stored
                        // there is the result of getDeptRealId on the member's department ID, with
                        // no fallback like the one applied to departmentID above.
                        int deptId = ContactDAO.getDeptRealId(dptMemb.departmentID);
                        //2.2 保存用户只有基本信息（同步用）
                        ContactDAO.insertPersonInfo(dptMemb.memberID, deptId, deptMember.memberName, deptMember.memberNameEN,dptMemb.position, dptMemb.positionEn, dptMemb.lastUpdate);

                        // 2.3保存头像基本信息(同步用)

                        PersonIcon personIcon = new PersonIcon();
                        // Icon row seeded from the member list, carrying the member's lastUpdate
                        // as the server version.
                        personIcon.userID = dptMemb.memberID;
                        personIcon.sLastUpdate = dptMemb.lastUpdate;
                        personIcon.icon = dptMemb.icon;
                        // Inserted only when no icon row exists for this user, so an existing row
                        // is never overwritten by a member-list sync. saveServerReturnPersonInfo,
                        // by contrast, inserts on every call.
                        if (!ContactDAO.isPersonIconExist(personIcon.userID)) {
                            ContactDAO.insertPersonIcon(personIcon);
                        }
                    } else {
                        // 删除
                        ContactDAO.deleteDeptMember(dptMemb.departmentID, dptMemb.memberID,
                                (dptMemb.memberType.ordinal() + 1));
                    }
                    // Deleted members count toward the maximum as well.
                    if (dptMemb.lastUpdate > lastUpdate) {
                        lastUpdate = dptMemb.lastUpdate;
                    }
                }
                // A full page, of exactly 2000 members, triggers another request. With exactly
                // 2000 members the second request at offset 2000 returns 0 entries, and that call
                // stores the version and sends the broadcast.
                if (response.memberList.length < MESSAGE_RESP_COUNTS) {

                    if (lastUpdate > 0) {
                        // A final page with no entries leaves lastUpdate at 0, so the stored
                        // version is not touched.
                        ContactDAO.updateDeptMLastUpdate(_deptID, lastUpdate);
                    }
                    BroadcastSender.getInstance().sendDeptMemberSyncFinishBC();
                } else {
                    // Each further page is a nested call that resolves _deptID through
                    // getDeptRealId again. If a later page fails, its own catch stops the paging
                    // with no version update and no broadcast, while earlier pages stay saved.
                    syncDepartmentMember(_deptID, offset + MESSAGE_RESP_COUNTS);
                }
            }
        } catch (Exception e) {
            Log.error(TAG, "syncDepartmentMember failed!", e);
        }
    }

    /**
     * 同步用服务器返回的用户基本信息和详细信息保存本地
     * @param summaryList 用户基本信息
     * @param detailList 用户详细信息
     */
    private void saveServerReturnPersonInfo(UserSummary[] summaryList, UserDetail6[] detailList) {
        // Merges server summaries and details into local PersonInfo rows by userID. It is shared
        // by syncPerson and syncPersonByLoginName, and for each summary it scans detailList
        // linearly.
        PersonInfo personInfo;
        for (UserSummary sum : summaryList) {
            // 1.1根据userid获取本地PersonInfo,没有则新建
            personInfo = ContactDAO.getPersonInfoById(sum.userID);
            if (personInfo == null) {
                personInfo = new PersonInfo();
            } else {
                // 1.2如果名字变化，用户头像也要刷新
                boolean nameChanged = (!personInfo.userName.equals(sum.userName))
                        || (sum.eName == null ? personInfo.eName != null : !sum.eName.equals(personInfo.eName));
                // userName must differ by equals, or eName must differ with null handled on both
                // sides. Both null counts as unchanged, and null on only one side counts as a
                // change. Only a change clears the cached and stored icon for this user.
                if (nameChanged) {
                    Log.debug(TAG, " person change name! ");
                    ContactModule.getInstance().delPersonIconCache(sum.userID);
                    ContactModule.getInstance().delPersonIconFile(sum.userID);
                }
            }
            // 1.3根据服务器返回UserSummary的数据匹配到PersonInfo中
            personInfo.userID = sum.userID;
            personInfo.userName = sum.userName;
            personInfo.eName = sum.eName;
            personInfo.name_tc=sum.userNameTC;
            personInfo.signature = sum.signature;
            personInfo.departmentID = sum.departmentID;
            personInfo.sLastUpdate = sum.lastUpdate;
            // Both the server-side and client-side versions are set to the server's lastUpdate.
            personInfo.cLastUpdate = sum.lastUpdate;
            personInfo.userState = sum.userState;
            personInfo.loginName = sum.loginName;
            // For the logged-in user, the login name is also written to UserManager's stored
            // record and to the in-memory current user object.
            if (sum.userID == UserManager.getInstance().getCurrUserID()) {
                UserManager.getInstance().updateUserName(sum.userID, sum.loginName);
                UserManager.getInstance().getCurrUser().setUserName(sum.loginName);
            }
            // 1.4根据服务器返回UserDetail6的数据匹配到PersonInfo中
            for (UserDetail6 detail : detailList) {
                // The first detail with a matching userID is applied, and the break stops the
                // scan. When no detail matches, the detail fields keep their stored values, or the
                // new object's values for a new user.
                if (personInfo.userID != detail.userID) {
                    continue;
                }
                personInfo.fullSpell = detail.fullSpell;
                personInfo.shortSpell = detail.shortSpell;
                personInfo.source = detail.source;
                personInfo.sourceID = detail.sourceID;
                personInfo.email = detail.email;
                personInfo.phone_all = detail.phone;
                personInfo.telephone = detail.telephone;
                personInfo.sex = detail.sex;
                personInfo.position = detail.position;
                personInfo.positionEn = detail.positionEn;
                personInfo.positionDesc = detail.positionDesc;
                personInfo.shortNo = detail.shortNo;
                personInfo.region = detail.region;
                personInfo.birthday = detail.birthday;
                personInfo.userLevel = detail.userLevel;
                // Extra attributes come from ext under the keys jobNumber, aliasName and
                // positionTC. The last key is spelled differently from the position_tc key used in
                // syncDepartmentMember.
                personInfo.jobNumber = detail.ext.get("jobNumber");
                personInfo.aliasName = detail.ext.get("aliasName");
                personInfo.positionTc = detail.ext.get("positionTC");
                break;
            }

            // 2.保存基本信息
            ContactDAO.insertPersonInfo(personInfo);

            // 3.保存头像相关信息
            PersonIcon personIcon = new PersonIcon();
            personIcon.userID = sum.userID;
            personIcon.icon = sum.icon;
            personIcon.sLastUpdate = sum.lastUpdate;
            // Unlike the member sync, the icon row is inserted on every call and carries the
            // summary's icon and lastUpdate.
            ContactDAO.insertPersonIcon(personIcon);

            // 4. 如果用户无效做冻结处理
            if (sum.userState == EState.InValid) {
                // An invalid user is removed from favorites and from chat group membership, and
                // one broadcast is sent for each such user. Five invalid users in one response
                // therefore send five broadcasts.
                ContactDAO.deleteFavoritePerson(sum.userID);
                ChatGroupModule.getInstance().deleteChatGroupMemberByUserID(sum.userID);
                ChatGroupModule.getInstance().deleteChatGroupPersonByUserID(sum.userID);
                BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
            }
        }
    }

    /**
     * 同步联系人信息（用户）
     * @param userIDs 用户id集合
     * @return 错误码
     */
    public int syncPerson(int[] userIDs) {
        try {
            // Negative IDs are dropped and zero is kept, so {5, -1, 0} becomes {5, 0}. An empty or
            // all-negative input returns -1 before any network call. A null array throws inside
            // the try and returns -2.
            List<Integer> userids = new ArrayList<Integer>();
            for (int i : userIDs) {
                if (i < 0)
                    continue;
                userids.add(i);
            }
            if (userids.size() == 0) {
                return -1;
            }
            int[] validIDs = new int[userids.size()];
            for (int i = 0; i < userids.size(); i++) {
                validIDs[i] = userids.get(i);
            }
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            QueryUserInfoRequest req = new QueryUserInfoRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.userIDList = validIDs;
            // AllInfo is requested so the response carries both summaryList and detailList, which
            // saveServerReturnPersonInfo joins by userID.
            req.userInfoFlag = EUserInfoFlag.AllInfo;
            // 2.调用接口
            UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.UserManager.ID");
            // A missing proxy returns -2, the same code as an exception, so callers cannot tell
            // the two apart.
            if (userPrx == null) {
                Log.error(TAG, "deptPrx==null when syncPerson()..");
                return -2;
            }
            QueryUserInfoResponse6Holder respHd = new QueryUserInfoResponse6Holder();
            userPrx.queryUserInfo6(req, respHd);
            QueryUserInfoResponse6 response = respHd.value;
            Log.info(TAG, "syncPerson response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                // 3.1用服务器返回的用户基本信息和详细信息保存本地
                this.saveServerReturnPersonInfo(response.summaryList, response.detailList);
                // 3.2 发送广播，刷新界面
                BroadcastSender.getInstance().sendContactorSyncFinishBC();
            }

            // The result is the server's retCode on a completed call, -1 for no usable IDs, or -2
            // for a missing proxy or an exception.
            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncPerson failed!", e);
            return -2;
        }
    }

    /**
     * 根据登录名同步联系人信息
     * @param loginNames 登录名
     * @return 错误码
     */
    public int syncPersonByLoginName(String[] loginNames) {
        // Return codes differ from syncPerson. Empty input and a missing proxy both give -1, an
        // exception gives -3, and otherwise the server's retCode is returned.
        try {
            // Guards null and empty input before any request is built, so no call is made for
            // nothing.
            if (loginNames == null || loginNames.length == 0) {
                return -1;
            }
            //1.设置request参数
            QueryUserInfoByloginNameRequest req = new QueryUserInfoByloginNameRequest();
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.loginNames = loginNames;
            req.userInfoFlag = EUserInfoFlag.AllInfo;
            UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.UserManager.ID");
            if (userPrx == null) {
                return -1;
            }
            //2.调用接口
            QueryUserInfoResponse6Holder respHd = new QueryUserInfoResponse6Holder();
            // Same AllInfo response shape as syncPerson, so the same merge method can store it.
            userPrx.queryUserInfoByloginName6(req, respHd);
            QueryUserInfoResponse6 response = respHd.value;
            Log.info(TAG, "syncPersonByLoginName response retCode:" + response.retCode);
            //3.保存信息到本地
            if (response.retCode == 0) {
                // 3.1用服务器返回的用户基本信息和详细信息保存本地
                this.saveServerReturnPersonInfo(response.summaryList, response.detailList);
                // 3.2 发送广播，刷新界面
                BroadcastSender.getInstance().sendContactorSyncFinishBC();
            }
            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncPersonByLoginName failed!", e);
            return -3;
        }
    }

    /**
     * 搜索联系人 服务端搜索
     * @param searchKey 关键字
     * @param result 搜索结果
     * @return 错误码
     */
    public int searchPersonServer(String searchKey, List<PersonInfo> result) {
        // Matches are appended to the caller's list, which is never cleared, so reusing one list
        // across calls accumulates results. The method returns the server's retCode, or -2 when
        // there is no proxy or any exception is thrown.
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            SearchUserRequest req = new SearchUserRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.searchKey = searchKey;
            req.count = SEARCH_PERSION_RESP_COUNTS;
            // 2.调用接口
            UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.UserManager.ID");
            if (userPrx == null) {
                Log.error(TAG, "deptPrx==null when searchPersonServer()..");
                return -2;
            }
            SearchUserResponse6Holder respHd = new SearchUserResponse6Holder();
            userPrx.searchUser6(req, respHd);
            SearchUserResponse6 response = respHd.value;
            Log.info(TAG, "searchPersonServer response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                PersonInfo personInfo;
                for (UserSummary sum : response.summaryList) {
                    // 3.1根据服务器返回UserSummary的数据匹配到PersonInfo中
                    personInfo = new PersonInfo();
                    personInfo.userID = sum.userID;
                    personInfo.userName = sum.userName;
                    personInfo.eName = sum.eName;
                    personInfo.signature = sum.signature;
                    personInfo.departmentID = sum.departmentID;
                    personInfo.sLastUpdate = sum.lastUpdate;
                    personInfo.loginName = sum.loginName;
                    // Display name built from userName, eName and userNameTC. This method is where
                    // name_i18n is set in this class.
                    personInfo.name_i18n = String_i18n.newN18(sum.userName, personInfo.eName,sum.userNameTC);
                    // 3.2根据服务器返回UserDetail6的数据匹配到PersonInfo中
                    for (UserDetail6 detail : response.detailList) {
                        if (personInfo.userID != detail.userID) {
                            continue;
                        }
                        personInfo.fullSpell = detail.fullSpell;
                        personInfo.shortSpell = detail.shortSpell;
                        personInfo.source = detail.source;
                        personInfo.sourceID = detail.sourceID;
                        personInfo.email = detail.email;
                        personInfo.phone_all = detail.phone;
                        personInfo.telephone = detail.telephone;
                        personInfo.sex = detail.sex;
                        personInfo.position = detail.position;
                        personInfo.positionEn = detail.positionEn;
                        personInfo.positionDesc = detail.positionDesc;
                        personInfo.shortNo = detail.shortNo;
                        personInfo.region = detail.region;
                        personInfo.birthday = detail.birthday;
                        personInfo.userLevel = detail.userLevel;
                        personInfo.jobNumber = detail.ext.get("jobNumber");
                        personInfo.aliasName = detail.ext.get("aliasName");
                        personInfo.positionTc = detail.ext.get("positionTC");
                        break;
                    }
                    // 3.3 保存基本信息
                    ContactDAO.insertPersonInfo(personInfo);
                    // Added after the local insert, so if an insert throws, the loop stops, the
                    // method returns -2, and result keeps the entries added before it.
                    result.add(personInfo);

                    // 3.4保存头像相关信息
                    PersonIcon personIcon = new PersonIcon();
                    personIcon.userID = sum.userID;
                    personIcon.icon = sum.icon;
                    personIcon.sLastUpdate = sum.lastUpdate;
                    // Search results also refresh icon rows. Unlike saveServerReturnPersonInfo,
                    // there is no name-change cache clearing and no handling of invalid users
                    // here.
                    ContactDAO.insertPersonIcon(personIcon);
                }
            }

            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "searchPersonServer failed!", e);
            return -2;
        }
    }

    /**
     * 批量查询联系人部门信息接口
     * @param userIDs 用户id集合
     * @return 批量查询联系人部门信息
     */
    public QueryUserDepartmentsResponse getUserDepartments(int[] userIDs) {
        // Queries only, with nothing stored locally. The method returns a response object with
        // retCode -1 when no proxy is available and -3 when the call throws.
        QueryUserDepartmentsResponse response = new QueryUserDepartmentsResponse();
        UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.UserManager.ID");
        // The proxy is looked up before the try here, unlike the other methods, so failures inside
        // the lookup itself are not caught by this method.
        if (userPrx == null) {
            response.retCode = -1;
            return response;
        }
        try {
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            QueryUserDepartmentsRequest req = new QueryUserDepartmentsRequest();
            req.deviceID = deviceID;
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.userIDList = userIDs;
            // 2.调用接口
            QueryUserDepartmentsResponseHolder respHd = new QueryUserDepartmentsResponseHolder();
            userPrx.queryUserDepartments(req, respHd);
            response = respHd.value;
            Log.info(TAG, "queryUserDepartments retCode:" + response.retCode);
        } catch (Exception e) {
            Log.error(TAG, "queryUserDepartments failed!", e);
            response.retCode = -3;
        }
        return response;
    }

    /**
     * 修改个人信息
     * @param personInfo 用户资料
     * @param icon 用户头像
     * @return 错误码
     */
    public int modPerson(PersonInfo personInfo, String icon) {
        // Builds a full summary and detail from the caller's PersonInfo, sends them as an update,
        // and returns the server's retCode, or -2 when there is no proxy or any exception is
        // thrown.
        try {
            UserSummary summary = new UserSummary();
            summary.userID = personInfo.userID;
            summary.userName = personInfo.userName;
            summary.eName = personInfo.eName;
            summary.signature = personInfo.signature;
            // The icon sent and later stored is the parameter, not any icon value carried by
            // personInfo.
            summary.icon = icon;
            summary.departmentID = personInfo.departmentID;
            // The state is always sent as Valid, whatever the caller's object holds.
            summary.userState = EState.Valid;
            // The client-side version is sent as the summary's lastUpdate.
            summary.lastUpdate = personInfo.cLastUpdate;

            UserDetail6 detail = new UserDetail6();
            detail.userID = personInfo.userID;
            detail.fullSpell = personInfo.fullSpell;
            detail.shortSpell = personInfo.shortSpell;
            detail.source = personInfo.source;
            detail.sourceID = personInfo.sourceID;
            detail.email = personInfo.email;
            detail.phone = personInfo.phone_all;
            detail.telephone = personInfo.telephone;
            detail.sex = personInfo.sex;
            detail.position = personInfo.position;
            detail.positionEn = personInfo.positionEn;
            detail.positionDesc = personInfo.positionDesc;
            detail.shortNo = personInfo.shortNo;
            detail.region = personInfo.region;
            detail.birthday = personInfo.birthday;
            detail.userLevel = personInfo.userLevel;
            // 1.设置request参数
            int deviceID = DeviceManager.getInstance().getDeviceID();
            UpdateUserInfoRequest6 req = new UpdateUserInfoRequest6();
            req.deviceID = deviceID;
            // The request is made as the logged-in user, while the profile being updated is
            // identified by personInfo.userID inside the summary.
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.summaryInfo = summary;
            req.detailInfo = detail;
            // 2.调用接口
            UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.UserManager.ID");
            if (userPrx == null) {
                Log.error(TAG, "p2pPrx==null when modPerson()..");
                return -2;
            }
            UpdateUserInfoResponseHolder respHd = new UpdateUserInfoResponseHolder();
            userPrx.updateUserInfo6(req, respHd);
            UpdateUserInfoResponse response = respHd.value;
            Log.info(TAG, "modPerson response retCode:" + response.retCode);
            // 3.处理返回结果
            if (response.retCode == 0) {
                // Mutates the caller's object, setting sLastUpdate to the server's new version,
                // then persists it. The icon row gets the same version so both records agree.
                personInfo.sLastUpdate = response.lastUpdate;
                ContactDAO.updatePersonInfo(personInfo);
                ContactDAO.updatePersonIconAfterLoadImg(personInfo.userID, icon, response.lastUpdate);
            }

            return response.retCode;
        } catch (Exception e) {
            Log.error(TAG, "modPerson failed!", e);
            return -2;
        }
    }

    /**
     * Downloads a user's icon to iconSavePath and returns TransferManager's code. On 0 it also
     * writes a rescaled JPEG to the person icon path, updates the icon row and clears the memory
     * cache.
     */
    public int syncPersonIcon(int userID, String icon, String iconSavePath, long lastUpdate) {
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        int ret = TransferManager.getInstance().downloadAppRes(appID, icon, iconSavePath, false);
        Log.info(TAG, "syncPersonIcon response retCode:" + ret);
        if (ret == 0) {
            // 生成压缩后的头像
            int size = ContactModule.getInstance().getCompressSize(70);
            Bitmap map = BitmapUtil.getScaledBitmap2(iconSavePath, size, size);
            String makeIconPath = ContactModule.getInstance().getPersonIconPath(userID);
            try {
                // JPEG at quality 80. A failure while writing is swallowed, so the icon row below
                // is still updated.
                BitmapUtil.saveBitmap2File(map, makeIconPath, Bitmap.CompressFormat.JPEG, 80);
            } catch (Exception e) {
            }

            // Records the downloaded icon and its version. The memory cache is cleared only after
            // the new file is written, so the next load reads the new image.
            ContactDAO.updatePersonIconAfterLoadImg(userID, icon, lastUpdate);
            // 删除内存缓存
            ContactModule.getInstance().delPersonIconCache(userID);
            // Also removes the file at getMakePersonIconPath for this user.
            FileUtil.deleteFile(ContactModule.getInstance().getMakePersonIconPath(userID));
        } else if (ret == -210) {
            // 服务端没有头像文件时写入默认头像
            writeDefaultIcon(iconSavePath);
            // On -210 the icon row is updated just as on success, but no scaled copy is made and
            // the cache is not cleared. Any other non-zero code records nothing and is only
            // returned.
            ContactDAO.updatePersonIconAfterLoadImg(userID, icon, lastUpdate);
        }
        return ret;
    }

    /**
     * Uploads a local icon file. webPath is an output holder that uploadAppRes fills. On 0 that
     * path becomes the icon of the user's existing icon row, and an icon-change broadcast follows.
     * The code from TransferManager is returned unchanged.
     */
    public int uploadPersonIcon(int userID, String iconFilePath, StringHolder webPath) {
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        int ret = TransferManager.getInstance().uploadAppRes(appID, "0", iconFilePath, false, webPath);
        Log.info(TAG, "uploadPersonIcon response retCode:" + ret);

        if (ret == 0) {
            // Expects an icon row for userID to already exist, for example from an earlier sync or
            // search.
            PersonIcon personIcon = ContactDAO.getPersonIconById(userID);
            personIcon.icon = webPath.value;
            ContactDAO.updatePersonIcon(personIcon);
            // Uses the engine package's BroadcastSender, a different class from the portal
            // BroadcastSender imported at the top.
            com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendContactorIconChangeBC(userID);
        }
        return ret;
    }

    /**
     * Writes the bitmap ContactModule returns for user 0 with an empty icon to filePath as PNG.
     * Write failures are swallowed, so callers get no signal.
     */
    public void writeDefaultIcon(String filePath) {
        Log.error(TAG, "writeDefaultIcon " + filePath);

        Bitmap b = ContactModule.getInstance().getPersonIcon(0, "");
        try {
            BitmapUtil.saveBitmap2File(b, filePath, Bitmap.CompressFormat.PNG, 100);
        } catch (Exception e) {
        }
    }
}
