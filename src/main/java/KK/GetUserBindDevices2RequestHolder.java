/*
 * Wraps a GetUserBindDevices2Request in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserBindDevices2RequestHolder extends Ice.Holder<GetUserBindDevices2Request>
{
    public
    GetUserBindDevices2RequestHolder()
    {
    }

    public
    GetUserBindDevices2RequestHolder(GetUserBindDevices2Request value)
    {
        super(value);
    }
}
