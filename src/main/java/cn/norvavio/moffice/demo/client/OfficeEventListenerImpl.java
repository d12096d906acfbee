/*
 * Answers the office engine's callbacks: which menu actions and views are allowed, how files are
 * opened and saved, and which document action an invoke ID starts. isActionAllowed refuses
 * anything on IAppOffice's menu hidden list, sends revision edits to isRevisionMode, and otherwise
 * weighs a per-action setting against an attachment path prefix. Each callback builds a new
 * SettingPreference from the service's application context, so a changed setting applies on the
 * next call.
 */
package cn.norvavio.moffice.demo.client;

import android.os.RemoteException;
import android.util.Log;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.AllowChangeCallBack;
import cn.norvavio.moffice.client.DialogItem;
import cn.norvavio.moffice.client.OfficeEventListener;
import cn.norvavio.moffice.client.OfficeInputStream;
import cn.norvavio.moffice.client.OfficeOutputStream;
import cn.norvavio.moffice.client.ViewType;
import cn.norvavio.moffice.demo.util.EncryptClass;
import cn.norvavio.moffice.demo.util.SettingPreference;

import com.almetix.iappoffice.IAppOffice;

import java.util.ArrayList;
import java.util.Iterator;

public class OfficeEventListenerImpl extends OfficeEventListener.Stub {

	/**
	 * Gives the application context for settings and, in invoke, the office service whose plugin
	 * dialog is dismissed.
	 */
	protected MOfficeClientService service = null;
	/**
	 * Starts true; while it is false, onOpenFile returns -1 without touching the file.
	 */
	private boolean mIsValidPackage = true;

	public OfficeEventListenerImpl(MOfficeClientService service) {
		this.service = service;
	}

	@Override
	public boolean isActionAllowed(String optionName, ActionType actionType)
			throws RemoteException {
		Log.d("OfficeEventListener", "isActionAllowed:" + actionType.toString());
		SettingPreference settingPreference = new SettingPreference(
				service.getApplicationContext());
		// 根据配置进行菜单屏蔽（布尔类型）
		ArrayList<ActionType> hiddenList = IAppOffice.getMenuHiddenList();

		// The hidden list wins over settings: a listed action is refused even when its own setting
		// is true.
		for (ActionType at : hiddenList) {
			// 将隐藏菜单打印，用于对比，调试使用
			Log.v("iappoffice", "actionType:" + at.name());
			if (actionType.equals(at)) {
				return false;
			}
		}

		// Revision edits skip the path test and are decided only by isRevisionMode.
		if (actionType.equals(ActionType.AT_EDIT_REVISION)) {
			return isRevisionMode(optionName, actionType, settingPreference);
		} else {
			// A missing per-action setting defaults to true, so an action with no setting is
			// allowed.
			boolean bAllow = settingPreference.getSettingParam(
					actionType.toString(), true);

			// bInPath stays true for an empty optionName or one that starts with at_path (default
			// "/"); e.g. with at_path "/mnt/att", "/mnt/att/a.doc" is in the path and
			// "/sdcard/a.doc" is not.
			boolean bInPath = true;
			String attachPath = settingPreference.getSettingParam("at_path",
					"/");

			// 不在附件路径下的非空路径不受限制
			if (!optionName.startsWith(attachPath) && !optionName.equals("")) {
				bInPath = false;
			}

			// A refusal needs both a false setting and an in-path name; e.g. a false setting with
			// "/sdcard/a.doc" from the example above still returns true.
			if (bAllow || !bInPath) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Allows the action when the revision setting (default true) is on or when the stored UserName
	 * equals optionName; with UserName unset, an empty optionName matches the "" default and is
	 * allowed.
	 */
	private boolean isRevisionMode(String optionName, ActionType actionType,
			SettingPreference settingPreference) {
		String strUserName = settingPreference.getSettingParam("UserName", "");
		boolean isRevision = settingPreference.getSettingParam(
				actionType.toString(), true);
		boolean isCursor = strUserName.equals(optionName);
		if (isRevision || isCursor) {
			return true;
		}

		return false;
	}

	/**
	 * True only for a view type on IAppOffice's view hidden list; an empty list returns false at
	 * once.
	 */
	@Override
	public boolean isViewForbidden(String optionName, ViewType viewType)
			throws RemoteException {
		ArrayList<ViewType> hiddenList = IAppOffice.getViewHiddenList();
		if (0 == hiddenList.size()) {
			return false;
		}

		for (ViewType vt : hiddenList) {
			if (viewType.equals(vt)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same test on the same list as isViewForbidden, so a hidden view is reported as both
	 * forbidden and invisible.
	 */
	@Override
	public boolean isViewInVisible(String optionName, ViewType viewType)
			throws RemoteException {
		ArrayList<ViewType> hiddenList = IAppOffice.getViewHiddenList();
		if (0 == hiddenList.size()) {
			return false;
		}

		for (ViewType vt : hiddenList) {
			if (viewType.equals(vt)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onMenuAtion(String optionName, String menuKey)
			throws RemoteException {
	}

	@Override
	public boolean isValidPackage(String pkgName, String hashcode)
			throws RemoteException {
		return true;
	}

	@Override
	public String getMenuText(String optionName, String menuKey)
			throws RemoteException {
		return null;
	}

	@Override
	public int printFileSave(String filePath, String target)
			throws RemoteException {
		return 0;
	}

	/**
	 * 文件的打开回调函数
	 */
	@Override
	public int onOpenFile(String filePath, OfficeOutputStream outputStream)
			throws RemoteException {
		Log.d("OfficeEventListener", "onOpenFile");
		// 如果包不合法，返回错误码
		if (mIsValidPackage == false) {
			return -1;
		}

		SettingPreference settingPreference = new SettingPreference(
				service.getApplicationContext());
		// EncrptFile defaults to false, so files open through the plain routine unless the setting
		// is on; the int from EncryptClass is returned as the status.
		boolean encrptFileflag = settingPreference.getSettingParam(
				"EncrptFile", false);
		if (encrptFileflag)
			return EncryptClass.encryptOpenFile(filePath, outputStream);
		else
			return EncryptClass.normalOpenFile(filePath, outputStream);

	}

	/**
	 * 文件的保存回调函数
	 */
	@Override
	public int onSaveFile(OfficeInputStream inputStream, String filePath)
			throws RemoteException {
		Log.d("OfficeEventListener", "onSaveFile");
		SettingPreference settingPreference = new SettingPreference(
				service.getApplicationContext());
		// Reads the same EncrptFile key as onOpenFile and picks the matching save routine on each
		// call.
		boolean encrptFileflag = settingPreference.getSettingParam(
				"EncrptFile", false);
		if (encrptFileflag)
			return EncryptClass.encryptSaveFile(inputStream, filePath);
		else
			return EncryptClass.normalSaveFile(inputStream, filePath);
	}

	/**
	 * 文件的关闭回调函数
	 */
	@Override
	public int onCloseFile() throws RemoteException {
		Log.d("OfficeEventListener", "onCloseFile");
		return 0;
	}

	/**
	 * invoke调用点方法回调
	 */
	@Override
	public int invoke(String actionId, String actionValue)
			throws RemoteException {
		Log.d("OfficeEventListener", "invoke enter! actionID = " + actionId);
		// Runs for every actionId, matched or not, before the dispatch.
		this.service.getOfficeService().dismissWriterDialog(DialogItem.DI_PLUGIN);
		// Putting the constant first means a null actionId does not throw; it matches nothing.
		if ("insertHandwrite".equals(actionId)) {
			Log.d("OfficeEventListener", "invoke call showHandwrite");
			IAppOffice.showHandwrite(this.service);
		} else if ("showSignature".equals(actionId)) { // 显示签名
			IAppOffice.showSignature(this.service.getApplicationContext());
		} else if ("insertISignature".equals(actionId)) { // 调用文档签名
			IAppOffice.insertISignature(this.service.getApplicationContext());
		} else if ("verifyISignature".equals(actionId)) { // 验证签名
			IAppOffice.verifySignature();
		} else if ("acceptAllRevision".equals(actionId)) { // 接受全部修订
			IAppOffice.acceptAllRevision();
			IAppOffice.exitReviseMode();
		} else if ("denyAllRevision".equals(actionId)) { // 拒绝全部修订
			IAppOffice.denyAllRevision();
			IAppOffice.exitReviseMode();
		} else if ("enterReviseMode".equals(actionId)) { // 进入修订模式
			IAppOffice.enterReviseMode();
		} else if ("exitReviseMode".equals(actionId)) { // 退出修订模式
			IAppOffice.exitReviseMode();
		} else if ("saveAsPDF".equals(actionId)) { // 另存为PDF
			// Both save-as IDs pass empty strings for the other arguments and differ only in the
			// "PDF" or "DOC" format.
			IAppOffice.saveDocumentAs("", "PDF", "", "");
		} else if ("saveDocumentAs".equals(actionId)) { // 另存为doc
			IAppOffice.saveDocumentAs("", "DOC", "", "");
		} else if ("saveAndExit".equals(actionId)) {
			IAppOffice.saveAndExit(true);
		} else if ("closeDocument".equals(actionId)) {
			IAppOffice.closeDocument();
		} else if ("clearAllHandwrite".equals(actionId)) {// 清除手写笔记
			IAppOffice.clearAllHandwrite();
		}
		// Returns 0 whether or not the ID was recognised.
		return 0;
	}

	@Override
	public boolean hasText() throws RemoteException {
		return false;
	}

	@Override
	public void setText(CharSequence text) throws RemoteException {
	}

	@Override
	public CharSequence getText() throws RemoteException {
		return null;
	}

	private boolean isCursorMode(String optionName, ActionType actionType)
			throws RemoteException {

		return false;
	}

	@Override
	public void setAllowChangeCallBack(AllowChangeCallBack cb)
			throws RemoteException {
	}

}
