/*
 * Wraps a GetSystemConfigResponse in an Ice.Holder so a call can pass it back through a parameter.
 */
package KK;

public final class GetSystemConfigResponseHolder extends Ice.Holder<GetSystemConfigResponse>
{
    public
    GetSystemConfigResponseHolder()
    {
    }

    public
    GetSystemConfigResponseHolder(GetSystemConfigResponse value)
    {
        super(value);
    }
}
