/*
 * Pairs a return code with an array of MsgReportRespInfo entries. The whole object is written to
 * and read from an Ice stream by __write and __read, in the same order. equals and hashCode use
 * both fields, and clone shares the entry array with the copy.
 */
package KK;

public class SendMessageReportResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public MsgReportRespInfo[] reportRespInfoList;

    public SendMessageReportResponse6()
    {
    }

    public SendMessageReportResponse6(int retCode, MsgReportRespInfo[] reportRespInfoList)
    {
        this.retCode = retCode;
        this.reportRespInfoList = reportRespInfoList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageReportResponse6 _r = null;
        if(rhs instanceof SendMessageReportResponse6)
        {
            _r = (SendMessageReportResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on an object array calls equals on each pair of elements, so two lists
            // are equal when their entries match one by one, in the same order and with the same
            // length.
            if(!java.util.Arrays.equals(reportRespInfoList, _r.reportRespInfoList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Mixing in the scoped type name first keeps this hash apart from other types that hold
        // the same values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageReportResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportRespInfoList);
        return __h;
    }

    /**
     * A shallow copy: the copy and the original point to the same array of entries.
     */
    public java.lang.Object clone()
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

    /**
     * retCode goes first, followed by the list. The list helper writes its own entries, and __read
     * must consume them in this same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        MsgReportRespInfoListHelper.write(__os, reportRespInfoList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportRespInfoList = MsgReportRespInfoListHelper.read(__is);
    }

    /**
     * Java serialization compares this value, so changing it makes instances saved earlier fail to
     * load.
     */
    public static final long serialVersionUID = 1242452543L;
}
