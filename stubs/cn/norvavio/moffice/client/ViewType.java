// Stand-in for cn.norvavio.moffice.client.ViewType (renamed mobile-office client SDK, not served):
// the views of the office app that the host may hide or forbid.
package cn.norvavio.moffice.client;

public enum ViewType {
	VT_FILE,
	VT_EDIT,
	VT_VIEW,
	VT_REVIEW,
	VT_INSERT,
	VT_SHARE
}
