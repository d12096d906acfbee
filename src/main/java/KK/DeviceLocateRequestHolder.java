/*
 * Mutable box holding one DeviceLocateRequest, built empty or around a given value.
 */
package KK;

public final class DeviceLocateRequestHolder extends Ice.Holder<DeviceLocateRequest>{ public DeviceLocateRequestHolder() { } public DeviceLocateRequestHolder(DeviceLocateRequest value) { super(value); } } ;
