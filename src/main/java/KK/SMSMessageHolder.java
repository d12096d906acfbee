/*
 * Boxes an SMSMessage object so that it can be filled in later through patch.
 */
package KK;

public final class SMSMessageHolder extends Ice.ObjectHolderBase<SMSMessage>
{
    public
    SMSMessageHolder()
    {
    }

    public
    SMSMessageHolder(SMSMessage value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Stores null or an SMSMessage, and anything else throws through throwUOE, which names the
        // expected type from type().
        if(v == null || v instanceof SMSMessage)
        {
            value = (SMSMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _SMSMessageDisp.ice_staticId();
    }
}
