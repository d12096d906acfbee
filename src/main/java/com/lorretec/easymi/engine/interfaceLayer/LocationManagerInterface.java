package com.lorretec.easymi.engine.interfaceLayer;

import com.baidu.location.BDLocationListener;

/**
 * Location services built on the Baidu location SDK listener type.
 */
public interface LocationManagerInterface {
    /**
     * 开始定位，新的位置信息通过Listener返回，用户应该从BDLocation得到需要的位置信息，包括经纬度、地址、时间、错误码等，
     * 具体参考 ＠see com.baidu.location.BDLocation。
     *
     * @param listener 　位置监听器，接收新的位置信息。
     */
    public void getLocation(BDLocationListener listener);

    /**
     * 停止定位。
     *
     * @param listener 与 {@link #getLocation} 相同的监听器
     */
    public void stopLocatonClient(BDLocationListener listener);


    /**
     * 单次获取位置信息
     */
    public Double[] getLocationAtOnce();
}
