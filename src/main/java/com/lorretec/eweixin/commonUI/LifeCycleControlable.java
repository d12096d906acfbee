/*
 * Declares lifecycle callbacks and a getView accessor for a component supplying a View.
 */
package com.lorretec.eweixin.commonUI;

import android.view.View;

public interface LifeCycleControlable {
    public void onCreate() ;
    public void onResume() ;
    public void onPause() ;

    public void onDestroy() ;

    public View getView() ;
}
