package com.almetix.iapppdf.ui.viewer;

public class ViewerDelegate {
}
