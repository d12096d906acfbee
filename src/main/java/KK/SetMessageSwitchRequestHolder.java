/*
 * Wraps one SetMessageSwitchRequest in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetMessageSwitchRequest.
 **/
public final class SetMessageSwitchRequestHolder extends Ice.Holder<KK.SetMessageSwitchRequest>
{

    public
    SetMessageSwitchRequestHolder()
    {
    }

    public
    SetMessageSwitchRequestHolder(KK.SetMessageSwitchRequest __v)
    {
        super(__v);
    }

}
