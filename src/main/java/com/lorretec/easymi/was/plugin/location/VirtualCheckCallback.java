/*
 * Single-method listener that the container checks call when one of them finds a suspect
 * environment.
 */
package com.lorretec.easymi.was.plugin.location;

public interface VirtualCheckCallback {
    void findSuspect();
}
