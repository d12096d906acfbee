package com.lorretec.common;

/**
 * 用于从方法中带出一个结果值的容器
 */
public class ObjectHolder {
    public Object value;

    public ObjectHolder() {
    }

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
