/*
 * Wraps one SetUserStateResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetUserStateResponse.
 **/
public final class SetUserStateResponseHolder extends Ice.Holder<KK.SetUserStateResponse>
{

    public
    SetUserStateResponseHolder()
    {
    }

    public
    SetUserStateResponseHolder(KK.SetUserStateResponse __v)
    {
        super(__v);
    }

}
