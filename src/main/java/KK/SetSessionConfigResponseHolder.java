/*
 * Wraps one SetSessionConfigResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetSessionConfigResponse.
 **/
public final class SetSessionConfigResponseHolder extends Ice.Holder<KK.SetSessionConfigResponse>
{

    public
    SetSessionConfigResponseHolder()
    {
    }

    public
    SetSessionConfigResponseHolder(KK.SetSessionConfigResponse __v)
    {
        super(__v);
    }

}
