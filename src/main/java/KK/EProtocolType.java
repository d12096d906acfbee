/*
 * Assigns the protocols TCP, UDP, SSL, HTTP, FTP and SFTP the integers 0 through 5 and marshals
 * them on an Ice stream. __write and __read share the bound 5. __validate maps each number read
 * through valueOf and throws MarshalException for anything unmapped.
 */
package KK;

public enum EProtocolType implements java.io.Serializable
{
    TCP(0),
    UDP(1),
    SSL(2),
    HTTP(3),
    FTP(4),
    SFTP(5);

    public final int value()
    {
        return __value;
    }

    /**
     * Any integer outside 0..5 returns null here; only the __read path turns that null into an
     * exception.
     */
    public static EProtocolType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return TCP;
        case 1:
            return UDP;
        case 2:
            return SSL;
        case 3:
            return HTTP;
        case 4:
            return FTP;
        case 5:
            return SFTP;
        }
        return null;
    }

    private EProtocolType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 5 is the highest declared value, the same bound __read uses.
        __os.writeEnum(__value, 5);
    }

    public static EProtocolType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(5);
        return __validate(__v);
    }

    private static EProtocolType __validate(int __v)
    {
        EProtocolType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
