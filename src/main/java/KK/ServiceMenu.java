/*
 * Describes one menu entry: an ID, X and Y positions, names in three language variants, a menu
 * type and a string value. It follows the same pattern as the other value types: field-by-field
 * null-safe equality, a HashUtil hash over the same fields and a shallow clone. __write and __read
 * share one fixed order, and ServiceMenuListHelper uses them to encode arrays.
 */
package KK;

/**
 * 
 * 服务菜单
 *
 */
public class ServiceMenu implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -349634719L;

    //菜单ID
    public int menuID;

    //菜单X坐标
    public int posX;

    //菜单Y坐标
    public int posY;

    //菜单名称
    public String menuName;

    //英文菜单名称
    public String menuNameEN;

    //繁体中文菜单名称
    public String menuNameTC;

    //菜单类型
    public EMenuType menuType;

    //菜单值
    public String menuValue;

    /**
     * menuType defaults to TopMenu so __write, which calls menuType.__write, never meets null on a
     * fresh instance. The other fields keep their Java defaults.
     */
    public ServiceMenu()
    {
        this.menuType = EMenuType.TopMenu;
    }

    /**
     * Sets every field in declaration order. A null menuType here makes the instance unwritable
     * until the field is set.
     */
    public ServiceMenu(int menuID, int posX, int posY, String menuName, String menuNameEN, String menuNameTC, EMenuType menuType, String menuValue)
    {
        this.menuID = menuID;
        this.posX = posX;
        this.posY = posY;
        this.menuName = menuName;
        this.menuNameEN = menuNameEN;
        this.menuNameTC = menuNameTC;
        this.menuType = menuType;
        this.menuValue = menuValue;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ServiceMenu _r = null;
        if(rhs instanceof ServiceMenu)
        {
            _r = (ServiceMenu)rhs;
        }

        if(_r != null)
        {
            if(menuID != _r.menuID)
            {
                return false;
            }
            // Position is part of identity: two menus with the same ID but a different posX or
            // posY are unequal.
            if(posX != _r.posX)
            {
                return false;
            }
            if(posY != _r.posY)
            {
                return false;
            }
            // The name strings, menuType and menuValue are all compared null-safely: first by
            // reference, then with equals when both sides are non-null.
            if(menuName != _r.menuName)
            {
                if(menuName == null || _r.menuName == null || !menuName.equals(_r.menuName))
                {
                    return false;
                }
            }
            if(menuNameEN != _r.menuNameEN)
            {
                if(menuNameEN == null || _r.menuNameEN == null || !menuNameEN.equals(_r.menuNameEN))
                {
                    return false;
                }
            }
            if(menuNameTC != _r.menuNameTC)
            {
                if(menuNameTC == null || _r.menuNameTC == null || !menuNameTC.equals(_r.menuNameTC))
                {
                    return false;
                }
            }
            if(menuType != _r.menuType)
            {
                if(menuType == null || _r.menuType == null || !menuType.equals(_r.menuType))
                {
                    return false;
                }
            }
            if(menuValue != _r.menuValue)
            {
                if(menuValue == null || _r.menuValue == null || !menuValue.equals(_r.menuValue))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int _h = 5381;
        // The type ID comes first, then each field in the order equals checks them, so equal menus
        // hash alike.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::ServiceMenu");
        _h = IceInternal.HashUtil.hashAdd(_h, menuID);
        _h = IceInternal.HashUtil.hashAdd(_h, posX);
        _h = IceInternal.HashUtil.hashAdd(_h, posY);
        _h = IceInternal.HashUtil.hashAdd(_h, menuName);
        _h = IceInternal.HashUtil.hashAdd(_h, menuNameEN);
        _h = IceInternal.HashUtil.hashAdd(_h, menuNameTC);
        _h = IceInternal.HashUtil.hashAdd(_h, menuType);
        _h = IceInternal.HashUtil.hashAdd(_h, menuValue);
        return _h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy: the reference fields are strings and the enum value, and
            // both instances share them.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.menuID);
        __os.writeInt(this.posX);
        __os.writeInt(this.posY);
        __os.writeString(this.menuName);
        __os.writeString(this.menuNameEN);
        __os.writeString(this.menuNameTC);
        // menuType sits between menuNameTC and menuValue in the stream, and __read restores it at
        // that same position. Moving it in only one method would shift what __read takes as
        // menuValue.
        this.menuType.__write(__os);
        __os.writeString(this.menuValue);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.menuID = __is.readInt();
        this.posX = __is.readInt();
        this.posY = __is.readInt();
        this.menuName = __is.readString();
        this.menuNameEN = __is.readString();
        this.menuNameTC = __is.readString();
        this.menuType = EMenuType.__read(__is);
        this.menuValue = __is.readString();
    }
}
