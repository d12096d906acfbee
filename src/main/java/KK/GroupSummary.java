/*
 * Holds a compact group record, including a string map of extra values, as an Ice-marshalled value
 * that Java can compare, hash, clone and serialize. __write and __read share one field order that
 * ends with the map, which ExtMapHelper encodes and decodes.
 */
package KK;

import java.io.Serializable;




public class GroupSummary implements Cloneable, Serializable
{
    /**
     * Leaves every field at its Java default, so groupName, ownerName and ext start out null.
     */
    public GroupSummary()
    {
    }
    
    public GroupSummary(int groupID, String groupName, int ownerId, String ownerName, int flag, java.util.Map<String, String> ext)
    {
        this.groupID = groupID;
        this.groupName = groupName;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.flag = flag;
        this.ext = ext;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupSummary _r = null;
        if(rhs instanceof GroupSummary)
        {
            _r = (GroupSummary)rhs;
        }
        
        if(_r != null)
        {
            if(this.groupID != _r.groupID)
            {
                return false;
            }
            if(this.groupName != _r.groupName && (this.groupName == null || _r.groupName == null || !this.groupName.equals(_r.groupName)))
            {
                return false;
            }
            if(this.ownerId != _r.ownerId)
            {
                return false;
            }
            if(this.ownerName != _r.ownerName && (this.ownerName == null || _r.ownerName == null || !this.ownerName.equals(_r.ownerName)))
            {
                return false;
            }
            if(this.flag != _r.flag)
            {
                return false;
            }
            // The map is compared with Map.equals, which matches on entries, so two distinct maps
            // with the same keys and values count as equal.
            if(this.ext != _r.ext && (this.ext == null || _r.ext == null || !this.ext.equals(_r.ext)))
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
        // The hash mixes in the type id and then the same six fields equals checks, in the same
        // order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupSummary");
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, groupName);
        __h = IceInternal.HashUtil.hashAdd(__h, ownerId);
        __h = IceInternal.HashUtil.hashAdd(__h, ownerName);
        __h = IceInternal.HashUtil.hashAdd(__h, flag);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the ext map with the original, so putting entries into that map
            // through either object changes both.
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
        // Order matters: the map goes last, after the three ints and two strings, and __read
        // consumes the fields in this same sequence.
        __os.writeInt(this.groupID);
        __os.writeString(this.groupName);
        __os.writeInt(this.ownerId);
        __os.writeString(this.ownerName);
        __os.writeInt(this.flag);
        ExtMapHelper.write(__os, this.ext);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.groupID = __is.readInt();
        this.groupName = __is.readString();
        this.ownerId = __is.readInt();
        this.ownerName = __is.readString();
        this.flag = __is.readInt();
        // ext is replaced by whatever map ExtMapHelper.read returns; nothing is merged into an
        // earlier map.
        this.ext = ExtMapHelper.read(__is);
    }
    
    public int groupID;
    
    public String groupName;
    
    public int ownerId;
    
    public String ownerName;
    
    public int flag;
    
    public java.util.Map<String, String> ext;
    
    public static final long serialVersionUID = -280214115L;
}
