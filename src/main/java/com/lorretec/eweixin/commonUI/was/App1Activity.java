/*
 * Declares another activity that adds nothing to AppActivity's inherited behaviour.
 */
package com.lorretec.eweixin.commonUI.was;

public class App1Activity extends AppActivity {
}
