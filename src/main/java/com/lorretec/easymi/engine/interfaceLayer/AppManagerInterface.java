package com.lorretec.easymi.engine.interfaceLayer;

import KK.GetAppListResponse6;
import KK.GetAppLogoResponse;
import KK.QueryAppInfoResponse6e;
import KK.QueryAppPackageResponse;

import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;

import java.util.List;

/**
 * 应用管理功能接口
 *
 */
public interface AppManagerInterface {
    /**
     * 获取用户应用列表
     *
     * @return
     */
    GetAppListResponse6 queryUserApps();

    /**
     * 查询指定应用的信息
     *
     * @param appIds
     * @return
     */
    QueryAppInfoResponse6e queryAppInfo(List<Integer> appIds);

    /**
     * 查询应用是否有更新包
     *
     * @param appIds
     * @return
     */
    QueryAppPackageResponse queryAppPackage(List<Integer> appIds);

    /**
     * 获取logo图片
     *
     * @param app
     * @return
     */
    GetAppLogoResponse getAppIcon(int app);

    /**
     * 获取分类应用信息
     *
     * @return
     */
    GetAllAppCategoryResp getAllAppCategory();
}
