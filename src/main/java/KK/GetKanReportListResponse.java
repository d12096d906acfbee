/*
 * Response to a report-list query: a return code, the page of KanReportInfo entries, a total count
 * and an extension map. __write sends the fields in declaration order, using the list helper for
 * the array, and __read restores them in the same order. equals and hashCode cover all four
 * fields, and clone returns a shallow copy that shares the array and map.
 */
package KK;

/**
 * 获取报平安(安全上报)列表响应
 *
 **/

public class GetKanReportListResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 报平安列表
     **/
    public KanReportInfo[] reportList;

    /**
     * 报平安结果总数
     **/
    public int allReportCount;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetKanReportListResponse()
    {
    }

    /**
     * allReportCount is stored separately from reportList, so it can exceed the length of the
     * page, for example a total of 57 with a page of 20.
     */
    public GetKanReportListResponse(int retCode, KanReportInfo[] reportList, int allReportCount, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.reportList = reportList;
        this.allReportCount = allReportCount;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r remains null for null or foreign types, making equals false.
        GetKanReportListResponse _r = null;
        if(rhs instanceof GetKanReportListResponse)
        {
            _r = (GetKanReportListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals calls equals on each KanReportInfo pair in order, so lists of equal
            // entries match even when they are different array objects.
            if(!java.util.Arrays.equals(reportList, _r.reportList))
            {
                return false;
            }
            if(allReportCount != _r.allReportCount)
            {
                return false;
            }
            // Both-null or the same map reference counts as a match; otherwise both must be
            // non-null and equal.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // The type name is hashed before the fields, and fields follow the order of the equals
        // checks.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanReportListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        __h = IceInternal.HashUtil.hashAdd(__h, allReportCount);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so super.clone succeeds and the copy shares reportList and
            // ext.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list helper marshals the count and each KanReportInfo, and it must be followed by
        // allReportCount for __read to line up.
        KanReportInfoListHelper.write(__os, reportList);
        __os.writeInt(allReportCount);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reads in the same order __write emits; the total count comes after the list, not before.
        reportList = KanReportInfoListHelper.read(__is);
        allReportCount = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 567933073L;
}
