/*
 * Declares an empty public class with no members.
 */
package com.uu.fake;

public class UUFakeClass {
}
