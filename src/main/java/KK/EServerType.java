/*
 * Encodes the server type as 0 for the channel server and 1 for the file server on an Ice stream.
 * __write sends the stored integer, and __read decodes one and checks it through __validate.
 */
package KK;

/**
 *
 * 服务器类型.
 *
 * <p>
 * @li <b>ChannelServer:</b> 信令服务器 </li>
 *
 * @li <b>FileServer:</b> 文件服务器 </li>
 *
 **/
public enum EServerType implements java.io.Serializable
{
    ChannelServer(0),
    FileServer(1);

    public int value()
    {
        return __value;
    }

    public static EServerType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ChannelServer;
        case 1:
            return FileServer;
        default:
            return null;
        }
    }

    private
    EServerType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The bound 1 equals the highest enumerator value and matches the one __read uses, so both
        // must change together if a server type is added.
        __os.writeEnum(__value, 1);
    }

    public static EServerType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServerType __validate(int __v)
    {
        EServerType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
