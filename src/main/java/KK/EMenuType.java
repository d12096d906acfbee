/*
 * Maps the menu kinds TopMenu, ClickMenu and WebMenu to 0, 1 and 2 for an Ice stream. Both __write
 * and __read pass 2 as the bound. __validate resolves the number read through valueOf and throws
 * MarshalException for anything outside 0..2.
 */
package KK;

public enum EMenuType implements java.io.Serializable
{
    TopMenu(0),
    ClickMenu(1),
    WebMenu(2);

    public final int value()
    {
        return __value;
    }

    public static EMenuType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return TopMenu;
        case 1:
            return ClickMenu;
        case 2:
            return WebMenu;
        }
        return null;
    }

    private EMenuType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 2 is the highest declared value, matching the bound in __read.
        __os.writeEnum(__value, 2);
    }

    public static EMenuType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EMenuType __validate(int __v)
    {
        EMenuType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
