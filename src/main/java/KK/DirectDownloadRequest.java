/*
 * Value type carrying device, user and app ids, a voucher byte array and a uri, with value
 * equality, hashing, shallow cloning and Ice stream marshalling. __write and __read must handle
 * the fields in the same order, or a reader would assign data to the wrong fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DirectDownloadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public String uri;

    public DirectDownloadRequest()
    {
    }

    public DirectDownloadRequest(int deviceID, int userID, int appID, byte[] userVoucher, String uri)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.uri = uri;
    }

    /**
     * Fields are compared by value: byte arrays by content, and strings with equals after a null
     * check, so two null uris count as equal. Example: two requests whose userVoucher arrays are
     * distinct objects both holding {1, 2} are still equal when the other fields match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectDownloadRequest _r = null;
        if(rhs instanceof DirectDownloadRequest)
        {
            _r = (DirectDownloadRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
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
        // The hash starts from 5381 and mixes in the type id before the fields, so another struct
        // with the same field values is unlikely to hash the same; it covers the same fields as
        // equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectDownloadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies the fields shallowly, so the clone shares the userVoucher array
            // with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Wire order is three ints, then the voucher as a byte sequence, then the uri string;
        // __read mirrors it step for step.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        uri = __is.readString();
    }

    public static final long serialVersionUID = 1059133806L;
}
