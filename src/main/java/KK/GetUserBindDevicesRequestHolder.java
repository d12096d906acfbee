/*
 * Wraps a GetUserBindDevicesRequest in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserBindDevicesRequestHolder extends Ice.Holder<GetUserBindDevicesRequest>
{
    public
    GetUserBindDevicesRequestHolder()
    {
    }

    public
    GetUserBindDevicesRequestHolder(GetUserBindDevicesRequest value)
    {
        super(value);
    }
}
