/*
 * Declares one call that takes the previous version string and returns a ClientVersion result.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion;

public interface ClientVersionManagerInterface {
    /**
     * 检查客户端版本号
     *
     * @param lastVersion 上次的版本号
     * @return
     */
    ClientVersion checkVersion(String lastVersion);
}
