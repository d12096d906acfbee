/*
 * Empty activity type that adds nothing to TitleManageActivity.
 */
package com.lorretec.eweixin.portalUI.file;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

public class FileManageActvity extends TitleManageActivity{
	
}
