// Stand-in for cn.norvavio.moffice.client.ActionType (renamed mobile-office client SDK, not served).
// The office app asks the host, per action, whether it is allowed; names arrive from settings
// through valueOf, so the usual action names are all here.
package cn.norvavio.moffice.client;

public enum ActionType {
	AT_SAVE,
	AT_SAVEAS,
	AT_COPY,
	AT_CUT,
	AT_PASTE,
	AT_EDIT_TEXT,
	AT_EDIT_PICTURE,
	AT_PRINT,
	AT_SPELLCHECK,
	AT_SHARE,
	AT_SEND_MAIL,
	AT_EXPORT_AS_PDF,
	AT_MULTIDOCCHANGE,
	AT_CURSOR_MODEL,
	AT_EDIT_REVISION,
	AT_QUICK_CLOSE_REVISEMODE,
	AT_CHANGE_COMMENT_USER
}
