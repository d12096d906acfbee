/*
 * Holds a MessageSession value that Ice fills through patch once the object has been unmarshaled.
 */
package KK;

public final class MessageSessionHolder extends Ice.ObjectHolderBase<MessageSession>
{
    public
    MessageSessionHolder()
    {
    }

    public
    MessageSessionHolder(MessageSession value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Accepts null or a MessageSession; any other object is reported through throwUOE along
        // with the expected type id.
        if(v == null || v instanceof MessageSession)
        {
            value = (MessageSession)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _MessageSessionDisp.ice_staticId();
    }
}
