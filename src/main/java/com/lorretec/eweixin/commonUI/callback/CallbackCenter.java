/*
 * Keeps one process-wide registry that maps string IDs to callback objects, so a caller can
 * register an object, pass its ID along, and later look it up or remove it. When register gets no
 * ID, it makes one with genCallbackID, which is based on the clock.
 */
package com.lorretec.eweixin.commonUI.callback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 回调函数集中管理器
 */
public class CallbackCenter {
    private static CallbackCenter instance = new CallbackCenter();

    private Map<String, Object> callbackMap;

    private final AtomicLong lastCallbackID = new AtomicLong();

    private CallbackCenter() {
        callbackMap = new HashMap<String, Object>();
    }

    public static CallbackCenter getInstance() {
        return instance;
    }

    /**
     * 根据时间生成回调函数id
     */
    public String genCallbackID() {
        // IDs follow the clock but always increase, so two IDs from the same millisecond differ.
        long now = System.currentTimeMillis();
        long prev;
        long next;
        do {
            prev = lastCallbackID.get();
            // Example: with the counter at 1000 and the clock still at 1000, next is max(1000,
            // 1001) = 1001. If another thread moved the counter in between, compareAndSet fails
            // and the loop retries.
            next = Math.max(now, prev + 1);
        } while (!lastCallbackID.compareAndSet(prev, next));
        return String.valueOf(next);
    }

    /**
     * 注册回调函数
     *
     * @param callbackID 函数id，如果不指定，则自动生成
     * @param callback   函数对应的对象实例
     * @return 返回回调函数id
     */
    public String register(String callbackID, Object callback) {
        if (callbackID == null) {
            callbackID = genCallbackID();
        }

        // Registering under an ID that is already in use replaces the earlier object.
        callbackMap.put(callbackID, callback);
        return callbackID;
    }

    /**
     * 获取已经注册的回调函数对象实例
     */
    public Object getCallback(String callbackID) {
        return callbackMap.get(callbackID);
    }

    /**
     * 删除已经注册的回调函数对象实例
     */
    public void unregister(String callbackID) {
        if (callbackID == null) {
            return;
        }

        callbackMap.remove(callbackID);
    }
}
