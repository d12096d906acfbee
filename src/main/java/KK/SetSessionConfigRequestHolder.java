/*
 * Wraps one SetSessionConfigRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetSessionConfigRequest.
 **/
public final class SetSessionConfigRequestHolder extends Ice.Holder<KK.SetSessionConfigRequest>
{

    public
    SetSessionConfigRequestHolder()
    {
    }

    public
    SetSessionConfigRequestHolder(KK.SetSessionConfigRequest __v)
    {
        super(__v);
    }

}
