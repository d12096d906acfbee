/*
 * Wraps a GetDeviceInfoResponse in an Ice Holder so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetDeviceInfoResponse}数据。
 **/
public final class GetDeviceInfoResponseHolder extends Holder<GetDeviceInfoResponse>
{
    public
    GetDeviceInfoResponseHolder()
    {
    }

    public
    GetDeviceInfoResponseHolder(GetDeviceInfoResponse value)
    {
        super(value);
    }
}
