/*
 * Holds one DeviceManager servant. patch accepts null or a DeviceManager and otherwise raises
 * through IceInternal.Ex.throwUOE with the expected type id.
 */
package KK;

public final class DeviceManagerHolder extends Ice.ObjectHolderBase<DeviceManager>{ public DeviceManagerHolder() { } public DeviceManagerHolder(DeviceManager value) { this.value = value; } @Override public void patch(Ice.Object v) { if(v == null || v instanceof DeviceManager) { value = (DeviceManager)v; } else { IceInternal.Ex.throwUOE(type(), v); } } @Override public String type() { return _DeviceManagerDisp.ice_staticId(); } };
