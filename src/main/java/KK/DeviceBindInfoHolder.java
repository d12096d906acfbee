/*
 * Mutable box holding one DeviceBindInfo, built empty or around a given value.
 */
package KK;

public final class DeviceBindInfoHolder extends Ice.Holder<DeviceBindInfo>{ public DeviceBindInfoHolder() { } public DeviceBindInfoHolder(DeviceBindInfo value) { super(value); } } ;
