package com.almetix.iapppdf.ui.viewer;

public interface IActivityController {
}
