/*
 * Empty class with no members or behaviour.
 */
package com.lorretec.easymi.engine.thirdpartpush.fcm;

public class FcmReceiver {
}
