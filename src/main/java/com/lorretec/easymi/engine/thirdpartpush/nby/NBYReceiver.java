/*
 * Empty class with no members or behaviour.
 */
package com.lorretec.easymi.engine.thirdpartpush.nby;

public class NBYReceiver {
}
