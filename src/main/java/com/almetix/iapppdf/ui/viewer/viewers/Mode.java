/*
 * Lists the viewer's interaction modes; Viewing is the only one.
 */
package com.almetix.iapppdf.ui.viewer.viewers;

public enum Mode {
    Viewing
}
