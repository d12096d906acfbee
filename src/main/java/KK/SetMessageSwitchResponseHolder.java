/*
 * Wraps one SetMessageSwitchResponse in an Ice.Holder so an operation can pass it back as an
 * out-parameter.
 */
package KK;

/**
 * Holder class for a SetMessageSwitchResponse.
 **/
public final class SetMessageSwitchResponseHolder extends Ice.Holder<KK.SetMessageSwitchResponse>
{

    public
    SetMessageSwitchResponseHolder()
    {
    }

    public
    SetMessageSwitchResponseHolder(KK.SetMessageSwitchResponse __v)
    {
        super(__v);
    }

}
