/*
 * Holds one DeviceSession servant. patch accepts null or a DeviceSession and otherwise raises
 * through IceInternal.Ex.throwUOE with the expected type id.
 */
package KK;

public final class DeviceSessionHolder extends Ice.ObjectHolderBase<DeviceSession>{ public DeviceSessionHolder() { } public DeviceSessionHolder(DeviceSession value) { this.value = value; } @Override public void patch(Ice.Object v) { if(v == null || v instanceof DeviceSession) { value = (DeviceSession)v; } else { IceInternal.Ex.throwUOE(type(), v); } } @Override public String type() { return _DeviceSessionDisp.ice_staticId(); } };
