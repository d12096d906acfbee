/*
 * Gives each of eighteen message content kinds a fixed integer, 0 through 17 in declaration order,
 * and carries it over an Ice stream. __write emits that integer with 17 as the upper bound, and
 * __read reads it with the same bound. __validate converts it through valueOf and throws
 * MarshalException when no constant matches.
 */
package KK;

public enum EContentType implements java.io.Serializable
{
    Text(0),
    Picture(1),
    Sound(2),
    File(3),
    PicText(4),
    Binary(5),
    Event(6),
    Location(7),
    AppMsg(8),
    SrvPicText(9),
    UrlCard(10),
    RedPacket(11),
    ChatMsgCustomEmoji(12),
    Reply(13),
    GroupInfoShare(14),
    ChatRecord(15),
    Video(16),
    BizMsg(17);

    public final int value()
    {
        return __value;
    }

    /**
     * Each case mirrors a constructor argument above, so a new constant needs a matching case here
     * or reads of it will fail validation.
     */
    public static EContentType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Text;
        case 1:
            return Picture;
        case 2:
            return Sound;
        case 3:
            return File;
        case 4:
            return PicText;
        case 5:
            return Binary;
        case 6:
            return Event;
        case 7:
            return Location;
        case 8:
            return AppMsg;
        case 9:
            return SrvPicText;
        case 10:
            return UrlCard;
        case 11:
            return RedPacket;
        case 12:
            return ChatMsgCustomEmoji;
        case 13:
            return Reply;
        case 14:
            return GroupInfoShare;
        case 15:
            return ChatRecord;
        case 16:
            return Video;
        case 17:
            return BizMsg;
        }
        return null;
    }

    private EContentType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 17 is the largest declared value; a constant above it requires raising this bound and
        // the one in __read together.
        __os.writeEnum(__value, 17);
    }

    public static EContentType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(17);
        return __validate(__v);
    }

    private static EContentType __validate(int __v)
    {
        EContentType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
