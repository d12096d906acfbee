/*
 * Encodes the two end outcomes, Commit (0) and Cancel (1), as integers on an Ice stream. __read
 * decodes with bound 1 and relies on __validate, which maps through valueOf and throws for any
 * other number.
 */
package KK;

public enum EEndType implements java.io.Serializable
{
    Commit(0),
    Cancel(1);

    public final int value()
    {
        return __value;
    }

    public static EEndType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Commit;
        case 1:
            return Cancel;
        }
        return null;
    }

    private EEndType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EEndType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EEndType __validate(int __v)
    {
        // A null here means the stream held a number no constant uses.
        EEndType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
