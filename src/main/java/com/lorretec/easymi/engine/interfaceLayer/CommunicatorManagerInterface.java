package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 通信层服务接口
 *
 */
public interface CommunicatorManagerInterface {
    /**
     * 枚举类型 长连接状态
     *
     */
    public static enum ConnState {
        /**
         * 已经连接
         */
        CONNECT,
        /**
         * 未连接
         */
        UN_CONNECT,
        /**
         * 连接中
         */
        CONNECTING
    }

    /**
     * 获得长连接状态
     *
     * @return
     */
    ConnState getDataConnectState();

    /**
     * 获取命令连接状态
     *
     * @return
     */
    ConnState getCmdConnectState();

    /**
     * 判断是否在接收数据
     *
     * @return
     */
    boolean getReceivingState();
}
