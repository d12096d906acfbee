/*
 * Carries a message report search result: a return code and an array of MessageReport6. It has
 * value equality, hashing, a shallow clone and Ice stream marshaling in a fixed order.
 */
package KK;

public class SearchMessageReportResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public MessageReport6[] reportList;

    public SearchMessageReportResponse()
    {
    }

    public SearchMessageReportResponse(int retCode, MessageReport6[] reportList)
    {
        this.retCode = retCode;
        this.reportList = reportList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchMessageReportResponse _r = null;
        if(rhs instanceof SearchMessageReportResponse)
        {
            _r = (SearchMessageReportResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays of different lengths are unequal. Otherwise elements are compared pairwise
            // with MessageReport6.equals, and a null list matches only null.
            if(!java.util.Arrays.equals(reportList, _r.reportList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchMessageReportResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares reportList with this instance rather than getting its own array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes retCode, then the list through MessageReportList6Helper, and __read mirrors this
        // order.
        __os.writeInt(retCode);
        MessageReportList6Helper.write(__os, reportList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportList = MessageReportList6Helper.read(__is);
    }

    public static final long serialVersionUID = -153811583L;
}
