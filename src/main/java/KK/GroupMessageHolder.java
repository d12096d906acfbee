/*
 * Holds a GroupMessage servant for out parameters; patch fills it once an unmarshalled object is
 * available.
 */
package KK;




public final class GroupMessageHolder extends Ice.ObjectHolderBase<KK.GroupMessage>
{
    public GroupMessageHolder()
    {
    }
    
    public GroupMessageHolder(KK.GroupMessage value)
    {
        this.value = value;
    }
    
    public void
    patch(Ice.Object v)
    {
        // Null and any GroupMessage are accepted, while any other object type is reported through
        // throwUOE together with this holder's expected type id.
        if(v == null || v instanceof KK.GroupMessage)
        {
            value = (KK.GroupMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }
    
    public String
    type()
    {
        return _GroupMessageDisp.ice_staticId();
    }
}
