/*
 * Lets viewer parts reach the activity they belong to without depending on the controller class.
 */
package com.almetix.iapppdf.ui.viewer;

import android.app.Activity;

/**
 * What viewer parts need from the controller of their activity.
 */
public interface IActivityController {

    Activity getActivity();
}
