/*
 * Reads the global boolean setting kk_config_im_msg_need_report through ConfigManager, passing
 * false as the default.
 */
package com.lorretec.eweixin.portal.chat;

import com.lorretec.easymi.engine.modal.config.ConfigManager;

public class ChatConfig {

	public static boolean isForceMsgReport(){
		return ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_im_msg_need_report", false);
	}
}
