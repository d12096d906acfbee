/*
 * Wraps one SetUserStateRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetUserStateRequest.
 **/
public final class SetUserStateRequestHolder extends Ice.Holder<KK.SetUserStateRequest>
{

    public
    SetUserStateRequestHolder()
    {
    }

    public
    SetUserStateRequestHolder(KK.SetUserStateRequest __v)
    {
        super(__v);
    }

}
