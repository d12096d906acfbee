/*
 * Wraps a GetDeviceState6Response in an Ice Holder so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetDeviceState6Response}数据。
 **/
public final class GetDeviceState6ResponseHolder extends Holder<GetDeviceState6Response>
{
    public
    GetDeviceState6ResponseHolder()
    {
    }

    public
    GetDeviceState6ResponseHolder(GetDeviceState6Response value)
    {
        super(value);
    }
}
