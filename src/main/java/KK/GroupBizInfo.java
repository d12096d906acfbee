/*
 * Describes a business binding as five strings, an int cardTemplate and two string maps, with
 * field-wise equality, hashing, shallow cloning and stream marshalling. The wire layout is the
 * five strings, then the int, then bizDesc and bizExt through ExtMapHelper, and __read consumes
 * the fields in that same order. GroupInfo6 embeds one of these and writes it inline by calling
 * its __write. Changing this layout therefore also changes the layout of every GroupInfo6 on the
 * stream.
 */
package KK;

public class GroupBizInfo implements java.lang.Cloneable, java.io.Serializable
{
    public GroupBizInfo()
    {
    }

    /**
     * Stores the given references as they are; the maps are not copied, so later changes the
     * caller makes to them show through this object.
     */
    public GroupBizInfo(String bizType,
                        String bizTypeName,
                        String bizTypeNameEn,
                        String bizId,
                        String bizUrl,
                        int cardTemplate,
                        java.util.Map<String, String> bizDesc,
                        java.util.Map<String, String> bizExt)
    {
        this.bizType = bizType;
        this.bizTypeName = bizTypeName;
        this.bizTypeNameEn = bizTypeNameEn;
        this.bizId = bizId;
        this.bizUrl = bizUrl;
        this.cardTemplate = cardTemplate;
        this.bizDesc = bizDesc;
        this.bizExt = bizExt;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupBizInfo r = null;
        if(rhs instanceof GroupBizInfo)
        {
            r = (GroupBizInfo)rhs;
        }

        // Fields are checked in declaration order, and the first mismatch returns false. Each
        // String or Map field is equal when both are null, when both are the same reference, or
        // when both are non-null and equal by content.
        if(r != null)
        {
            if(this.bizType != r.bizType)
            {
                if(this.bizType == null || r.bizType == null || !this.bizType.equals(r.bizType))
                {
                    return false;
                }
            }
            if(this.bizTypeName != r.bizTypeName)
            {
                if(this.bizTypeName == null || r.bizTypeName == null || !this.bizTypeName.equals(r.bizTypeName))
                {
                    return false;
                }
            }
            if(this.bizTypeNameEn != r.bizTypeNameEn)
            {
                if(this.bizTypeNameEn == null || r.bizTypeNameEn == null || !this.bizTypeNameEn.equals(r.bizTypeNameEn))
                {
                    return false;
                }
            }
            if(this.bizId != r.bizId)
            {
                if(this.bizId == null || r.bizId == null || !this.bizId.equals(r.bizId))
                {
                    return false;
                }
            }
            if(this.bizUrl != r.bizUrl)
            {
                if(this.bizUrl == null || r.bizUrl == null || !this.bizUrl.equals(r.bizUrl))
                {
                    return false;
                }
            }
            if(this.cardTemplate != r.cardTemplate)
            {
                return false;
            }
            if(this.bizDesc != r.bizDesc)
            {
                // Map.equals compares entries regardless of map class or insertion order, so a
                // HashMap and a TreeMap holding the same pairs match.
                if(this.bizDesc == null || r.bizDesc == null || !this.bizDesc.equals(r.bizDesc))
                {
                    return false;
                }
            }
            if(this.bizExt != r.bizExt)
            {
                if(this.bizExt == null || r.bizExt == null || !this.bizExt.equals(r.bizExt))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The type id goes in before the fields, and the fields follow the same order as in
        // equals.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupBizInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, bizType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizTypeName);
        __h = IceInternal.HashUtil.hashAdd(__h, bizTypeNameEn);
        __h = IceInternal.HashUtil.hashAdd(__h, bizId);
        __h = IceInternal.HashUtil.hashAdd(__h, bizUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, cardTemplate);
        __h = IceInternal.HashUtil.hashAdd(__h, bizDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, bizExt);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares both maps with this instance, so putting an entry into bizDesc or
            // bizExt through one object is visible through the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(bizType);
        __os.writeString(bizTypeName);
        __os.writeString(bizTypeNameEn);
        __os.writeString(bizId);
        __os.writeString(bizUrl);
        __os.writeInt(cardTemplate);
        // Unlike the strings, the maps go through ExtMapHelper, which must be matched by
        // ExtMapHelper.read at the same position on the reading side.
        ExtMapHelper.write(__os, bizDesc);
        ExtMapHelper.write(__os, bizExt);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        bizType = __is.readString();
        bizTypeName = __is.readString();
        bizTypeNameEn = __is.readString();
        bizId = __is.readString();
        bizUrl = __is.readString();
        cardTemplate = __is.readInt();
        bizDesc = ExtMapHelper.read(__is);
        bizExt = ExtMapHelper.read(__is);
    }

    public String bizType;

    public String bizTypeName;

    public String bizTypeNameEn;

    public String bizId;

    public String bizUrl;

    public int cardTemplate;

    public java.util.Map<String, String> bizDesc;

    public java.util.Map<String, String> bizExt;

    public static final long serialVersionUID = 1736297843L;
}
