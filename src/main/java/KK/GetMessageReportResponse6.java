/*
 * Result of the paged delivery-report query: a return code and an array of MessageReport6 entries,
 * with value equality, hashing, a shallow clone and Ice stream encoding through
 * MessageReportList6Helper.
 */
package KK;

/**
 *获取消息送达情况
 **/
public class GetMessageReportResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public MessageReport6[] reportList;

    public GetMessageReportResponse6()
    {
    }

    public GetMessageReportResponse6(int retCode, MessageReport6[] reportList)
    {
        this.retCode = retCode;
        this.reportList = reportList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessageReportResponse6 _r = null;
        if(rhs instanceof GetMessageReportResponse6)
        {
            _r = (GetMessageReportResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the arrays element by element; two null arrays count as equal, while a null
            // and an empty array do not.
            if(!java.util.Arrays.equals(reportList, _r.reportList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        // The array is mixed into the hash after the type ID and retCode, matching the fields that
        // equals checks.
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the reportList array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The report list follows retCode on the stream, and __read takes them back in that same
        // order.
        MessageReportList6Helper.write(__os, reportList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportList = MessageReportList6Helper.read(__is);
    }

    static public final long serialVersionUID = 1870505359L;
}
