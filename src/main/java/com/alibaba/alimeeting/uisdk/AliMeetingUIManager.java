/*
 * Static entry points for registering a UI controller and joining a meeting; both methods have
 * empty bodies, so the controller is not retained and no meeting is started.
 */
package com.alibaba.alimeeting.uisdk;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

public class AliMeetingUIManager {

    public static void setUiController(AliMeetingUiController controller) { }

    public static void joinMeeting(Context context, AliMeetingJoinConfig aliMeetingJoinConfig) { }

    public interface AliMeetingUiController {
        boolean loadAvatar(ImageView imageView, String url, String memberObjectId, String nickNameCache);

        void onInviteAction(View view, FragmentActivity activity, AliMeetingBrief brief);
    }
}
