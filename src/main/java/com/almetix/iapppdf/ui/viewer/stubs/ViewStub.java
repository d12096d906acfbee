package com.almetix.iapppdf.ui.viewer.stubs;

public class ViewStub implements com.almetix.iapppdf.ui.viewer.IView {
}
