/*
 * Holds a request made of a device id, a user id and a userVoucher byte array, with value
 * equality, hashing and a binary encoding. equals compares the voucher byte by byte rather than by
 * array identity. __write and __read move the two ints and then the byte sequence through a
 * BasicStream in the same order.
 */
package KK;

import Ice.ByteSeqHelper;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class LockUserRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Leaves both ids at 0 and userVoucher null.
     */
    public LockUserRequest()
    {
    }

    /**
     * Keeps the caller's voucher array itself, so later changes to it show through this request.
     */
    public LockUserRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LockUserRequest request = null;
        if(rhs instanceof LockUserRequest)
        {
            request = (LockUserRequest)rhs;
        }

        if(request != null)
        {
            if(this.deviceID != request.deviceID)
            {
                return false;
            }
            if(this.userID != request.userID)
            {
                return false;
            }
            // Vouchers match when they are the same reference, both null included, or have equal
            // length and equal bytes at every index; null against an empty array differs.
            if(this.userVoucher != request.userVoucher)
            {
                if(this.userVoucher == null || request.userVoucher == null || this.userVoucher.length != request.userVoucher.length)
                {
                    return false;
                }
                for(int i = 0; i < this.userVoucher.length; i++)
                {
                    if(this.userVoucher[i] != request.userVoucher[i])
                    {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Mixes a fixed seed, the type name and the three fields in declaration order.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::LockUserRequest");
        hash = HashUtil.hashAdd(hash, deviceID);
        hash = HashUtil.hashAdd(hash, userID);
        hash = HashUtil.hashAdd(hash, userVoucher);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array, so changing a byte in one
            // changes the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        // Not reached in practice because Cloneable is implemented; a failure would return null.
        return o;
    }

    public void
    __write(BasicStream stream)
    {
        stream.writeInt(deviceID);
        stream.writeInt(userID);
        // The voucher goes after the two ints as a byte sequence written by ByteSeqHelper; __read
        // takes it from the same place.
        ByteSeqHelper.write(stream, userVoucher);
    }

    public void
    __read(BasicStream stream)
    {
        deviceID = stream.readInt();
        userID = stream.readInt();
        userVoucher = ByteSeqHelper.read(stream);
    }

    /**
     * Identifies this class layout to Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    public static final long serialVersionUID = -1215261937L;
}
