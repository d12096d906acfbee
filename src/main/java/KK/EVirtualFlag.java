/*
 * Encodes the four department kinds as the integers 0 to 3 on an Ice stream. __write sends the
 * stored integer, and __read decodes one and hands it to __validate, which looks it up with
 * valueOf.
 */
package KK;

/**
 *
 * 部门类型.
 *
 * <p>
 * @li <b>RealDepartment:</b> 实际组织部门 </li>
 *
 * @li <b>VirtualDepartment:</b> 多头部门 </li>
 *
 * @li <b>MapDepartment:</b> 映射部门 </li>
 *
 * @li <b>GrantGroup:</b> 授权群组 </li>
 *
 **/
public enum EVirtualFlag implements java.io.Serializable
{
    RealDepartment(0),
    VirtualDepartment(1),
    MapDepartment(2),
    GrantGroup(3);

    public int value()
    {
        return __value;
    }

    public static EVirtualFlag valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return RealDepartment;
        case 1:
            return VirtualDepartment;
        case 2:
            return MapDepartment;
        case 3:
            return GrantGroup;
        default:
            return null;
        }
    }

    private
    EVirtualFlag(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 3 is the highest enumerator value and the bound __read also uses, so a fifth kind would
        // need both raised.
        __os.writeEnum(__value, 3);
    }

    public static EVirtualFlag __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EVirtualFlag __validate(int __v)
    {
        EVirtualFlag __e = valueOf(__v);
        if(__e == null)
        {
            // Any number outside 0 to 3, for example 4, fails here.
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
