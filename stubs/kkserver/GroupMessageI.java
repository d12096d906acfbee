/*
 * Stand-in for the KK group service (KK.GroupMessage): creating, searching, joining, dismissing
 * groups and discussions, a user's groups, group info and members, adding/removing members and
 * admins, handing the group to a new owner, quitting, renaming, and group messages (stored in the
 * group's session and pushed to the members' clients); creating, renaming, a new bulletin or
 * description, members added or removed, joining (directly or approved), a new owner, quitting and
 * dismissing post their group events (CreateGroup, ModifyGroupName, ModifyGroupBulletin,
 * ModifyGroupDesc, AddMember, DelMember, UserJoinGroup, AdminChange, UserQuit, DelGroup) to the
 * group's session; joining with approval (the request becomes a
 * SystemStat notification of the group's admins, who agree or deny it) and finding a business
 * group by its business type and ID.
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupMessageI extends Unserved.GroupMessage {
    public static final int USER_LIMIT = 500;
    /** Join answers the app's join screens know (AddGroupEntryUtil.handleRsp). */
    public static final int DISSOLVED = 621, FULL = 622, NO_APPROVAL = 623, ALREADY_MEMBER = 624, NEEDS_APPROVAL = 625;
    /** The notification category and commands of join requests (GroupNotifyModule, GroupNotifyInfo). */
    static final String CATEGORY = "GROUP", APPLY = "GROUP_APPLY";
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
        i.groupType = g.type;
        i.bulletin = g.bulletin;
        i.desc = g.desc;
        i.userLimit = USER_LIMIT;
        i.grouConfig = g.config;
        i.groupSubType = g.subType;
        i.bizInfo = g.biz;
        i.sessionID = g.sessionID;
        i.lastUpdate = g.lastUpdate;
        i.groupExt = new HashMap<String, String>();
        return Store.fill(i);
    }

    public void createGroup6_async(KK.AMD_GroupMessage_createGroup6 cb, KK.CreateGroup6Request req, Ice.Current c) {
        KK.CreateGroupResponse resp = new KK.CreateGroupResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        KK.SessionMessage6e event = null;
        Set<Integer> to = new LinkedHashSet<Integer>();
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
                if (req.userGroupInfo != null) {
                    g.type = req.userGroupInfo.groupType;
                    g.config = req.userGroupInfo.grouConfig;
                    g.subType = req.userGroupInfo.groupSubType;
                    g.biz = req.userGroupInfo.bizInfo;
                    if (g.type == KK.EGroupType.UserDiscards) {
                        store.sessions.get(g.sessionID).type = KK.EMessageSessionType.Discuss.value();
                    }
                }
                g.lastUpdate = System.currentTimeMillis();
                to.addAll(g.members);
                members = new ArrayList<Integer>(g.members);
                members.remove((Integer) u.id);
                event = event(g, u, req.deviceID, "CreateGroup", people(members));
                resp.groupID = g.id;
                resp.sessionID = g.sessionID;
                resp.userLimit = USER_LIMIT;
                resp.lastUpdate = g.lastUpdate;
            }
        }
        cb.ice_response(resp);
        push(event, to);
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

    /**
     * Adds or removes members; only a member may add, only an admin may remove others. The
     * group's session gets an AddMember or DelMember event of the people added or removed,
     * pushed to the members and those removed.
     */
    private int changeMembers(int userID, byte[] voucher, int deviceID, int groupID, KK.GroupMember[] members, boolean add) {
        Store.User u = store.caller(userID, voucher);
        KK.SessionMessage6e event = null;
        Set<Integer> to;
        synchronized (store) {
            Store.Group g = store.groups.get(groupID);
            if (u == null) {
                return Store.BAD_VOUCHER;
            }
            if (g == null || !g.members.contains(u.id) || (!add && !g.admins.contains(u.id))) {
                return Store.NOT_FOUND;
            }
            List<Integer> changed = new ArrayList<Integer>();
            for (KK.GroupMember m : members) {
                if (add && store.users.containsKey(m.memberID) && g.members.add(m.memberID)) {
                    changed.add(m.memberID);
                } else if (!add && g.members.remove(m.memberID)) {
                    g.admins.remove(m.memberID);
                    changed.add(m.memberID);
                }
            }
            g.lastUpdate = System.currentTimeMillis();
            to = new LinkedHashSet<Integer>(g.members);
            to.addAll(changed);
            if (!changed.isEmpty()) {
                event = event(g, u, deviceID, add ? "AddMember" : "DelMember", people(changed));
            }
        }
        push(event, to);
        return Store.OK;
    }

    private long lastUpdate(int groupID) {
        synchronized (store) {
            Store.Group g = store.groups.get(groupID);
            return g == null ? 0 : g.lastUpdate;
        }
    }

    /**
     * Posts a group event from u to the group's session, {"event":name,"data":data} as ChatModule
     * reads it (data a string, a map or a list, as each event has it), as MessageSessionI posts
     * CancelMessage; call with the store
     * locked, then push it (to the members and to those who just left, the operator's own
     * connection too: its app shows the hint from the push).
     */
    private KK.SessionMessage6e event(Store.Group g, Store.User u, int deviceID, String name, Object data) {
        Map<String, Object> e = new LinkedHashMap<String, Object>();
        e.put("event", name);
        e.put("data", data);
        StringBuilder json = new StringBuilder();
        AppMessageI.Json.write(e, json);
        KK.SessionMessage6e m = new KK.SessionMessage6e();
        m.receiver = g.id;
        m.contentType = KK.EContentType.Event.value();
        m.content = json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        m = store.post(store.sessions.get(g.sessionID), u, deviceID, m);
        m.receiver = g.id;
        return m;
    }

    /** The members part of an AddMember or DelMember event: {"count":n,"members":[{"id","type":0,"name"}]}. Call with the store locked. */
    private Map<String, Object> people(List<Integer> ids) {
        List<Object> list = new ArrayList<Object>();
        for (int id : ids) {
            Map<String, Object> p = new LinkedHashMap<String, Object>();
            p.put("id", id);
            p.put("type", 0);
            p.put("name", store.users.get(id).name);
            list.add(p);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("count", ids.size());
        data.put("members", list);
        return data;
    }

    /** Pushes a posted event to these users' connections. */
    private void push(KK.SessionMessage6e m, Set<Integer> to) {
        if (m == null) {
            return;
        }
        List<KK.DeviceCallbackPrx> targets;
        synchronized (store) {
            targets = store.callbacks(to, null);
        }
        for (KK.DeviceCallbackPrx cb : targets) {
            try {
                cb.begin_notifyUserMsg6e(m);
            } catch (Ice.LocalException e) {
                store.note("push failed: " + e);
            }
        }
    }

    public void addGroupMember_async(KK.AMD_GroupMessage_addGroupMember cb, KK.AddGroupMemberRequest req, Ice.Current c) {
        int ret = changeMembers(req.userID, req.userVoucher, req.deviceID, req.groupID, req.memberList, true);
        cb.ice_response(new KK.AddGroupMemberResponse(ret, lastUpdate(req.groupID)));
    }

    public void deleteGroupMember_async(KK.AMD_GroupMessage_deleteGroupMember cb, KK.DeleteGroupMemberRequest req, Ice.Current c) {
        int ret = changeMembers(req.userID, req.userVoucher, req.deviceID, req.groupID, req.memberList, false);
        cb.ice_response(new KK.DeleteGroupMemberResponse(ret, lastUpdate(req.groupID)));
    }

    public void userQuitGroup_async(KK.AMD_GroupMessage_userQuitGroup cb, KK.UserQuitGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        KK.SessionMessage6e event = null;
        Set<Integer> to = new LinkedHashSet<Integer>();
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
                // UserQuit, sent by the one who quit (the app reads no field of its data)
                Map<String, Object> who = new LinkedHashMap<String, Object>();
                who.put("id", u.id);
                who.put("name", u.name);
                event = event(g, u, req.deviceID, "UserQuit", who);
                to.addAll(g.members);
                to.add(u.id);
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.UserQuitGroupResponse(ret, lastUpdate(req.groupID)));
        push(event, to);
    }

    public void updateGroupInfo_async(KK.AMD_GroupMessage_updateGroupInfo cb, KK.UpdateGroupInfoRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        int id = req.userGroupInfo == null ? 0 : req.userGroupInfo.groupID;
        List<KK.SessionMessage6e> events = new ArrayList<KK.SessionMessage6e>();
        Set<Integer> to = new LinkedHashSet<Integer>();
        synchronized (store) {
            Store.Group g = store.groups.get(id);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || !g.members.contains(u.id)) {
                ret = Store.NOT_FOUND;
            } else {
                // a new name or bulletin (update type 1 or 2) is told in the group's chat (ModifyGroupName / ModifyGroupBulletin, data the text)
                if (req.userGroupInfo.groupName != null && !req.userGroupInfo.groupName.isEmpty()
                        && !req.userGroupInfo.groupName.equals(g.name)) {
                    g.name = req.userGroupInfo.groupName;
                    if (req.updateType == 1) events.add(event(g, u, req.deviceID, "ModifyGroupName", g.name));
                }
                if (req.userGroupInfo.bulletin != null && !req.userGroupInfo.bulletin.equals(g.bulletin)) {
                    g.bulletin = req.userGroupInfo.bulletin;
                    if (req.updateType == 2) events.add(event(g, u, req.deviceID, "ModifyGroupBulletin", g.bulletin));
                }
                if (req.userGroupInfo.desc != null && !req.userGroupInfo.desc.equals(g.desc)) {
                    g.desc = req.userGroupInfo.desc;
                    events.add(event(g, u, req.deviceID, "ModifyGroupDesc", g.desc));
                }
                to.addAll(g.members);
                if (req.userGroupInfo.grouConfig != null && !req.userGroupInfo.grouConfig.isEmpty()) {
                    g.config = req.userGroupInfo.grouConfig;
                }
                g.lastUpdate = System.currentTimeMillis();
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.UpdateGroupInfoResponse(ret, lastUpdate(id)));
        for (KK.SessionMessage6e e : events) {
            push(e, to);
        }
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

    /**
     * Joins a group directly: 625 when the group's config asks for approval (a business group is
     * joined from its web app without one), 624 for a member.
     */
    public void userJoinGroup_async(KK.AMD_GroupMessage_userJoinGroup cb, KK.UserJoinGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        KK.SessionMessage6e event = null;
        Set<Integer> to = new LinkedHashSet<Integer>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupId);
            if (u == null) {
                cb.ice_response(new KK.UserJoinGroupResponse(Store.BAD_VOUCHER));
            } else if (g == null || g.members.isEmpty() || g.members.size() >= USER_LIMIT) {
                cb.ice_response(new KK.UserJoinGroupResponse(Store.NOT_FOUND));
            } else if (g.members.contains(u.id)) {
                cb.ice_response(new KK.UserJoinGroupResponse(ALREADY_MEMBER));
            } else if (needsApproval(g) && g.subType != 1) {
                cb.ice_response(new KK.UserJoinGroupResponse(NEEDS_APPROVAL));
            } else {
                g.members.add(u.id);
                g.lastUpdate = System.currentTimeMillis();
                event = joined(g, u, req.deviceID, to);
                cb.ice_response(new KK.UserJoinGroupResponse(Store.OK));
            }
        }
        push(event, to);
    }

    /**
     * The UserJoinGroup event of u, who joined g (its data the list of people alone); call with
     * the store locked, then push it to "to", the members.
     */
    private KK.SessionMessage6e joined(Store.Group g, Store.User u, int deviceID, Set<Integer> to) {
        to.addAll(g.members);
        return event(g, u, deviceID, "UserJoinGroup", people(java.util.Collections.singletonList(u.id)).get("members"));
    }

    /** Dismisses a group (its creator only): it keeps its history but has no members. */
    public void deleteGroup_async(KK.AMD_GroupMessage_deleteGroup cb, KK.DeleteGroupRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        KK.SessionMessage6e event = null;
        Set<Integer> to = new LinkedHashSet<Integer>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || g.creator != u.id) {
                ret = Store.NOT_FOUND;
            } else {
                to.addAll(g.members);
                event = event(g, u, req.deviceID, "DelGroup", g.name);  // the app reads no data
                g.members.clear();
                g.admins.clear();
                g.lastUpdate = System.currentTimeMillis();
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.DeleteGroupResponse(ret, lastUpdate(req.groupID)));
        push(event, to);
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

    /**
     * Hands the group to another member (its owner only): the new owner is its creator and an
     * admin, the old one a plain member; an AdminChange event ({"id","name"} of the new owner, as
     * ChatModule reads it) is posted to the group's session and pushed to the members.
     */
    public void setGroupManager_async(KK.AMD_GroupMessage_setGroupManager cb, KK.SetGroupManagerRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        KK.SessionMessage6e event = null;
        Set<Integer> to = new LinkedHashSet<Integer>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupID);
            int owner = req.userIDList == null || req.userIDList.length != 1 ? 0 : req.userIDList[0];
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || g.creator != u.id || !g.members.contains(owner)) {
                ret = Store.NOT_FOUND;
            } else {
                g.admins.remove(g.creator);
                g.creator = owner;
                g.admins.add(owner);
                g.lastUpdate = System.currentTimeMillis();
                Map<String, Object> who = new LinkedHashMap<String, Object>();
                who.put("id", owner);
                who.put("name", store.users.get(owner).name);
                event = event(g, u, req.deviceID, "AdminChange", who);
                to.addAll(g.members);
                ret = Store.OK;
            }
        }
        cb.ice_response(new KK.SetGroupManagerResponse(ret, lastUpdate(req.groupID)));
        push(event, to);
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

    /** As the app reads a group's config (ChatGroup.parseGrooupConfig): approval unless its first flag is other than "1". */
    static boolean needsApproval(Store.Group g) {
        return g.config == null || g.config.isEmpty() || g.config.charAt(0) == '1';
    }

    /**
     * Asks to join a group that needs approval: the request (group, applicant, comment) becomes a
     * GROUP_APPLY notification of each of the group's admins, pushed to them.
     */
    public void applyJoinGroup_async(KK.AMD_GroupMessage_applyJoinGroup cb, KK.ApplyJoinGroupRequest req, Ice.Current c) {
        KK.ApplyJoinGroupResponse resp = new KK.ApplyJoinGroupResponse(Store.OK, "");
        Store.User u = store.caller(req.userID, req.userVoucher);
        Set<Integer> admins = new LinkedHashSet<Integer>();
        synchronized (store) {
            Store.Group g = store.groups.get(req.groupId);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (g == null) {
                resp.retCode = Store.NOT_FOUND;
            } else if (g.members.isEmpty()) {
                resp.retCode = DISSOLVED;
            } else if (g.members.contains(u.id)) {
                resp.retCode = ALREADY_MEMBER;
            } else if (g.members.size() >= USER_LIMIT) {
                resp.retCode = FULL;
            } else if (!needsApproval(g)) {
                resp.retCode = NO_APPROVAL;
            } else {
                Map<String, Object> content = new LinkedHashMap<String, Object>();
                content.put("groupId", g.id);
                content.put("groupName", g.name);
                content.put("joinUserId", u.id);
                content.put("joinUserName", u.name);
                content.put("joinComment", req.comment == null ? "" : req.comment);
                StringBuilder json = new StringBuilder();
                AppMessageI.Json.write(content, json);
                admins.addAll(g.admins);
                for (int admin : admins) {
                    SystemStatI.add(store, admin, CATEGORY, APPLY, json.toString(), "");
                }
            }
        }
        cb.ice_response(resp);
        SystemStatI.push(store, admins, CATEGORY);
    }

    public void agreeApply_async(KK.AMD_GroupMessage_agreeApply cb, KK.AgreeApplyRequest req, Ice.Current c) {
        cb.ice_response(new KK.AgreeApplyResponse(answer(req.userID, req.userVoucher, req.notifyId, req.comment, true), ""));
    }

    public void denyApply_async(KK.AMD_GroupMessage_denyApply cb, KK.DenyApplyRequest req, Ice.Current c) {
        cb.ice_response(new KK.DenyApplyResponse(answer(req.userID, req.userVoucher, req.notifyId, req.comment, false), ""));
    }

    /**
     * An admin's answer to the join request of their notification notifyId: the applicant joins
     * (agree) or not; every admin's copy of the request gets the answer (action 2 agreed, 1
     * denied, with the actor), and the applicant gets the request with the answer, pushed.
     */
    private int answer(int userID, byte[] voucher, int notifyId, String comment, boolean agree) {
        Store.User u = store.caller(userID, voucher);
        Set<Integer> told = new LinkedHashSet<Integer>(), to = new LinkedHashSet<Integer>();
        KK.SessionMessage6e event = null;
        int ret;
        synchronized (store) {
            KK.SysNotify n = SystemStatI.find(store, userID, notifyId);
            Map<String, Object> content = n == null || !APPLY.equals(n.cmd) ? null : new AppMessageI.Json(n.content).object();
            Store.Group g = content == null ? null : store.groups.get(((Long) content.get("groupId")).intValue());
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (g == null || !g.admins.contains(u.id) || !n.action.isEmpty()) {
                ret = Store.NOT_FOUND;
            } else if (g.members.isEmpty()) {
                ret = DISSOLVED;
            } else if (agree && g.members.size() >= USER_LIMIT) {
                ret = FULL;
            } else {
                int applicant = ((Long) content.get("joinUserId")).intValue();
                if (agree && g.members.add(applicant)) {
                    g.lastUpdate = System.currentTimeMillis();
                    event = joined(g, store.users.get(applicant), 0, to);
                }
                Map<String, Object> action = new LinkedHashMap<String, Object>();
                action.put("groupId", g.id);
                action.put("groupName", g.name);
                action.put("action", agree ? 2 : 1);
                action.put("actorId", u.id);
                action.put("actorName", u.name);
                action.put("actorRole", u.id == g.creator ? 2 : 1);
                action.put("actionComment", comment == null ? "" : comment);
                StringBuilder json = new StringBuilder();
                AppMessageI.Json.write(action, json);
                for (int admin : g.admins) {
                    for (KK.SysNotify copy : SystemStatI.of(store, admin)) {
                        if (APPLY.equals(copy.cmd) && copy.content.equals(n.content) && copy.action.isEmpty()) {
                            copy.action = json.toString();
                            copy.lastUpdate = System.currentTimeMillis() / 1000;
                            told.add(admin);
                        }
                    }
                }
                SystemStatI.add(store, applicant, CATEGORY, APPLY, n.content, json.toString());
                told.add(applicant);
                ret = Store.OK;
            }
        }
        SystemStatI.push(store, told, CATEGORY);
        push(event, to);
        return ret;
    }

    /** The live business group (subType 1) of this business type and ID; 404 when there is none. */
    public void getGroupInfoByBiz_async(KK.AMD_GroupMessage_getGroupInfoByBiz cb, KK.GetGroupInfoByBizRequest req, Ice.Current c) {
        KK.GetGroupInfoByBizResponse resp = new KK.GetGroupInfoByBizResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            for (Store.Group g : store.groups.values()) {
                if (u != null && g.subType == 1 && g.biz != null && !g.members.isEmpty()
                        && g.biz.bizType.equals(req.bizType) && g.biz.bizId.equals(req.bizId)) {
                    resp.retCode = Store.OK;
                    resp.groupInfo = info(g);
                }
            }
        }
        cb.ice_response(Store.fill(resp));
    }
}
