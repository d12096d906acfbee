package com.lorretec.easymi.engine.interfaceLayer;

/**
 * Single callback used for asynchronous engine events such as login and logout.
 */
public interface DEngineCallBack {
    /**
     * 事件回调
     *
     * @param state 事件状态代码
     * @param obj   附加的数据对象
     */
    void callBack(int state, Object obj);
}
