/*
 * Keeps a reference to the viewer activity for classes in its package that act on its behalf.
 */
package com.almetix.iapppdf.ui.viewer;

/**
 * Holds the viewer activity for parts that act on its behalf.
 */
public class ViewerDelegate {

    final IAppPDFActivity activity;

    public ViewerDelegate(final IAppPDFActivity activity) {
        this.activity = activity;
    }
}
