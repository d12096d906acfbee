// Stand-in for cn.norvavio.moffice.client.DialogItem (renamed mobile-office client SDK, not served):
// dialogs of the office writer that the host can dismiss.
package cn.norvavio.moffice.client;

public enum DialogItem {
	DI_PLUGIN
}
