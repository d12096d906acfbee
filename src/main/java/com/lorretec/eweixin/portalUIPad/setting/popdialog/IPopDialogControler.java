/*
 * Stack navigation for pop dialogs: push, pop one, pop to a dialog or the root, or close.
 */
package com.lorretec.eweixin.portalUIPad.setting.popdialog;

public interface IPopDialogControler{

	public void push(BasePopDialog dialog);

	public void back();

	public void popTo(BasePopDialog dialog);

	public void popToRoot();

	public void close();

}
