package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.file.ShowSessionFilesActivity;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A chat opened on a session shows its stored messages, and text sent from it is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class KKChatMessageActivityTest {

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheSessionsMessagesAndStoresWhatIsSent() throws Exception {
        AppStart.login();
        // the people as the department-member sync stores them
        ContactDAO.insertPersonInfo(AppStart.ME, 30, "UI Tester", "UI Tester", "", "", 1L);
        ContactDAO.insertPersonInfo(8202, 30, "Li Lei", "Li Lei", "", "", 1L);
        ChatModule chat = ChatModule.getInstance();
        // as the contact and search screens open a chat with a person
        ChatSession session = chat.startChatSession(EMessageSessionType.P2P, 8202, "Li Lei", false);
        chat.createMessage(EMessageSessionType.P2P, 8202, EContentType.PicText, chat.generateTextMsgJson("see you at nine"), 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKChatMessageActivity.class);
        intent.putExtra("sessionID", session.localSessionId);
        intent.putExtra("fromContact", true);
        KKChatMessageActivity activity = Robolectric.buildActivity(KKChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.chat_session_listview);
        List<String> shown = new ArrayList<String>();
        texts(list, shown);
        assertEquals("Li Lei", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(shown.toString(), shown.contains("see you at nine"));

        EditText input = (EditText) activity.findViewById(R.id.send_to_msg);
        input.setText("on my way");
        AppStart.tap(activity.findViewById(R.id.send_to));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = new ArrayList<String>();
        for (ChatSessionMessage m : chat.getSessionMessages(session.localSessionId, 100f, 20)) stored.add(m.content);
        assertEquals(2, stored.size());
        assertTrue(stored.toString(), stored.get(0).contains("on my way") || stored.get(1).contains("on my way"));
        // the list's data now ends with the message sent
        ChatSessionMessage last = (ChatSessionMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
        assertTrue(last.content, last.content.contains("on my way"));
        assertEquals("", input.getText().toString());
    }

    /** The chat's file list, opened while the app is offline, loads and says there are no files. */
    @Test
    public void sessionFilesOpenedOfflineSayThereAreNone() throws Exception {
        AppStart.login();
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 8202, "Li Lei", false);
        Intent intent = new Intent().putExtra("sessionID", 1).putExtra("localSessionID", session.localSessionId);
        ShowSessionFilesActivity files = Robolectric.buildActivity(ShowSessionFilesActivity.class, intent).setup().get();
        View noFiles = files.findViewById(R.id.no_files);
        for (int i = 0; i < 100 && noFiles.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, noFiles.getVisibility());
    }
}
