/*
 * Wraps a GetUserConfigResponse in an Ice.Holder so a call can return it through a parameter.
 */
package KK;

public final class GetUserConfigResponseHolder extends Ice.Holder<GetUserConfigResponse>
{
    public
    GetUserConfigResponseHolder()
    {
    }

    public
    GetUserConfigResponseHolder(GetUserConfigResponse value)
    {
        super(value);
    }
}
