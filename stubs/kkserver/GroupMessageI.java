/*
 * Stand-in for the KK group service (KK.GroupMessage): creating, searching, joining, dismissing
 * groups, a user's groups, group info and members, adding/removing members and admins, quitting,
 * renaming, and group messages (stored in the group's session and pushed to the members' clients).
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMessageI extends Unserved.GroupMessage {
    public static final int USER_LIMIT = 500;
    private final Store store;

    public GroupMessageI(Store store) {
        this.store = store;
    }

    /** Call with the store locked. */
    private KK.GroupInfo6 info(Store.Group g) {
        KK.GroupInfo6 i = new KK.GroupInfo6();
        i.groupID = g.id;
        i.groupName = g.name;
        i.groupNameEN = g.name;
        i.groupNameTC = g.name;
        Store.User creator = store.users.get(g.creator);
        i.creater = g.creator;
        i.createName = creator == null ? "" : creator.name;
        i.createNameEN = i.createName;
        i.createNameTC = i.createName;
        i.groupState = g.members.isEmpty() ? KK.EState.Deleted : KK.EState.Valid;
        i.groupType = KK.EGroupType.UserGroup;
        i.bulletin = g.bulletin;
        i.desc = "";
        i.userLimit = USER_LIMIT;
        i.grouConfig = "";
        i.sessionID = g.sessionID;
        i.lastUpdate = g.lastUpdate;
        i.groupExt = new HashMap<String, String>();
        return Store.fill(i);
    }

    public void createGroup6_async(KK.AMD_GroupMessage_createGroup6 cb, KK.CreateGroup6Request req, Ice.Current c) {
        KK.CreateGroupResponse resp = new KK.CreateGroupResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                List<Integer> members = new ArrayList<Integer>();
                for (KK.GroupMember m : req.memberList) {
                    if (store.users.containsKey(m.memberID)) {
                        members.add(m.memberID);
                    }
                }
                String name = req.userGroupInfo == null ? "" : req.userGroupInfo.groupName;
                Store.Group g = store.newGroup(0, name, u.id, members);
                g.lastUpdate = System.currentTimeMillis();
                resp.groupID = g.id;
                resp.sessionID = g.sessionID;
                resp.userLimit = USER_LIMIT;
                resp.lastUpdate = g.lastUpdate;
            }
        }
        cb.ice_response(resp);
    }

    public void getUserGroup6_async(KK.AMD_GroupMessage_getUserGroup6 cb, KK.GetUserGroupRequest req, Ice.Current c) {
        KK.GetUserGroup6Response resp = new KK.GetUserGroup6Response();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.GroupInfo6> list = new ArrayList<KK.GroupInfo6>();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (Store.Group g : store.groups.values()) {
                    if (g.members.contains(u.id) && g.lastUpdate > req.lastUpdate && (req.count <= 0 || list.size() < req.count)) {
                        list.add(info(g));
                    }
                }
            }
        }
        resp.groupList = list.toArray(new KK.GroupInfo6[0]);
        cb.ice_response(resp);
    }

    public void getGroupInfo6_async(KK.AMD_GroupMessage_getGroupInfo6 cb, KK.GetGroupInfo6Request req, Ice.Current c) {
        KK.GetGroupInfo6Response resp = new KK.GetGroupInfo6Response();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.GroupInfo6> list = new ArrayList<KK.GroupInfo6>();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (int id : req.groupIDList) {
                    if (store.groups.containsKey(id)) {
                        list.add(info(store.groups.get(id)));
                    }
                }
            }
        }
        resp.groupList = list.toArray(new KK.GroupInfo6[0]);
        cb.ice_response(resp);
    }

    public void getGroupMember_async(KK.AMD_GroupMessage_getGroupMember cb, KK.GetGroupMemberRequest req, Ice.Current c) {
        KK.GetGroupMemberResponse resp = new KK.GetGroupMemberResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.GroupMember> list = new ArrayList<KK.GroupMember>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (g == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                for (int id : g.members) {
                    Store.User m = store.users.get(id);
                    list.add(new KK.GroupMember(id, m.name, m.name, m.name, "", KK.EUserSex.UnKnown, KK.EGroupMemberType.GroupUser,
                            KK.EState.Valid, g.admins.contains(id) ? KK.ERole.Admin : KK.ERole.Member, g.lastUpdate));
                }
            }
        }
        resp.memberList = list.toArray(new KK.GroupMember[0]);
        cb.ice_response(resp);
    }

    /** Adds or removes members; only a member may add, only an admin may remove others. */
    private int changeMembers(int userID, byte[] voucher, int groupID, KK.GroupMember[] members, boolean add) {
        Store.User u = store.caller(userID, voucher);
        synchronized (store) {
            Store.Group g = store.groups.get(groupID);
            if (u == null) {
                return Store.BAD_VOUCHER;
            }
            if (g == null || !g.members.contains(u.id) || (!add && !g.admins.contains(u.id))) {
                return Store.NOT_FOUND;
            }
            for (KK.GroupMember m : members) {
                if (add && store.users.containsKey(m.memberID)) {
                    g.members.add(m.memberID);
                } else if (!add) {
                    g.members.remove(m.memberID);
                    g.admins.remove(m.memberID);
                }
            }
            g.lastUpdate = System.currentTimeMillis();
            return Store.OK;
        }
    }

    private long lastUpdate(int groupID) {
        synchronized (store) {
            Store.Group g = store.groups.get(groupID);
            return g == null ? 0 : g.lastUpdate;
        }
    }

    public void addGroupMember_async(KK.AMD_GroupMessage_addGroupMember cb, KK.AddGroupMemberRequest req, Ice.Current c) {
        int ret = changeMembers(req.userID, req.userVoucher, req.groupID, req.memberList, true);
        cb.ice_response(new KK.AddGroupMemberResponse(ret, lastUpdate(req.groupID)));
    }

    public void deleteGroupMember_async(KK.AMD_GroupMessage_deleteGroupMember cb, KK.DeleteGroupMemberRequest req, Ice.Current c) {
        int ret = changeMembers(req.userID, req.userVoucher, req.groupID, req.memberList, false);
        cb.ice_response(new KK.DeleteGroupMemberResponse(ret, lastUpdate(req.groupID)));
    }

    public void userQuitGroup_async(KK.AMD_GroupMessage_userQuitGroup cb, KK.UserQuitGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || !g.members.remove(u.id)) {
                ret = Store.NOT_FOUND;
            } else {
                g.admins.remove(u.id);
                if (g.admins.isEmpty() && !g.members.isEmpty()) {
                    g.admins.add(g.members.iterator().next());
                }
                g.lastUpdate = System.currentTimeMillis();
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.UserQuitGroupResponse(ret, lastUpdate(req.groupID)));
    }

    public void updateGroupInfo_async(KK.AMD_GroupMessage_updateGroupInfo cb, KK.UpdateGroupInfoRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        int id = req.userGroupInfo == null ? 0 : req.userGroupInfo.groupID;
        synchronized (store) {
            Store.Group g = store.groups.get(id);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || !g.members.contains(u.id)) {
                ret = Store.NOT_FOUND;
            } else {
                if (req.userGroupInfo.groupName != null && !req.userGroupInfo.groupName.isEmpty()) {
                    g.name = req.userGroupInfo.groupName;
                }
                if (req.userGroupInfo.bulletin != null) {
                    g.bulletin = req.userGroupInfo.bulletin;
                }
                g.lastUpdate = System.currentTimeMillis();
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.UpdateGroupInfoResponse(ret, lastUpdate(id)));
    }

    public void sendGroupMsg6e_async(KK.AMD_GroupMessage_sendGroupMsg6e cb, KK.SendGroupMsg6eRequest req, Ice.Current c) {
        KK.SendGroupMsg6eResponse resp = new KK.SendGroupMsg6eResponse();
        resp.ext = new HashMap<String, String>();
        Store.User u = store.caller(req.userID, req.userVoucher);
        Store.Session s = null;
        KK.SessionMessage6e m = null;
        synchronized (store) {
            Store.Group g = null;
            if (req.message != null) {
                Store.Session bySession = store.sessions.get(req.message.sessionID);
                g = bySession != null && bySession.type == Store.GROUP ? store.groups.get(bySession.typeID)
                        : store.groups.get(req.message.receiver);
            }
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (g == null || !g.members.contains(u.id)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                s = store.sessions.get(g.sessionID);
                m = store.post(s, u, req.deviceID, req.message);
                m.receiver = g.id;
                resp.sessionID = s.id;
                resp.msgID = m.msgID;
                resp.msgIdx = m.msgIdx;
                resp.maxMsgIdx = s.messages.size();
                resp.sendTime = m.sendTime;
            }
        }
        cb.ice_response(resp);
        if (m != null) {
            MessageSessionI.push(store, s, m, c.con);
        }
    }

    public void readGroupMessage_async(KK.AMD_GroupMessage_readGroupMessage cb, KK.ReadGroupMessageRequest req, Ice.Current c) {
        KK.ReadGroupMessageResponse resp = new KK.ReadGroupMessageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            int idx = MessageSessionI.read(store, u, req.sessionID, req.maxMsgIdx, c.con);
            resp.retCode = idx < 0 ? Store.NOT_FOUND : Store.OK;
            resp.maxMsgIdx = Math.max(idx, 0);
        }
        cb.ice_response(resp);
    }

    /** Groups whose name holds the key (case-insensitive). */
    public void searchGroup_async(KK.AMD_GroupMessage_searchGroup cb, KK.SearchGroupRequest req, Ice.Current c) {
        KK.SearchGroupResponse resp = new KK.SearchGroupResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.GroupSummary> list = new ArrayList<KK.GroupSummary>();
        String key = req.searchKey == null ? "" : req.searchKey.toLowerCase();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (Store.Group g : store.groups.values()) {
                    if (!g.members.isEmpty() && g.name.toLowerCase().contains(key)) {
                        Store.User owner = store.users.get(g.creator);
                        list.add(new KK.GroupSummary(g.id, g.name, g.creator, owner == null ? "" : owner.name,
                                g.members.contains(u.id) ? 1 : 0, new HashMap<String, String>()));
                    }
                }
            }
        }
        resp.groupList = list.toArray(new KK.GroupSummary[0]);
        cb.ice_response(resp);
    }

    /** Joins a group directly (the stand-in's groups need no approval). */
    public void userJoinGroup_async(KK.AMD_GroupMessage_userJoinGroup cb, KK.UserJoinGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupId);
            if (u == null) {
                cb.ice_response(new KK.UserJoinGroupResponse(Store.BAD_VOUCHER));
            } else if (g == null || g.members.isEmpty() || g.members.size() >= USER_LIMIT) {
                cb.ice_response(new KK.UserJoinGroupResponse(Store.NOT_FOUND));
            } else {
                g.members.add(u.id);
                g.lastUpdate = System.currentTimeMillis();
                cb.ice_response(new KK.UserJoinGroupResponse(Store.OK));
            }
        }
    }

    /** Dismisses a group (its creator only): it keeps its history but has no members. */
    public void deleteGroup_async(KK.AMD_GroupMessage_deleteGroup cb, KK.DeleteGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || g.creator != u.id) {
                ret = Store.NOT_FOUND;
            } else {
                g.members.clear();
                g.admins.clear();
                g.lastUpdate = System.currentTimeMillis();
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.DeleteGroupResponse(ret, lastUpdate(req.groupID)));
    }

    public void addGroupAdmin_async(KK.AMD_GroupMessage_addGroupAdmin cb, KK.AddGroupAdminRequest req, Ice.Current c) {
        int ret = admins(req.userID, req.userVoucher, req.groupID, req.userIDList, true);
        cb.ice_response(new KK.AddGroupAdminResponse(ret, lastUpdate(req.groupID)));
    }

    public void cancelGroupAdmin_async(KK.AMD_GroupMessage_cancelGroupAdmin cb, KK.CancelGroupAdminRequest req, Ice.Current c) {
        int ret = admins(req.userID, req.userVoucher, req.groupID, req.userIDList, false);
        cb.ice_response(new KK.CancelGroupAdminResponse(ret, lastUpdate(req.groupID)));
    }

    /** Only the creator names or removes admins, and only among members; the creator stays admin. */
    private int admins(int userID, byte[] voucher, int groupID, int[] users, boolean add) {
        Store.User u = store.caller(userID, voucher);
        synchronized (store) {
            Store.Group g = store.groups.get(groupID);
            if (u == null) {
                return Store.BAD_VOUCHER;
            }
            if (g == null || g.creator != u.id) {
                return Store.NOT_FOUND;
            }
            for (int id : users) {
                if (add && g.members.contains(id)) {
                    g.admins.add(id);
                } else if (!add && id != g.creator) {
                    g.admins.remove(id);
                }
            }
            g.lastUpdate = System.currentTimeMillis();
            return Store.OK;
        }
    }

    /** The group's members as people (with department), role as the app reads it: 0 member, 1 admin, 2 owner. */
    public void getGroupUser_async(KK.AMD_GroupMessage_getGroupUser cb, KK.GetGroupUserRequest req, Ice.Current c) {
        KK.GetGroupUserResponse resp = new KK.GetGroupUserResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.GroupUser6> list = new ArrayList<KK.GroupUser6>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (g == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                for (int id : g.members) {
                    Store.User m = store.users.get(id);
                    list.add(new KK.GroupUser6(id, m.dept, m.name, m.name, m.name, m.login, m.login.substring(0, 1), "",
                            KK.EUserSex.UnKnown, KK.EState.Valid, id == g.creator ? 2 : g.admins.contains(id) ? 1 : 0,
                            g.lastUpdate, new HashMap<String, String>()));
                }
            }
        }
        resp.personList = list.toArray(new KK.GroupUser6[0]);
        cb.ice_response(resp);
    }
}
