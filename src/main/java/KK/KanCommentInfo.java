/*
 * Holds one comment record as public fields and gives it value equality, hashing and a binary
 * encoding. equals and hashCode both cover all nine fields, so two instances that compare equal
 * also hash alike. __write and __read move the fields through a BasicStream in one fixed order,
 * seven ints then two strings, and each must mirror the other for a value to survive a round trip.
 * clone returns a shallow field copy.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

/**
 * /kank信息。比如评论应该放哪个信息下面 反应的就是kanid
 **/
public class KanCommentInfo implements Cloneable, Serializable
{
    /**
     * 评论id
     **/
    public int commentId;

    /**
     * 对应的kanid
     **/
    public int kanID;

    /**
     * 评论的page号(与对应评论对应)
     **/
    public int commentIndex;

    /**
     * 评论的发送者
     **/
    public int sender;

    /**
     * 评论的时间
     **/
    public int timeStamp;

    /**
     * Has no documented meaning here; like the other ints it takes part in equality and hashing,
     * and it is the sixth value written.
     */
    public int state;

    /**
     * 类型
     **/
    public int contentType;

    /**
     * 评论内容
     **/
    public String content;

    /**
     * 名称
     **/
    public String attachmentName;

    /**
     * Leaves every int at 0 and both strings null; __read fills an instance made this way.
     */
    public KanCommentInfo()
    {
    }

    /**
     * Stores the arguments as given, with no range or null checks.
     */
    public KanCommentInfo(int commentId, int kanID, int commentIndex, int sender, int timeStamp, int state, int contentType, String content, String attachmentName)
    {
        this.commentId = commentId;
        this.kanID = kanID;
        this.commentIndex = commentIndex;
        this.sender = sender;
        this.timeStamp = timeStamp;
        this.state = state;
        this.contentType = contentType;
        this.content = content;
        this.attachmentName = attachmentName;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        // The same reference matches without comparing fields.
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or an object of another class leaves info null and reaches the final false.
        KanCommentInfo info = null;
        if(rhs instanceof KanCommentInfo)
        {
            info = (KanCommentInfo)rhs;
        }

        if(info != null)
        {
            if(this.commentId != info.commentId)
            {
                return false;
            }
            if(this.kanID != info.kanID)
            {
                return false;
            }
            if(this.commentIndex != info.commentIndex)
            {
                return false;
            }
            if(this.sender != info.sender)
            {
                return false;
            }
            if(this.timeStamp != info.timeStamp)
            {
                return false;
            }
            if(this.state != info.state)
            {
                return false;
            }
            if(this.contentType != info.contentType)
            {
                return false;
            }
            // Strings match when they are the same reference, both null included, or when equals
            // holds; one null against a non-null value makes them differ.
            if(this.content != info.content)
            {
                if(this.content == null || info.content == null || !this.content.equals(info.content))
                {
                    return false;
                }
            }
            // attachmentName follows the same null rule as content.
            if(this.attachmentName != info.attachmentName)
            {
                if(this.attachmentName == null || info.attachmentName == null || !this.attachmentName.equals(info.attachmentName))
                {
                    return false;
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
        // Starts from a fixed seed and the type name, then mixes the fields in declaration order;
        // a field compared in equals but left out here would break the hash contract.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::KanCommentInfo");
        hash = HashUtil.hashAdd(hash, commentId);
        hash = HashUtil.hashAdd(hash, kanID);
        hash = HashUtil.hashAdd(hash, commentIndex);
        hash = HashUtil.hashAdd(hash, sender);
        hash = HashUtil.hashAdd(hash, timeStamp);
        hash = HashUtil.hashAdd(hash, state);
        hash = HashUtil.hashAdd(hash, contentType);
        hash = HashUtil.hashAdd(hash, content);
        hash = HashUtil.hashAdd(hash, attachmentName);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Object.clone gives a shallow copy, so the clone shares the content and
            // attachmentName strings, which cannot change since String is immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        // The catch is not reached in practice because the class implements Cloneable; if it were,
        // null would be returned.
        return o;
    }

    /**
     * The encoding is positional with no field tags, so this order is the wire format; reordering
     * or inserting a field breaks every reader expecting the current layout.
     */
    public void
    __write(BasicStream stream)
    {
        stream.writeInt(commentId);
        stream.writeInt(kanID);
        stream.writeInt(commentIndex);
        stream.writeInt(sender);
        stream.writeInt(timeStamp);
        stream.writeInt(state);
        stream.writeInt(contentType);
        stream.writeString(content);
        stream.writeString(attachmentName);
    }

    /**
     * Reads in exactly the __write order and overwrites every field, so a reused instance keeps
     * nothing from before.
     */
    public void
    __read(BasicStream stream)
    {
        commentId = stream.readInt();
        kanID = stream.readInt();
        commentIndex = stream.readInt();
        sender = stream.readInt();
        timeStamp = stream.readInt();
        state = stream.readInt();
        contentType = stream.readInt();
        content = stream.readString();
        attachmentName = stream.readString();
    }

    /**
     * Identifies this class layout to Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    public static final long serialVersionUID = 160955771L;
}
