/*
 * Delivery-report result holding a return code, the message ID at query time, an EMsgState and an
 * array of MessageReport entries. It supports value equality, hashing and shallow cloning. It
 * encodes to an Ice stream, with the enum and the report array written through their own helpers
 * in a fixed order.
 */
package KK;

/**
 *获取消息送达情况
 **/
public class GetMessageReportResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    //本次查询时刻的MsgID
    public int msgID;

    public EMsgState msgState;

    public MessageReport[] reportList;

    public GetMessageReportResponse()
    {
        // Starts msgState at Sending rather than null, because __write calls msgState.__write and
        // a default-constructed response would otherwise throw.
        this.msgState = EMsgState.Sending;
    }

    public GetMessageReportResponse(int retCode, int msgID, EMsgState msgState, MessageReport[] reportList)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.msgState = msgState;
        this.reportList = reportList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMessageReportResponse _r = null;
        if(rhs instanceof GetMessageReportResponse)
        {
            _r = (GetMessageReportResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            // Null-safe enum check: both null match, and one null does not.
            if(msgState != _r.msgState && (msgState == null || _r.msgState == null || !msgState.equals(_r.msgState)))
            {
                return false;
            }
            // Arrays.equals compares element by element with each MessageReport's equals, and
            // treats two null arrays as equal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgState);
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
        __os.writeInt(msgID);
        // The four-argument constructor takes msgState as given, so a null passed there would fail
        // here.
        msgState.__write(__os);
        MessageReportListHelper.write(__os, reportList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        msgState = EMsgState.__read(__is);
        reportList = MessageReportListHelper.read(__is);
    }

    static public final long serialVersionUID = -105756541L;
}
