/*
 * Plain holder for an event sent up the container tree: a name plus an optional payload.
 */
package com.lorretec.eweixin.commonUI.containerframework;

public class Event {
    public String name;
    public Object dataObject;
}
