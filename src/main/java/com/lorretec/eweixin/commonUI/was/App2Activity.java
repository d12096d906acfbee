/*
 * Declares a further AppActivity subclass with no members of its own.
 */
package com.lorretec.eweixin.commonUI.was;

public class App2Activity extends AppActivity {
}
