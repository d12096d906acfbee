/*
 * Wraps one SetUserConfigResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetUserConfigResponse.
 **/
public final class SetUserConfigResponseHolder extends Ice.Holder<KK.SetUserConfigResponse>
{

    public
    SetUserConfigResponseHolder()
    {
    }

    public
    SetUserConfigResponseHolder(KK.SetUserConfigResponse __v)
    {
        super(__v);
    }

}
