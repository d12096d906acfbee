/*
 * Mutable box holding one DeviceInfo, built empty or around a given value.
 */
package KK;

public final class DeviceInfoHolder extends Ice.Holder<DeviceInfo>{ public DeviceInfoHolder() { } public DeviceInfoHolder(DeviceInfo value) { super(value); } } ;
