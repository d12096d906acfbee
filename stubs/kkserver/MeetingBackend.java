/*
 * Stand-in for the meeting-reservation back-end behind the app-message relay (AppMessageI), the
 * requests of the meetings module (com.ali.meeting MeetingManager, URLs /meeting/*), meetings kept
 * in memory: create (CreateMeetingReq; the caller is the creator, role 2, the members sent are
 * invited, role 1; a reserved meeting, type 2, waits for its start, a quick one, type 1, is in
 * progress at once), get (one meeting by id or code, to its members only), getMembers,
 * addMembers, modify (name, info, schedule and members of the creator's meeting), revoke (the
 * creator cancels it), notifyFinished (it ends), getMyProcessing (the caller's meetings not yet
 * ended, newest first) and getMyFinished (the caller's ended or cancelled meetings, newest first),
 * each page from startNo (0 first) for count meetings. enter and quit belong to the meeting SDK's
 * service, which is not rebuilt: they answer 404 as the other URLs it does not serve.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeetingBackend {
    private static final int NOT_STARTED = 1, PROCESSING = 2, FINISHED = 3, CANCELED = 4;
    /** Each store's meetings, oldest first: the fields parseMeetingData reads, members as a list. */
    private static final Map<Store, List<Map<String, Object>>> MEETINGS = new HashMap<Store, List<Map<String, Object>>>();
    private static int nextID = 1;

    private MeetingBackend() {}

    /** The JSON answer to one meeting request of the user, or null for a URL it does not serve. */
    static synchronized String serve(Store store, Store.User u, String url, byte[] body) {
        if (url == null || !url.startsWith("/meeting/")) {
            return null;
        }
        Map<String, Object> in;
        try {
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
            in = new AppMessageI.Json(text.isEmpty() ? "{}" : text).object();
        } catch (RuntimeException e) {
            return AppMessageI.answer(400, "bad request: " + e.getMessage(), null);
        }
        List<Map<String, Object>> meetings = MEETINGS.get(store);
        if (meetings == null) {
            meetings = new ArrayList<Map<String, Object>>();
            MEETINGS.put(store, meetings);
        }
        String op = url.substring("/meeting/".length());
        long now = System.currentTimeMillis();
        if (op.equals("create")) {
            long type = in.get("meetingType") instanceof Long ? (Long) in.get("meetingType") : 1;
            int id = nextID++;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("meetingId", (long) id);
            m.put("meetingType", type);
            m.put("meetingUrl", "");
            m.put("createUserId", (long) u.id);
            m.put("createUserName", u.name);
            m.put("meetingState", (long) (type == 2 ? NOT_STARTED : PROCESSING));
            m.put("createTime", now);
            m.put("meetingUUID", "meeting-" + id);
            m.put("meetingCode", String.valueOf(100000 + id));
            copy(in, m);
            List<Object> members = new ArrayList<Object>();
            members.add(member(u.id, u.name, 2));
            m.put("members", members);
            addMembers(store, m, in.get("members"));
            meetings.add(m);
            return AppMessageI.answer(Store.OK, "", m);
        }
        if (op.equals("getMyProcessing") || op.equals("getMyFinished")) {
            boolean ended = op.equals("getMyFinished");
            long skip = in.get("startNo") instanceof Long ? (Long) in.get("startNo") : 0;
            long count = in.get("count") instanceof Long ? (Long) in.get("count") : 20;
            List<Object> page = new ArrayList<Object>();
            for (int i = meetings.size() - 1; i >= 0 && page.size() < count; i--) {
                Map<String, Object> m = meetings.get(i);
                long state = (Long) m.get("meetingState");
                if (isMember(m, u.id) && (state == FINISHED || state == CANCELED) == ended && skip-- <= 0) {
                    page.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("meetingList", page);
            return AppMessageI.answer(Store.OK, "", data);
        }
        Map<String, Object> m = null;
        for (Map<String, Object> each : meetings) {
            if (each.get("meetingId").equals(in.get("meetingId")) || each.get("meetingCode").equals(in.get("meetingCode"))) {
                m = each;
            }
        }
        if (m == null || !isMember(m, u.id)) {
            return AppMessageI.answer(404, "no such meeting", null);
        }
        boolean creator = m.get("createUserId").equals((long) u.id);
        if (op.equals("get")) {
            return AppMessageI.answer(Store.OK, "", m);
        }
        if (op.equals("getMembers")) {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("members", m.get("members"));
            return AppMessageI.answer(Store.OK, "", data);
        }
        if (op.equals("addMembers")) {
            addMembers(store, m, in.get("members"));
            return AppMessageI.answer(Store.OK, "", null);
        }
        if (op.equals("modify") || op.equals("revoke") || op.equals("notifyFinished")) {
            if (!creator) {
                return AppMessageI.answer(403, "not the creator", null);
            }
            if (op.equals("modify")) {
                copy(in, m);
                if (in.get("members") instanceof List) {
                    ((List<?>) m.get("members")).subList(1, ((List<?>) m.get("members")).size()).clear();
                    addMembers(store, m, in.get("members"));
                }
            } else {
                m.put("meetingState", (long) (op.equals("revoke") ? CANCELED : FINISHED));
                m.put("endTime", now);
            }
            return AppMessageI.answer(Store.OK, "", null);
        }
        return null;
    }

    /** The reservation's own fields as the request gives them. */
    private static void copy(Map<String, Object> in, Map<String, Object> m) {
        for (String f : new String[]{"meetingName", "meetingInfo", "scheduleStartTime", "scheduleEndTime", "sCameraIsOn", "sMicroPhoneIsOn"}) {
            if (in.containsKey(f)) {
                m.put(f, in.get(f) instanceof Long ? in.get(f) : String.valueOf(in.get(f)));
            }
        }
    }

    /** Invites the seed's users among the members sent (their userId), each once. */
    @SuppressWarnings("unchecked")
    private static void addMembers(Store store, Map<String, Object> m, Object sent) {
        if (!(sent instanceof List)) {
            return;
        }
        List<Object> members = (List<Object>) m.get("members");
        for (Object o : (List<?>) sent) {
            Object id = o instanceof Map ? ((Map<?, ?>) o).get("userId") : null;
            Store.User r = id instanceof Long ? store.users.get((int) (long) (Long) id) : null;
            if (r != null && !isMember(m, r.id)) {
                members.add(member(r.id, r.name, 1));
            }
        }
    }

    private static Map<String, Object> member(int userID, String name, int role) {
        Map<String, Object> member = new LinkedHashMap<String, Object>();
        member.put("userId", (long) userID);
        member.put("userName", name);
        member.put("role", (long) role);
        // 1: not joined; the meeting service that would see members enter is not rebuilt
        member.put("joinState", 1L);
        member.put("invited", role == 2 ? 0L : 1L);
        return member;
    }

    private static boolean isMember(Map<String, Object> m, int userID) {
        for (Object o : (List<?>) m.get("members")) {
            if (((Map<?, ?>) o).get("userId").equals((long) userID)) {
                return true;
            }
        }
        return false;
    }
}
