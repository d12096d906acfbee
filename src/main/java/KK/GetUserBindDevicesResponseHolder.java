/*
 * Wraps a GetUserBindDevicesResponse in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserBindDevicesResponseHolder extends Ice.Holder<GetUserBindDevicesResponse>
{
    public
    GetUserBindDevicesResponseHolder()
    {
    }

    public
    GetUserBindDevicesResponseHolder(GetUserBindDevicesResponse value)
    {
        super(value);
    }
}
