/*
 * Plain holder for one top-menu entry: id, icons and name.
 */
package com.lorretec.eweixin.portalUI.utils.topmenu;

public class MenuBean {
    public int menuId;
    public int normal_icon_res;
    public int selected_icon_res;
    public String menuName;
}
