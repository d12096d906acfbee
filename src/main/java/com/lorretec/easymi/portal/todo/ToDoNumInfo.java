/*
 * Field holder shaped like the badge-count reply: code, error, two counts.
 */
package com.lorretec.easymi.portal.todo;

public class ToDoNumInfo {

    public int retCode;

    public String error;

    public int todo;

    public int toread;
}
