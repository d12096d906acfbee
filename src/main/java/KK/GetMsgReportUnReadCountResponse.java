/*
 * Carries an integer return code and an array of MsgReportInfo entries as a value object that
 * travels over Ice streams. __write sends retCode and then the list through
 * MsgReportInfoListHelper, and __read must consume them in that same order, so the field order is
 * the wire layout. equals and hashCode both use the two fields. clone gives a shallow copy that
 * shares the array with the original.
 */
package KK;

public class GetMsgReportUnReadCountResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public MsgReportInfo[] reportInfoList;

    public GetMsgReportUnReadCountResponse()
    {
    }

    public GetMsgReportUnReadCountResponse(int retCode, MsgReportInfo[] reportInfoList)
    {
        this.retCode = retCode;
        this.reportInfoList = reportInfoList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetMsgReportUnReadCountResponse _r = null;
        if(rhs instanceof GetMsgReportUnReadCountResponse)
        {
            _r = (GetMsgReportUnReadCountResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element and treats two null arrays as equal, but a
            // null array and an empty one as different.
            if(!java.util.Arrays.equals(reportInfoList, _r.reportInfoList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMsgReportUnReadCountResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportInfoList);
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
        MsgReportInfoListHelper.write(__os, reportInfoList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportInfoList = MsgReportInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 187893071L;
}
