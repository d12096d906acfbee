// Stand-in for com.baidu.trace.Trace (Baidu trace SDK, not served): which trace service and entity
// to record for.
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;
    private final boolean isNeedObjectStorage;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    @Override
    public String toString() {
        return "Trace [serviceId=" + serviceId + ", entityName=" + entityName + "]";
    }
}
