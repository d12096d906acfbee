/*
 * Mutable box holding one DeviceBindInfo array, built empty or around a given array.
 */
package KK;

public final class DeviceBindInfoListHolder extends Ice.Holder<DeviceBindInfo[]>{ public DeviceBindInfoListHolder() { } public DeviceBindInfoListHolder(DeviceBindInfo[] value) { super(value); } } ;
