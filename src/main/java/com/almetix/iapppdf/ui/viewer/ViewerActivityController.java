package com.almetix.iapppdf.ui.viewer;

public class ViewerActivityController implements IActivityController {
}
