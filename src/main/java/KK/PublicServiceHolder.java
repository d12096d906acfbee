/*
 * Keeps a PublicService reference that Ice can fill in later through patch, and rejects an
 * unmarshalled object of any other type.
 */
package KK;

public final class PublicServiceHolder extends Ice.ObjectHolderBase<PublicService>
{
    public
    PublicServiceHolder()
    {
    }

    public
    PublicServiceHolder(PublicService value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        // Null is accepted, so an absent reference clears value; any other type throws, naming
        // type() as the expected id.
        if(v == null || v instanceof PublicService)
        {
            value = (PublicService)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    @Override
    public String
    type()
    {
        return _PublicServiceDisp.ice_staticId();
    }
}
