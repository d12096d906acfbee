/*
 * Holds one record describing an org user file (a type code, a URL, a min/max time pair,
 * department, user and relation counts, and a string extension map) and moves it over an Ice
 * stream. __read and __write handle the eight fields in the same fixed order, so any change to one
 * must be mirrored in the other or every later value shifts. equals and hashCode cover the same
 * eight fields, so equal instances hash alike. clone gives a shallow copy, so the ext map stays
 * shared with the source.
 */
package KK;

public class OrgUserFileInfo implements Cloneable, java.io.Serializable
{
    public void __read(IceInternal.BasicStream __is)
    {
        // Values are taken positionally, in exactly the order __write emits them.
        type = __is.readInt();
        fileUrl = __is.readString();
        minTime = __is.readLong();
        maxTime = __is.readLong();
        numOfDept = __is.readInt();
        numOfUser = __is.readInt();
        numOfRel = __is.readInt();
        // The map is decoded last through ExtMapHelper, matching its final position in __write.
        ext = ExtMapHelper.read(__is);
    }
    
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(type);
        __os.writeString(fileUrl);
        __os.writeLong(minTime);
        __os.writeLong(maxTime);
        __os.writeInt(numOfDept);
        __os.writeInt(numOfUser);
        __os.writeInt(numOfRel);
        ExtMapHelper.write(__os, ext);
    }
    
    public int type;
    
    public String fileUrl;
    
    public long minTime;
    
    public long maxTime;
    
    public int numOfDept;
    
    public int numOfUser;
    
    public int numOfRel;
    
    public java.util.Map<String, String> ext;
    
    public OrgUserFileInfo()
    {
    }
    
    public OrgUserFileInfo(int type, String fileUrl, long minTime, long maxTime, int numOfDept, int numOfUser, int numOfRel, java.util.Map<String, String> ext)
    {
        this.type = type;
        this.fileUrl = fileUrl;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.numOfDept = numOfDept;
        this.numOfUser = numOfUser;
        this.numOfRel = numOfRel;
        this.ext = ext;
    }
    
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or of another type, and that case falls through to the
        // final false.
        OrgUserFileInfo _r = null;
        if(rhs instanceof OrgUserFileInfo)
        {
            _r = (OrgUserFileInfo)rhs;
        }
        
        if(_r != null)
        {
            if(type != _r.type)
            {
                return false;
            }
            // The reference check lets two nulls or the same string pass at once; otherwise both
            // must be non-null and equal by value.
            if(fileUrl != _r.fileUrl && (fileUrl == null || _r.fileUrl == null || !fileUrl.equals(_r.fileUrl)))
            {
                return false;
            }
            if(minTime != _r.minTime)
            {
                return false;
            }
            if(maxTime != _r.maxTime)
            {
                return false;
            }
            if(numOfDept != _r.numOfDept)
            {
                return false;
            }
            if(numOfUser != _r.numOfUser)
            {
                return false;
            }
            if(numOfRel != _r.numOfRel)
            {
                return false;
            }
            // Same null-safe pattern as fileUrl, using the map's own equals to compare entries.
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
        // Starts at 5381, folds in the type id string, then each field in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::OrgUserFileInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, type);
        __h = IceInternal.HashUtil.hashAdd(__h, fileUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, minTime);
        __h = IceInternal.HashUtil.hashAdd(__h, maxTime);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfDept);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfUser);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfRel);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }
    
    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field by field, so fileUrl and ext still refer to the same
            // objects as the source.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, this class implements Cloneable
        }
        return o;
    }
    
    public static final long serialVersionUID = -1821798598L;
}
