/*
 * Holds a return code, a list of member IDs and a string-to-string extension map as one value that
 * can be compared, hashed, copied and marshaled on an Ice stream. __write emits the fields in
 * declaration order and __read consumes them in that same order, so the two methods must always
 * change together. equals and hashCode look at the same three fields, and clone gives a shallow
 * copy that shares the array and map with the original.
 */
package KK;

import Ice.IntSeqHelper;

/**
 * 查询看响应成员列表
 *
 **/

public class GetKanMemberIdListResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 看响应成员ID列表
     **/
    public int[] kanMemberIdList;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public GetKanMemberIdListResponse()
    {
    }

    /**
     * Stores the given array and map references as they are, so later changes made by the caller
     * are visible through this object.
     */
    public GetKanMemberIdListResponse(int retCode, int[] kanMemberIdList, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.kanMemberIdList = kanMemberIdList;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or of another class, which leads to the final return
        // false.
        GetKanMemberIdListResponse _r = null;
        if(rhs instanceof GetKanMemberIdListResponse)
        {
            _r = (GetKanMemberIdListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element and treats two null arrays as equal, so a
            // separate array holding the same IDs still matches.
            if(!java.util.Arrays.equals(kanMemberIdList, _r.kanMemberIdList))
            {
                return false;
            }
            // Maps match when they are the same reference, which includes both being null; one
            // null side or differing entries make the objects unequal.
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
        // Folding in the Slice type name first keeps types with identical field values from
        // hashing alike by field content alone; fields follow in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetKanMemberIdListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, kanMemberIdList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The class implements Cloneable, so Object.clone does not throw here and o is a
            // field-by-field copy.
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
        // The int sequence is written through the Ice helper, which carries its own length, so the
        // reader learns how many IDs follow.
        IntSeqHelper.write(__os, kanMemberIdList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Fields are read in exactly the order __write emitted them; reading ext before the list
        // would misalign the stream.
        kanMemberIdList = IntSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1598911838L;
}
