/*
 * Holds one DeviceCallback servant. patch stores the object when it is null or a DeviceCallback
 * and otherwise raises through IceInternal.Ex.throwUOE, naming the expected type id.
 */
package KK;

public final class DeviceCallbackHolder extends Ice.ObjectHolderBase<DeviceCallback>{ public DeviceCallbackHolder() { } public DeviceCallbackHolder(DeviceCallback value) { this.value = value; } @Override public void patch(Ice.Object v) { if(v == null || v instanceof DeviceCallback) { value = (DeviceCallback)v; } else { IceInternal.Ex.throwUOE(type(), v); } } @Override public String type() { return _DeviceCallbackDisp.ice_staticId(); } };
