/*
 * Declares an activity that takes all its behaviour from AppActivity unchanged.
 */
package com.lorretec.eweixin.commonUI.was;

public class App0Activity extends AppActivity {
}
