/*
 * Holds one reply record, made of a kanID, a receiver, a confirm state and a confirm time. equals
 * and hashCode use all four fields. __write and __read encode them as three ints and then one
 * long, in a fixed order that both sides must share. With only primitive fields, a clone is fully
 * independent of the original.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

/**
 * /kank的回复信息
 **/
public class KanReportInfo implements Cloneable, Serializable
{
    /**
     * 所属kankid
     **/
    public int kanID;

    /**
     * 接收人
     **/
    public int receiver;

    /**
     * 回复的状态
     **/
    public int confirmState;

    /**
     * 回复的时间
     **/
    public long confirmTime;

    /**
     * Leaves all four fields at 0 until __read or assignment sets them.
     */
    public KanReportInfo()
    {
    }

    public KanReportInfo(int kanID, int receiver, int confirmState, long confirmTime)
    {
        this.kanID = kanID;
        this.receiver = receiver;
        this.confirmState = confirmState;
        this.confirmTime = confirmTime;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign-class rhs leaves info null and returns false.
        KanReportInfo info = null;
        if(rhs instanceof KanReportInfo)
        {
            info = (KanReportInfo)rhs;
        }

        if(info != null)
        {
            if(this.kanID != info.kanID)
            {
                return false;
            }
            if(this.receiver != info.receiver)
            {
                return false;
            }
            if(this.confirmState != info.confirmState)
            {
                return false;
            }
            if(this.confirmTime != info.confirmTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // A fixed seed and the type name come first, then the fields in the same order equals
        // checks them.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::KanReportInfo");
        hash = HashUtil.hashAdd(hash, kanID);
        hash = HashUtil.hashAdd(hash, receiver);
        hash = HashUtil.hashAdd(hash, confirmState);
        hash = HashUtil.hashAdd(hash, confirmTime);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Three four-byte ints and one eight-byte long make 20 bytes per record, the size
     * KanReportInfoListHelper.read checks counts against.
     */
    public void
    __write(BasicStream stream)
    {
        stream.writeInt(kanID);
        stream.writeInt(receiver);
        stream.writeInt(confirmState);
        stream.writeLong(confirmTime);
    }

    /**
     * Reads in the __write order; confirmTime must be read as a long, or every later value in the
     * stream would shift.
     */
    public void
    __read(BasicStream stream)
    {
        kanID = stream.readInt();
        receiver = stream.readInt();
        confirmState = stream.readInt();
        confirmTime = stream.readLong();
    }

    /**
     * Identifies this class layout to Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    public static final long serialVersionUID = 235331485L;
}
