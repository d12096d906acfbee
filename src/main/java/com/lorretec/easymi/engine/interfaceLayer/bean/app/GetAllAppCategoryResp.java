/*
 * Holds a return code together with an array of application category entries.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.app;

import KK.AppCategory;

public class GetAllAppCategoryResp {
    public int retCode;

    public AppCategory[] categoryInfo;
}
