/*
 * Declares a screen class that adds nothing to TitleManageActivity.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

public class DiscussionGroupDetails extends TitleManageActivity {
}
