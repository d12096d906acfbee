/*
 * Contract for fragments whose file data can be refreshed on request.
 */
package com.lorretec.eweixin.portalUI.file;

/**
 * 对fragment的数据刷新控制
 *该接口应由对应的fragment去实现
 */

public interface IFileFragmentControl {
    void refreshData();
}
