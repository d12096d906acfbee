/*
 * Empty class with no members or behaviour.
 */
package com.lorretec.easymi.engine.thirdpartpush.hw;

public class HWReceiver {
}
