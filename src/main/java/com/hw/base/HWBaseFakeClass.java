/*
 * Declares an empty public class with no fields or methods.
 */
package com.hw.base;

public class HWBaseFakeClass {
}
