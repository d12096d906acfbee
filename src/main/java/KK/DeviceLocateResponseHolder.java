/*
 * Mutable box holding one DeviceLocateResponse, built empty or around a given value.
 */
package KK;

public final class DeviceLocateResponseHolder extends Ice.Holder<DeviceLocateResponse>{ public DeviceLocateResponseHolder() { } public DeviceLocateResponseHolder(DeviceLocateResponse value) { super(value); } } ;
