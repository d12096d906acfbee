/*
 * Wraps one SetServiceTopRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetServiceTopRequest.
 **/
public final class SetServiceTopRequestHolder extends Ice.Holder<KK.SetServiceTopRequest>
{

    public
    SetServiceTopRequestHolder()
    {
    }

    public
    SetServiceTopRequestHolder(KK.SetServiceTopRequest __v)
    {
        super(__v);
    }

}
