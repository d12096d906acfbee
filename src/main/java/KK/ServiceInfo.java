/*
 * Describes one service: its ID and code, names in three language variants, a description, a logo,
 * four enum-typed status fields, a display priority, a menu flag and a last-modified time.
 * Instances compare by value and hash through IceInternal.HashUtil. They clone shallowly and
 * marshal to an Ice stream through __write and __read in one fixed field order, and
 * ServiceInfoListHelper uses that pair for arrays. The four enum fields write themselves, so they
 * must be non-null whenever an instance is written. The no-argument constructor sets up that
 * state.
 */
package KK;

/***
 * 
 * 服务信息
 *
 */
public class ServiceInfo implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1327993354L;

    //服务ID
    public int serviceID;

    //服务码
    public String serviceCode;

    //服务名称
    public String serviceName;

    //英文服务名称
    public String serviceNameEN;

    //繁体中文服务名称
    public String serviceNameTC;

    //服务描述
    public String serviceDesc;

    //状态
    public EState state;

    //服务类型
    public EServiceType serviceType;

    //logo图标
    public String serviceLogo;

    //服务状态
    public EServiceState serviceState;

    //显示优先级
    public int priority;

    //是否显示菜单
    public boolean menuFlag;

    //子类型
    public EServiceSubType subType;

    //最后修改时间
    public long lastUpdate;

    /**
     * Gives each of the four enum fields a default so __write does not dereference null for them.
     * The strings stay null and the numbers stay zero.
     */
    public ServiceInfo()
    {
        this.state = EState.Valid;
        this.serviceType = EServiceType.NormalService;
        this.serviceState = EServiceState.Subscription;
        this.subType = EServiceSubType.NormalSub;
    }

    /**
     * Takes every field in declaration order. Passing null for any enum leaves the instance unable
     * to be written until that field is set.
     */
    public ServiceInfo(int serviceID, String serviceCode, String serviceName, String serviceNameEN, String serviceNameTC, String serviceDesc, EState state, EServiceType serviceType, String serviceLogo, EServiceState serviceState, int priority, boolean menuFlag, EServiceSubType subType, long lastUpdate)
    {
        this.serviceID = serviceID;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.serviceNameEN = serviceNameEN;
        this.serviceNameTC = serviceNameTC;
        this.serviceDesc = serviceDesc;
        this.state = state;
        this.serviceType = serviceType;
        this.serviceLogo = serviceLogo;
        this.serviceState = serviceState;
        this.priority = priority;
        this.menuFlag = menuFlag;
        this.subType = subType;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ServiceInfo _r = null;
        if(rhs instanceof ServiceInfo)
        {
            _r = (ServiceInfo)rhs;
        }

        if(_r != null)
        {
            if(serviceID != _r.serviceID)
            {
                return false;
            }
            // Each string is reference-checked first and then compared by content. A null on only
            // one side makes the instances unequal.
            if(serviceCode != _r.serviceCode)
            {
                if(serviceCode == null || _r.serviceCode == null || !serviceCode.equals(_r.serviceCode))
                {
                    return false;
                }
            }
            if(serviceName != _r.serviceName)
            {
                if(serviceName == null || _r.serviceName == null || !serviceName.equals(_r.serviceName))
                {
                    return false;
                }
            }
            if(serviceNameEN != _r.serviceNameEN)
            {
                if(serviceNameEN == null || _r.serviceNameEN == null || !serviceNameEN.equals(_r.serviceNameEN))
                {
                    return false;
                }
            }
            if(serviceNameTC != _r.serviceNameTC)
            {
                if(serviceNameTC == null || _r.serviceNameTC == null || !serviceNameTC.equals(_r.serviceNameTC))
                {
                    return false;
                }
            }
            if(serviceDesc != _r.serviceDesc)
            {
                if(serviceDesc == null || _r.serviceDesc == null || !serviceDesc.equals(_r.serviceDesc))
                {
                    return false;
                }
            }
            // The four enum fields use the same null-safe pattern as the strings.
            if(state != _r.state)
            {
                if(state == null || _r.state == null || !state.equals(_r.state))
                {
                    return false;
                }
            }
            if(serviceType != _r.serviceType)
            {
                if(serviceType == null || _r.serviceType == null || !serviceType.equals(_r.serviceType))
                {
                    return false;
                }
            }
            if(serviceLogo != _r.serviceLogo)
            {
                if(serviceLogo == null || _r.serviceLogo == null || !serviceLogo.equals(_r.serviceLogo))
                {
                    return false;
                }
            }
            if(serviceState != _r.serviceState)
            {
                if(serviceState == null || _r.serviceState == null || !serviceState.equals(_r.serviceState))
                {
                    return false;
                }
            }
            // priority, menuFlag and lastUpdate are primitives compared directly. A difference in
            // any of them, even lastUpdate alone, makes two otherwise identical services unequal.
            if(priority != _r.priority)
            {
                return false;
            }
            if(menuFlag != _r.menuFlag)
            {
                return false;
            }
            if(subType != _r.subType)
            {
                if(subType == null || _r.subType == null || !subType.equals(_r.subType))
                {
                    return false;
                }
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int _h = 5381;
        // Every field that equals compares is mixed in here, in the same order. A new field must
        // be added to equals, hashCode, __write and __read together.
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::ServiceInfo");
        _h = IceInternal.HashUtil.hashAdd(_h, serviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceCode);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceName);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceNameEN);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceNameTC);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceDesc);
        _h = IceInternal.HashUtil.hashAdd(_h, state);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceType);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceLogo);
        _h = IceInternal.HashUtil.hashAdd(_h, serviceState);
        _h = IceInternal.HashUtil.hashAdd(_h, priority);
        _h = IceInternal.HashUtil.hashAdd(_h, menuFlag);
        _h = IceInternal.HashUtil.hashAdd(_h, subType);
        _h = IceInternal.HashUtil.hashAdd(_h, lastUpdate);
        return _h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy: the fields are primitives, strings and enum references, and
            // the references are shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.serviceID);
        // The five strings go out in this order, and __read reads them in the same order. Swapping
        // two of them in only one method would silently exchange their values, since all of them
        // are strings.
        __os.writeString(this.serviceCode);
        __os.writeString(this.serviceName);
        __os.writeString(this.serviceNameEN);
        __os.writeString(this.serviceNameTC);
        __os.writeString(this.serviceDesc);
        // Each enum writes itself at its fixed position between the strings, so all four must be
        // non-null here.
        this.state.__write(__os);
        this.serviceType.__write(__os);
        __os.writeString(this.serviceLogo);
        this.serviceState.__write(__os);
        __os.writeInt(this.priority);
        // menuFlag is written as a bool between priority and subType, matching readBool in __read.
        __os.writeBool(this.menuFlag);
        this.subType.__write(__os);
        __os.writeLong(this.lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.serviceID = __is.readInt();
        this.serviceCode = __is.readString();
        this.serviceName = __is.readString();
        this.serviceNameEN = __is.readString();
        this.serviceNameTC = __is.readString();
        this.serviceDesc = __is.readString();
        // Each enum is rebuilt by its type's static __read at the same position where __write
        // placed it.
        this.state = EState.__read(__is);
        this.serviceType = EServiceType.__read(__is);
        this.serviceLogo = __is.readString();
        this.serviceState = EServiceState.__read(__is);
        this.priority = __is.readInt();
        this.menuFlag = __is.readBool();
        this.subType = EServiceSubType.__read(__is);
        // lastUpdate is the last field and the only 64-bit one, so it is read with readLong to
        // match writeLong.
        this.lastUpdate = __is.readLong();
    }
}
