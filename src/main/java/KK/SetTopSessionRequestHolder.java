/*
 * Wraps one SetTopSessionRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetTopSessionRequest.
 **/
public final class SetTopSessionRequestHolder extends Ice.Holder<KK.SetTopSessionRequest>
{

    public
    SetTopSessionRequestHolder()
    {
    }

    public
    SetTopSessionRequestHolder(KK.SetTopSessionRequest __v)
    {
        super(__v);
    }

}
