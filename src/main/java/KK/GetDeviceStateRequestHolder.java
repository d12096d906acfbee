/*
 * Wraps a GetDeviceStateRequest in an Ice Holder so such a value can be returned through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder类，持有可写的{@link GetDeviceStateRequest}数据。
 **/
public final class GetDeviceStateRequestHolder extends Holder<GetDeviceStateRequest>
{
    public
    GetDeviceStateRequestHolder()
    {
    }

    public
    GetDeviceStateRequestHolder(GetDeviceStateRequest value)
    {
        super(value);
    }
}
