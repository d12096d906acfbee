/*
 * Mutable box holding one DeviceInfo array, built empty or around a given array.
 */
package KK;

public final class DeviceInfoListHolder extends Ice.Holder<DeviceInfo[]>{ public DeviceInfoListHolder() { } public DeviceInfoListHolder(DeviceInfo[] value) { super(value); } } ;
