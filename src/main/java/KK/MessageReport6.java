/*
 * Holds a user id, three name strings, a department id, a state and a string map, and moves them
 * to and from an Ice stream. __write emits the fields in declaration order and __read consumes
 * them in that same order, so the two must change together or every later field is misread. equals
 * and hashCode cover the same seven fields. clone gives a shallow copy.
 */
package KK;

public class MessageReport6 implements java.lang.Cloneable, java.io.Serializable
{
    public int userID;

    public String userName;

    public String userNameEN;

    public String userNameTC;

    public int departmentID;

    public int state;

    /**
     * May be null; equals treats two null maps as equal and a null map against a non-null one as
     * different.
     */
    public java.util.Map<String, String> ext;

    /**
     * Leaves strings and ext null and ints zero until __read or direct assignment fills them.
     */
    public MessageReport6()
    {
    }

    /**
     * Stores ext by reference, so later changes to the caller's map show up in this object.
     */
    public MessageReport6(int userID, String userName, String userNameEN, String userNameTC, int departmentID, int state, java.util.Map<String, String> ext)
    {
        this.userID = userID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.departmentID = departmentID;
        this.state = state;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        // The same reference is equal without a field check; a null or non-MessageReport6 rhs
        // leaves r null and falls through to false.
        if(this == rhs)
        {
            return true;
        }
        MessageReport6 r = null;
        if(rhs instanceof MessageReport6)
        {
            r = (MessageReport6)rhs;
        }

        if(r != null)
        {
            if(this.userID != r.userID)
            {
                return false;
            }
            // The reference check lets two nulls or the same string pass; only when they differ
            // must both be non-null and equal by content.
            if(this.userName != r.userName)
            {
                if(this.userName == null || r.userName == null || !this.userName.equals(r.userName))
                {
                    return false;
                }
            }
            if(this.userNameEN != r.userNameEN)
            {
                if(this.userNameEN == null || r.userNameEN == null || !this.userNameEN.equals(r.userNameEN))
                {
                    return false;
                }
            }
            if(this.userNameTC != r.userNameTC)
            {
                if(this.userNameTC == null || r.userNameTC == null || !this.userNameTC.equals(r.userNameTC))
                {
                    return false;
                }
            }
            if(this.departmentID != r.departmentID)
            {
                return false;
            }
            if(this.state != r.state)
            {
                return false;
            }
            if(this.ext != r.ext)
            {
                if(this.ext == null || r.ext == null || !this.ext.equals(r.ext))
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
        int h_ = 5381;
        // The Ice type id is mixed in before the fields, which follow the order equals checks
        // them.
        h_ = IceInternal.HashUtil.hashAdd(h_, "::KK::MessageReport6");
        h_ = IceInternal.HashUtil.hashAdd(h_, userID);
        h_ = IceInternal.HashUtil.hashAdd(h_, userName);
        h_ = IceInternal.HashUtil.hashAdd(h_, userNameEN);
        h_ = IceInternal.HashUtil.hashAdd(h_, userNameTC);
        h_ = IceInternal.HashUtil.hashAdd(h_, departmentID);
        h_ = IceInternal.HashUtil.hashAdd(h_, state);
        h_ = IceInternal.HashUtil.hashAdd(h_, ext);
        return h_;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields one by one, so the copy shares the ext map with the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Fixed order: userID, three strings, departmentID, state, then ext; __read must mirror it
     * exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(userID);
        __os.writeString(userName);
        __os.writeString(userNameEN);
        __os.writeString(userNameTC);
        __os.writeInt(departmentID);
        __os.writeInt(state);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream; a short or reordered stream misaligns all later
     * reads.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        userName = __is.readString();
        userNameEN = __is.readString();
        userNameTC = __is.readString();
        departmentID = __is.readInt();
        state = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 203891870L;
}
