/*
 * Plain holder pairing an integer return code with a payload of type T.
 */
package com.ali.meeting.module.entity;

public class ResultObj<T> {

    public int retCode;
    public T object;

}
