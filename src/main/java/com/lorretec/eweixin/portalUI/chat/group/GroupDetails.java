package com.lorretec.eweixin.portalUI.chat.group;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**群组详情页类*/
public class GroupDetails extends TitleManageActivity {

}
