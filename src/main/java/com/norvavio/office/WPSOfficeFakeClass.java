/*
 * Declares no members of its own; an empty public class.
 */
package com.norvavio.office;

public class WPSOfficeFakeClass {

}
