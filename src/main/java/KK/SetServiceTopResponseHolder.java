/*
 * Wraps one SetServiceTopResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetServiceTopResponse.
 **/
public final class SetServiceTopResponseHolder extends Ice.Holder<KK.SetServiceTopResponse>
{

    public
    SetServiceTopResponseHolder()
    {
    }

    public
    SetServiceTopResponseHolder(KK.SetServiceTopResponse __v)
    {
        super(__v);
    }

}
