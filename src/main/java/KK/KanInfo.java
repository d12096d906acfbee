/*
 * Holds a basic record keyed by kanID as public fields, with value equality, hashing and a binary
 * encoding. equals and hashCode cover the same fifteen fields, comparing title, attachment and the
 * ext map by content, with null equal only to null. __write and __read move the fields through a
 * BasicStream in one fixed order: two ints, two longs, two strings, eight ints, then the ext map
 * through ExtMapHelper. clone returns a shallow copy that shares the ext map with the original.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * kank的基本信息
 **/
public class KanInfo implements Cloneable, Serializable
{
    /**
     * 此kank的id
     **/
    public int kanID;

    /**
     * kank的状态
     **/
    public int state;

    /**
     * kank的创建时间
     **/
    public long createTime;

    /**
     * kank的最后修改时间
     **/
    public long lastModifyTime;

    /**
     * kank的主题
     **/
    public String title;

    /**
     * kank的描述
     **/
    public String attachment;

    /**
     * kank的创建者
     **/
    public int creater;

    /**
     * kank的最大页编号
     **/
    public int maxIndex;

    /**
     * kank拥有的有效 (未被删除) 回复数
     **/
    public int availableCommentCount;

    /**
     * kank的实际(消息)接收人列表数
     **/
    public int receiverCount;

    /**
     * kank的确认状态
     **/
    public int confirmState;

    /**
     * kank的相关消息session
     **/
    public int relativeMessageSessionId;

    /**
     * kank的相关消息(会话中一条消息)
     **/
    public int relativeMessageId;

    /**
     * 表明 kank 的创建者是否为成员。
     **/
    public int createrIsMember;

    /**
     * 扩展属性
     **/
    public Map<String, String> ext;

    /**
     * Leaves the ints and longs at 0 and title, attachment and ext at null until __read or direct
     * assignment fills them.
     */
    public KanInfo()
    {
    }

    /**
     * Keeps the ext reference as passed, so later changes to the caller's map show through this
     * object.
     */
    public KanInfo(int kanID, int state, long createTime, long lastModifyTime, String title, String attachment, int creater, int maxIndex, int availableCommentCount, int receiverCount, int confirmState, int relativeMessageSessionId, int relativeMessageId, int createrIsMember, Map<String, String> ext)
    {
        this.kanID = kanID;
        this.state = state;
        this.createTime = createTime;
        this.lastModifyTime = lastModifyTime;
        this.title = title;
        this.attachment = attachment;
        this.creater = creater;
        this.maxIndex = maxIndex;
        this.availableCommentCount = availableCommentCount;
        this.receiverCount = receiverCount;
        this.confirmState = confirmState;
        this.relativeMessageSessionId = relativeMessageSessionId;
        this.relativeMessageId = relativeMessageId;
        this.createrIsMember = createrIsMember;
        this.ext = ext;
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
        // Anything that is not a KanInfo, null included, ends at the closing false.
        KanInfo info = null;
        if(rhs instanceof KanInfo)
        {
            info = (KanInfo)rhs;
        }

        if(info != null)
        {
            if(this.kanID != info.kanID)
            {
                return false;
            }
            if(this.state != info.state)
            {
                return false;
            }
            if(this.createTime != info.createTime)
            {
                return false;
            }
            if(this.lastModifyTime != info.lastModifyTime)
            {
                return false;
            }
            // title and attachment match when they are the same reference or equal strings; one
            // side null alone makes them differ.
            if(this.title != info.title)
            {
                if(this.title == null || info.title == null || !this.title.equals(info.title))
                {
                    return false;
                }
            }
            if(this.attachment != info.attachment)
            {
                if(this.attachment == null || info.attachment == null || !this.attachment.equals(info.attachment))
                {
                    return false;
                }
            }
            if(this.creater != info.creater)
            {
                return false;
            }
            if(this.maxIndex != info.maxIndex)
            {
                return false;
            }
            if(this.availableCommentCount != info.availableCommentCount)
            {
                return false;
            }
            if(this.receiverCount != info.receiverCount)
            {
                return false;
            }
            if(this.confirmState != info.confirmState)
            {
                return false;
            }
            if(this.relativeMessageSessionId != info.relativeMessageSessionId)
            {
                return false;
            }
            if(this.relativeMessageId != info.relativeMessageId)
            {
                return false;
            }
            if(this.createrIsMember != info.createrIsMember)
            {
                return false;
            }
            // ext is compared with Map.equals, so two maps holding the same entries match whatever
            // their map class or insertion order.
            if(this.ext != info.ext)
            {
                if(this.ext == null || info.ext == null || !this.ext.equals(info.ext))
                {
                    return false;
                }
            }

            // Reached only after all fifteen fields have matched.
            return true;
        }

        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeds with a fixed value and the type name, then mixes each field in declaration order;
        // a field compared in equals but left out here, or the reverse, would break the hash
        // contract.
        int hash = 5381;
        hash = HashUtil.hashAdd(hash, "::KK::KanInfo");
        hash = HashUtil.hashAdd(hash, kanID);
        hash = HashUtil.hashAdd(hash, state);
        hash = HashUtil.hashAdd(hash, createTime);
        hash = HashUtil.hashAdd(hash, lastModifyTime);
        hash = HashUtil.hashAdd(hash, title);
        hash = HashUtil.hashAdd(hash, attachment);
        hash = HashUtil.hashAdd(hash, creater);
        hash = HashUtil.hashAdd(hash, maxIndex);
        hash = HashUtil.hashAdd(hash, availableCommentCount);
        hash = HashUtil.hashAdd(hash, receiverCount);
        hash = HashUtil.hashAdd(hash, confirmState);
        hash = HashUtil.hashAdd(hash, relativeMessageSessionId);
        hash = HashUtil.hashAdd(hash, relativeMessageId);
        hash = HashUtil.hashAdd(hash, createrIsMember);
        hash = HashUtil.hashAdd(hash, ext);
        return hash;
    }

    @Override
    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the ext map object is shared, so a put on the clone's map also changes
            // the original's.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        // Not reached in practice because Cloneable is implemented; a failure would yield null.
        return o;
    }

    /**
     * The encoding is positional with no field tags, so this order is the wire format; createTime
     * and lastModifyTime go out as longs, and every other numeric field as an int.
     */
    public void
    __write(BasicStream stream)
    {
        stream.writeInt(kanID);
        stream.writeInt(state);
        stream.writeLong(createTime);
        stream.writeLong(lastModifyTime);
        stream.writeString(title);
        stream.writeString(attachment);
        stream.writeInt(creater);
        stream.writeInt(maxIndex);
        stream.writeInt(availableCommentCount);
        stream.writeInt(receiverCount);
        stream.writeInt(confirmState);
        stream.writeInt(relativeMessageSessionId);
        stream.writeInt(relativeMessageId);
        stream.writeInt(createrIsMember);
        // The map goes last and is written by ExtMapHelper, which __read mirrors with
        // ExtMapHelper.read in the same position.
        ExtMapHelper.write(stream, ext);
    }

    /**
     * Must read in exactly the __write order; reading a long where an int was written would shift
     * every later field.
     */
    public void
    __read(BasicStream stream)
    {
        kanID = stream.readInt();
        state = stream.readInt();
        createTime = stream.readLong();
        lastModifyTime = stream.readLong();
        title = stream.readString();
        attachment = stream.readString();
        creater = stream.readInt();
        maxIndex = stream.readInt();
        availableCommentCount = stream.readInt();
        receiverCount = stream.readInt();
        confirmState = stream.readInt();
        relativeMessageSessionId = stream.readInt();
        relativeMessageId = stream.readInt();
        createrIsMember = stream.readInt();
        // ext is replaced with whatever ExtMapHelper.read returns and is never merged with the
        // previous map.
        ext = ExtMapHelper.read(stream);
    }

    /**
     * Identifies this class layout to Java serialization; changing it breaks reading previously
     * serialized instances.
     */
    public static final long serialVersionUID = -1991750914L;
}
