package com.ali.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.module.request.AddMeetingMemberReq;
import com.ali.meeting.module.request.GetMeetingMembersRsp;
import com.ali.meeting.ui.activity.DeleteMemberActivity;
import com.ali.meeting.ui.activity.JoinMeetingActivity;
import com.ali.meeting.ui.activity.MeetingMainActivity;
import com.ali.meeting.ui.activity.ReserveDetailsActivity;
import com.ali.meeting.ui.activity.ReserveMeetingActivity;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.EngineRig;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.meeting.lcm.LcmMeetingModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.se.kkplus.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Ali meeting screens as the app opens them, and the member and reservation rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    @Before
    public void setUp() throws Exception {
        // what the application (meeting components, pool) and the engine service (abilities) set up
        Application app = RuntimeEnvironment.getApplication();
        ThirdPartyConfigModule.init(app);
        if (IocContainer.getInstance().get(IocContainer.MEETING_MANAGER) == null) {
            IocContainer.getInstance().init(app);
        }
        AliMeetingThreadPool.getInstance().init(app);
        // member rows draw contact icons from the common database the portal opens at start
        Constants.init(app);
        if (DBHelper.getInstance().getContext() == null) {
            DBHelper.getInstance().init(app, new AssetDBVersionManager(app));
        }
        DBManager.getInstance().initCommonDB(app);
        LanguageManager.getInstance().init(app);
        // the double-tap guard keeps the last tap time across tests, while each test's clock starts anew
        Field lastClick = UiUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(UiUtil.getInstance(), -60000);
    }

    private EngineRig rig;

    @After
    public void tearDown() throws Exception {
        if (rig != null) {
            rig.stop();
        }
        ThirdPartyConfigModule.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void meetingModuleOpensMeetingHomeOnlyWithTheAbility() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new LcmMeetingModule().call(host, new HashMap<String, String>());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MeetingMainActivity.class.getName(), opened.getComponent().getClassName());

        MeetingMainActivity home = Robolectric.buildActivity(MeetingMainActivity.class, opened).setup().get();
        assertTrue(home.findViewById(R.id.quick_meeting_btn).isShown());
        assertTrue(home.findViewById(R.id.meeting_list).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // past the double-tap guard
        // the home's buttons are tapped by the words they show
        View root = home.getWindow().getDecorView();
        assertTrue(AppStart.tap(AppStart.withText(root, home.getString(R.string.ctl_join))));
        assertEquals(JoinMeetingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AppStart.tap(AppStart.withText(root, home.getString(R.string.ctl_book_meeting))));
        assertEquals(ReserveMeetingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AppStart.tap(AppStart.withText(root, home.getString(R.string.ctl_more))));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AppStart.tap(AppStart.withText(root, home.getString(R.string.ctl_close))));
        assertTrue(home.isFinishing());

        // without the "AliMeeting" ability nothing opens
        ThirdPartyConfigModule.configMap.put("AliMeeting", false);
        new LcmMeetingModule().call(host, new HashMap<String, String>());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static MeetingMember member(int userId, String name, int role) {
        MeetingMember m = new MeetingMember();
        m.setMeetingId(5);
        m.setUserId(userId);
        m.setUserName(name);
        m.setRole(role);
        return m;
    }

    @Test
    public void deleteMembersKeepsTheCurrentUserAndReturnsTheRest() {
        // nobody is signed in, so the current user's id is 0
        ArrayList<MeetingMember> members = new ArrayList<MeetingMember>();
        members.add(member(0, "me", 2));
        members.add(member(11, "Ann", 1));
        members.add(member(12, "Bob", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteMemberActivity.class);
        intent.putExtra("title_name", "del");
        intent.putExtra("member_list", members);
        DeleteMemberActivity screen = Robolectric.buildActivity(DeleteMemberActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.member_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());

        // the current user's row can't be picked; Bob's can
        AppStart.tap(AppStart.rowWithText(list, "me"));
        AppStart.tap(AppStart.rowWithText(list, "Bob"));
        AppStart.tap(screen.findViewById(R.id.plus_icon));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ann", ((MeetingMember) list.getAdapter().getItem(1)).getUserName());

        // select all takes everyone but the current user, so deleting leaves only "me"
        TextView selectAllText = (TextView) screen.findViewById(R.id.select_all_tv);
        assertTrue(AppStart.tap(AppStart.withText(screen.getWindow().getDecorView(), screen.getString(R.string.m03_select_all))));
        assertEquals(screen.getString(R.string.m03_select_none), selectAllText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // past the double-tap guard
        AppStart.tap(screen.findViewById(R.id.plus_icon));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(screen.getString(R.string.m03_select_all), selectAllText.getText().toString());

        AppStart.tap(screen.findViewById(R.id.back));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<?> rest = (ArrayList<?>) shadowOf(screen).getResultIntent().getSerializableExtra("del_result_list");
        assertEquals(1, rest.size());
        assertEquals(0, ((MeetingMember) rest.get(0)).getUserId());

        // nothing deleted: the caller sees a cancel
        DeleteMemberActivity unchanged = Robolectric.buildActivity(DeleteMemberActivity.class, intent).setup().get();
        AppStart.tap(unchanged.findViewById(R.id.back));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
    }

    @Test
    public void selectAllAfterUncheckingOneRowSelectsEveryoneAgain() {
        ArrayList<MeetingMember> members = new ArrayList<MeetingMember>();
        members.add(member(0, "me", 2));
        members.add(member(11, "Ann", 1));
        members.add(member(12, "Bob", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteMemberActivity.class);
        intent.putExtra("member_list", members);
        DeleteMemberActivity screen = Robolectric.buildActivity(DeleteMemberActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.member_list);
        TextView selectAllText = (TextView) screen.findViewById(R.id.select_all_tv);
        shadowOf(Looper.getMainLooper()).idle();

        // select all, take Ann out again, then select all once more: everyone but "me" is picked
        AppStart.tap(selectAllText);
        AppStart.tap(AppStart.rowWithText(list, "Ann"));
        assertEquals(screen.getString(R.string.m03_select_all), selectAllText.getText().toString());
        AppStart.tap(selectAllText);
        assertEquals(screen.getString(R.string.m03_select_none), selectAllText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // past the double-tap guard
        AppStart.tap(screen.findViewById(R.id.plus_icon));
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Opens the edit form the way the reservation details open it, and submits it. */
    private static ReserveMeetingActivity submitEdit(String name, long start, long end) {
        MeetingInfo info = new MeetingInfo();
        info.setMeetingId(9);
        info.setMeetingCode("889900");
        info.setMeetingType(MeetingInfo.MEETING_TYPE_RESERVE);
        info.setMeetingName(name);
        info.setScheduleStartTime(start);
        info.setScheduleEndTime(end);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveMeetingActivity.class);
        intent.putExtra("meeting_id", 9);
        intent.putExtra("meeting_info", info);
        intent.putExtra("isModify", true);
        ReserveMeetingActivity form = Robolectric.buildActivity(ReserveMeetingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // past the double-tap guard
        AppStart.tap(form.findViewById(R.id.plus_icon));
        return form;
    }

    @Test
    public void reservationChecksNameAndTimesBeforeSending() throws Exception {
        long hour = 3600 * 1000L;
        long now = System.currentTimeMillis();
        ReserveMeetingActivity form = submitEdit("  ", now + hour, now + 2 * hour);
        assertEquals(form.getString(R.string.m_meeting_reserve_name_empty), ShadowToast.getTextOfLatestToast());
        // the form reads in the app's language
        View words = form.getWindow().getDecorView();
        for (String word : new String[]{"Back", "Done", "Meeting name", "Description", "Start time", "End time", "Members", "Members: 0", "Add members"}) {
            assertNotNull(word, AppStart.withText(words, word));
        }
        ReserveMeetingActivity booking = Robolectric.buildActivity(ReserveMeetingActivity.class).setup().get();
        assertNotNull(AppStart.withText(booking.getWindow().getDecorView(), "Book meeting"));
        // the camera and mic boxes carry their words; a tap on the word turns the camera on
        TextView camera = AppStart.withText(form.getWindow().getDecorView(), form.getString(R.string.ctl_camera_on_join));
        AppStart.tap(camera);
        assertTrue(((android.widget.CheckBox) camera).isChecked());
        assertNotNull(AppStart.withText(form.getWindow().getDecorView(), form.getString(R.string.ctl_mic_on_join)));
        form = submitEdit("周会", now - hour, now + hour);
        assertEquals(form.getString(R.string.m_meeting_reserve_start_too_early), ShadowToast.getTextOfLatestToast());
        form = submitEdit("周会", now + hour, now + hour);
        assertEquals(form.getString(R.string.m_meeting_reserve_end_too_early), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // a valid form goes to the server; signed out, the change is refused and the form stays
        form = submitEdit("周会", now + hour, now + 2 * hour);
        long end = System.currentTimeMillis() + 10000;
        while (!String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The meeting could not be changed")
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The meeting could not be changed"));
        assertFalse(form.isFinishing());

        // signed in, alice books with members picked in two goes: Bob, then Carol; the server holds both
        rig = new EngineRig();
        rig.loginAliceSynced();
        booking = Robolectric.buildActivity(ReserveMeetingActivity.class).setup().get();
        View root = booking.getWindow().getDecorView();
        ((EditText) ((ViewGroup) AppStart.withText(root, "Meeting name").getParent()).getChildAt(1)).setText("Weekly");
        for (String name : new String[]{"Bob Wang", "Carol Chen"}) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // past the double-tap guard
            assertTrue(AppStart.tap(AppStart.withText(root, "Add members")));
            ActivityController<SelectContactorActivity> shown = Robolectric.buildActivity(SelectContactorActivity.class, shadowOf(booking).getNextStartedActivity()).setup();
            SelectContactorActivity picker = shown.get();
            ((EditText) picker.findViewById(R.id.edit_text)).setText(name.split(" ")[0]);
            assertTrue(AppStart.tap(AppStart.rowWithText((ListView) picker.findViewById(R.id.contactor_list), name)));
            assertTrue(AppStart.tap(AppStart.withText(picker.getWindow().getDecorView(), "Done")));
            shadowOf(Looper.getMainLooper()).idle();
            shown.pause().stop().destroy(); // the picker, finished, goes
        }
        assertNotNull(AppStart.withText(root, "Members: 2"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(AppStart.tap(AppStart.withText(root, "Done")));
        EngineRig.idleUntil(200, booking::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), booking.isFinishing());
        IMeetingManager meetings = (IMeetingManager) IocContainer.getInstance().get(IocContainer.MEETING_MANAGER);
        List<MeetingMember> held = EngineRig.offMain(() -> meetings.getProcessingMeetingList(0, 20)).object.get(0).getMeetingMembers();
        assertEquals(3, held.size());
        assertEquals("Bob Wang", held.get(1).getUserName());
        assertEquals("Carol Chen", held.get(2).getUserName());
        // a quick meeting created with an invitee holds them too (the join that follows is the SDK's)
        EngineRig.offMain(() -> meetings.createMeeting(1, new MeetingMember[]{held.get(1)}));
        assertEquals(2, EngineRig.offMain(() -> meetings.getProcessingMeetingList(0, 20)).object.get(0).getMeetingMembers().size());
    }

    @Test
    public void reservationDetailsKeepTheirMeetingWhenTheRefreshFails() throws Exception {
        // signed out, the refresh the details screen asks the server for on resume fails
        MeetingInfo info = new MeetingInfo();
        info.setMeetingId(9);
        info.setMeetingName("Weekly");
        info.setMeetingMembers(new ArrayList<MeetingMember>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveDetailsActivity.class).putExtra("meetingInfo", info);
        ReserveDetailsActivity details = Robolectric.buildActivity(ReserveDetailsActivity.class, intent).setup().get();
        EngineRig.idleUntil(200, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Weekly", ((TextView) details.findViewById(R.id.tv_reserve_name)).getText().toString());
    }

    @Test
    public void membersSentToTheServerReadBackAsTheServerListsThem() throws Exception {
        AddMeetingMemberReq req = new AddMeetingMemberReq();
        req.setArgs(5, new MeetingMember[]{member(11, "Ann", 1), member(12, "Bob", 2)});
        JSONObject sent = new JSONObject(req.getData());
        assertEquals(5, sent.getInt("meetingId"));
        JSONArray members = sent.getJSONArray("members");
        assertEquals(2, members.length());
        assertEquals("Ann", members.getJSONObject(0).getString("userName"));

        // the same member objects as the server's member list returns them: the host (role 2) first
        GetMeetingMembersRsp rsp = new GetMeetingMembersRsp();
        rsp.parse("{\"errorCode\":0,\"data\":{\"members\":" + members + "}}");
        assertEquals(2, rsp.meetingMembers.size());
        assertEquals(12, rsp.meetingMembers.get(0).getUserId());
        assertEquals(2, rsp.meetingMembers.get(0).getRole());
        assertEquals("Ann", rsp.meetingMembers.get(1).getUserName());
    }
}
