/*
 * Declares an empty class with no fields or methods.
 */
package com.lorretec.eweixin.portalUI.chat.group;

public class GroupAdminManageActivity {
}
