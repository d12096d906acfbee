/*
 * Declares an empty public class with no fields or methods.
 */
package com.hw.push;

public class HWPushFakeClass {
}
