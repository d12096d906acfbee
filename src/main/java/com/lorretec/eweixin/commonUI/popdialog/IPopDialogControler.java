/*
 * Stack-style navigation contract implemented by PopDialogControler for the pop-up pages it hosts.
 */
package com.lorretec.eweixin.commonUI.popdialog;

public interface IPopDialogControler {

    public void push(BasePopDialog item);

    public void back();

    public void popTo(BasePopDialog c);

    public void popToRoot();

    public void close();
}
