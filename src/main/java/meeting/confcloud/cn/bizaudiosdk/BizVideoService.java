package meeting.confcloud.cn.bizaudiosdk;

import android.content.Context;

/**
 * 会议模式管理服务
 */
public class BizVideoService {
	/**
	 * 获取本类的实例
	 * @param context
	 * @return
	 */
	synchronized public static BizVideoService getInstance(Context context) {
		return null;
	}

	/**
	 * 会议配置
	 * @param account 用户帐号
	 * @param password 密码
	 */
	public void authSdk(String account, String password) {

	}

	/**
	 * 会议配置
	 * @param sessionId 会议ID
	 * @param userId 用户Id
	 * @param userName 用户姓名
	 * @param password 密码
	 * @param server 先保留,取值null
	 */
	public void startMeeting(String sessionId, String userId, String userName, String password, String server){

	}

	/**
	 * 会议配置
	 * @param sessionId 会议ID
	 * @param userId 用户Id
	 * @param userName 用户姓名
	 * @param password 密码
	 * @param server 先保留,取值null
	 */
	public void joinMeeting(String sessionId, String userId, String userName, String password, String server) {

	}

	/**
	 * SDK的能力
	 * @return true表示支持自动认证，false表示不支持和不确定
	 */
	public boolean isAutoSuccess() {
		return false;
	}

	/**
	 * 增加会议结束监听器
	 * @param listener
	 */
	public void addMeetingFinishedListener(BizMeetingFinishedListener listener){

	}

	/**
	 * 增加会议状态监听器
	 * @param listener
	 */
	public void addActionListener(ActionListener listener){

	}

	/**
	 * 增加Sdk初始化监听器
	 * @param listener
	 */
	public void addSDKInitializeListener(SDKInitializeListener listener){

	}
}
