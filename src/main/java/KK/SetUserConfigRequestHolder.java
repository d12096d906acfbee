/*
 * Wraps one SetUserConfigRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetUserConfigRequest.
 **/
public final class SetUserConfigRequestHolder extends Ice.Holder<KK.SetUserConfigRequest>
{

    public
    SetUserConfigRequestHolder()
    {
    }

    public
    SetUserConfigRequestHolder(KK.SetUserConfigRequest __v)
    {
        super(__v);
    }

}
