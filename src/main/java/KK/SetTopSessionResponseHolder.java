/*
 * Wraps one SetTopSessionResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetTopSessionResponse.
 **/
public final class SetTopSessionResponseHolder extends Ice.Holder<KK.SetTopSessionResponse>
{

    public
    SetTopSessionResponseHolder()
    {
    }

    public
    SetTopSessionResponseHolder(KK.SetTopSessionResponse __v)
    {
        super(__v);
    }

}
