package com.almetix.iapppdf.ui.viewer.viewers;

public class GLView extends android.view.View implements com.almetix.iapppdf.ui.viewer.IView {
}
