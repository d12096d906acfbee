/*
 * Wraps a GetUserBindDevices2Response in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserBindDevices2ResponseHolder extends Ice.Holder<GetUserBindDevices2Response>
{
    public
    GetUserBindDevices2ResponseHolder()
    {
    }

    public
    GetUserBindDevices2ResponseHolder(GetUserBindDevices2Response value)
    {
        super(value);
    }
}
