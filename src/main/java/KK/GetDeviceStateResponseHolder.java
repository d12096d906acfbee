/*
 * Wraps a GetDeviceStateResponse in an Ice Holder so an operation can hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetDeviceStateResponse}数据。
 **/
public final class GetDeviceStateResponseHolder extends Holder<GetDeviceStateResponse>
{
    public
    GetDeviceStateResponseHolder()
    {
    }

    public
    GetDeviceStateResponseHolder(GetDeviceStateResponse value)
    {
        super(value);
    }
}
