/*
 * Pairs a return code with an array of ServiceMenu entries for transport over Ice streams, writing
 * retCode first and then the array through ServiceMenuListHelper. __read decodes in the same order
 * into the public fields. equals compares the codes and then the menus element by element. clone
 * is shallow, so both copies point at one menuList.
 */
package KK;

public class GetServiceMenuResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ServiceMenu[] menuList;

    public GetServiceMenuResponse()
    {
    }

    public GetServiceMenuResponse(int retCode, ServiceMenu[] menuList)
    {
        this.retCode = retCode;
        this.menuList = menuList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMenuResponse _r = null;
        if(rhs instanceof GetServiceMenuResponse)
        {
            _r = (GetServiceMenuResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // A response whose menuList is null differs from one with an empty array, even when
            // both have the same retCode.
            if(!java.util.Arrays.equals(menuList, _r.menuList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMenuResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, menuList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ServiceMenuListHelper.write(__os, menuList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        menuList = ServiceMenuListHelper.read(__is);
    }

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = 2052607695L;
}
