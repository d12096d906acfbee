/*
 * Plain data record for a user message: seven text fields, an integer app type, a list of string
 * parameters and a raw byte payload. It supports value equality and hashing over all ten fields
 * and shallow copying through clone. __write and __read encode the fields in declaration order,
 * and that order is the wire format, so both methods must change together.
 */
package KK;

public class UserMessage implements Cloneable, java.io.Serializable
{
    public String offlineMsg;

    public String title;

    public String summary;

    public String linkUrl;

    public String pullApp;

    public String pullPCApp;

    /**
     * The only numeric field; it is written as a 4-byte int between pullPCApp and action.
     */
    public int appType;

    public String action;

    public String[] params;

    public byte[] content;

    public UserMessage()
    {
    }

    public UserMessage(String offlineMsg, String title, String summary, String linkUrl, String pullApp, String pullPCApp, int appType, String action, String[] params, byte[] content)
    {
        this.offlineMsg = offlineMsg;
        this.title = title;
        this.summary = summary;
        this.linkUrl = linkUrl;
        this.pullApp = pullApp;
        this.pullPCApp = pullPCApp;
        this.appType = appType;
        this.action = action;
        this.params = params;
        this.content = content;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Each string
     * passes when the references are equal, which includes both being null, or when both are
     * non-null and equal. The two arrays are compared element by element.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserMessage _r = null;
        if(rhs instanceof UserMessage)
        {
            _r = (UserMessage)rhs;
        }

        if(_r != null)
        {
            if(offlineMsg != _r.offlineMsg)
            {
                if(offlineMsg == null || _r.offlineMsg == null || !offlineMsg.equals(_r.offlineMsg))
                {
                    return false;
                }
            }
            if(title != _r.title)
            {
                if(title == null || _r.title == null || !title.equals(_r.title))
                {
                    return false;
                }
            }
            if(summary != _r.summary)
            {
                if(summary == null || _r.summary == null || !summary.equals(_r.summary))
                {
                    return false;
                }
            }
            if(linkUrl != _r.linkUrl)
            {
                if(linkUrl == null || _r.linkUrl == null || !linkUrl.equals(_r.linkUrl))
                {
                    return false;
                }
            }
            if(pullApp != _r.pullApp)
            {
                if(pullApp == null || _r.pullApp == null || !pullApp.equals(_r.pullApp))
                {
                    return false;
                }
            }
            if(pullPCApp != _r.pullPCApp)
            {
                if(pullPCApp == null || _r.pullPCApp == null || !pullPCApp.equals(_r.pullPCApp))
                {
                    return false;
                }
            }
            if(appType != _r.appType)
            {
                return false;
            }
            if(action != _r.action)
            {
                if(action == null || _r.action == null || !action.equals(_r.action))
                {
                    return false;
                }
            }
            // Arrays.equals treats two null arrays as equal and a null array as unequal to an
            // empty one, so null and empty params do not match.
            if(!java.util.Arrays.equals(params, _r.params))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Folds every field into a hash seeded with 5381 and the type ID, in the same order equals
     * checks them; two records that differ only in their type ID still hash apart.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserMessage");
        __h = IceInternal.HashUtil.hashAdd(__h, offlineMsg);
        __h = IceInternal.HashUtil.hashAdd(__h, title);
        __h = IceInternal.HashUtil.hashAdd(__h, summary);
        __h = IceInternal.HashUtil.hashAdd(__h, linkUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pullApp);
        __h = IceInternal.HashUtil.hashAdd(__h, pullPCApp);
        __h = IceInternal.HashUtil.hashAdd(__h, appType);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, params);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    /**
     * Object.clone copies only references, so the copy shares the params and content arrays, and
     * changing their elements changes both records.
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
            // The class implements Cloneable, so super.clone never throws here.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the seven strings and appType in declaration order, then params as a string sequence
     * and content as a byte sequence; reordering these changes the wire format.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(offlineMsg);
        __os.writeString(title);
        __os.writeString(summary);
        __os.writeString(linkUrl);
        __os.writeString(pullApp);
        __os.writeString(pullPCApp);
        __os.writeInt(appType);
        __os.writeString(action);
        Ice.StringSeqHelper.write(__os, params);
        Ice.ByteSeqHelper.write(__os, content);
    }

    /**
     * Overwrites every field from the stream in the order __write used; a shorter or reordered
     * stream leaves fields misaligned rather than failing early.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        offlineMsg = __is.readString();
        title = __is.readString();
        summary = __is.readString();
        linkUrl = __is.readString();
        pullApp = __is.readString();
        pullPCApp = __is.readString();
        appType = __is.readInt();
        action = __is.readString();
        params = Ice.StringSeqHelper.read(__is);
        content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Pins the Java serialization identity; changing it makes earlier serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = 98360079L;
}
