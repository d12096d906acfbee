/*
 * Receiver and sender ids, the sender's name and phone as strings, and a byte-array content,
 * carried as one value over an Ice stream. __write and __read handle the five fields in one fixed
 * order: two ints, two strings, then a byte sequence. Reordering either method breaks the exchange
 * with the peer. equals compares the strings by value and the array by content, and hashCode folds
 * in the same fields.
 */
package KK;

public class ReciveSmsRequest implements Cloneable, java.io.Serializable
{
    public int receiver;

    public int sender;

    public String senderName;

    public String senderPhone;

    public byte[] content;

    public ReciveSmsRequest()
    {
    }

    public ReciveSmsRequest(int receiver, int sender, String senderName, String senderPhone, byte[] content)
    {
        this.receiver = receiver;
        this.sender = sender;
        this.senderName = senderName;
        this.senderPhone = senderPhone;
        this.content = content;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReciveSmsRequest _r = null;
        if(rhs instanceof ReciveSmsRequest)
        {
            _r = (ReciveSmsRequest)rhs;
        }

        if(_r != null)
        {
            if(receiver != _r.receiver)
            {
                return false;
            }
            if(sender != _r.sender)
            {
                return false;
            }
            // Same reference, including two nulls, passes; a null against a non-null, or unequal
            // text, fails.
            if(senderName != _r.senderName)
            {
                if(senderName == null || _r.senderName == null || !senderName.equals(_r.senderName))
                {
                    return false;
                }
            }
            if(senderPhone != _r.senderPhone)
            {
                if(senderPhone == null || _r.senderPhone == null || !senderPhone.equals(_r.senderPhone))
                {
                    return false;
                }
            }
            // Arrays.equals treats two null arrays as equal and otherwise compares them element by
            // element.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type id, then mixes the fields in the same order equals checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReciveSmsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, receiver);
        __h = IceInternal.HashUtil.hashAdd(__h, sender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderPhone);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the content array, so changing its bytes shows in both
     * objects. The Strings are immutable and need no copy.
     */
    public Object clone() 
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
     * This order is the wire layout and must match __read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(receiver);
        __os.writeInt(sender);
        __os.writeString(senderName);
        __os.writeString(senderPhone);
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        receiver = __is.readInt();
        sender = __is.readInt();
        senderName = __is.readString();
        senderPhone = __is.readString();
        content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Java serialization id; changing it breaks reading of earlier serialized forms.
     */
    public static final long serialVersionUID = 1595059422L;
}
