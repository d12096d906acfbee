/*
 * Describes one event as an int id, two strings and a long time, in a form Ice streams can write
 * and read and that EventListHelper sends in arrays. __write emits eventID, clientVersion, desc
 * and then oprTime as a long, and __read restores them in the same order. equals and hashCode
 * cover all four fields.
 */
package KK;

public class EventInfo implements java.lang.Cloneable, java.io.Serializable {
	public static final long serialVersionUID = 1438270306;

	/** 关联事件ID. */
	public int eventID;
	
	/** 客户端版本号. */
	public String clientVersion;
	
	/** 描述信息. */
	public String desc;
	
	/** 操作时间. */
	public long oprTime;
	
	public EventInfo() {
	}
	
	public EventInfo(final int eventID,final String clientVersion,final String desc,final long oprTime) {
		this.eventID = eventID;
		this.clientVersion = clientVersion;
		this.desc = desc;
		this.oprTime = oprTime;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		EventInfo _EventInfo = null;
		if(rhs instanceof EventInfo) {
			_EventInfo = (EventInfo)rhs;
		}
		
		if(_EventInfo != null) {
			if(this.eventID != _EventInfo.eventID) {
				return false;
			}
			// String fields compare null-safely: the same reference or both null counts as equal,
			// otherwise String.equals is used.
			if(this.clientVersion != _EventInfo.clientVersion && (this.clientVersion == null || _EventInfo.clientVersion == null || !this.clientVersion.equals(_EventInfo.clientVersion))) {
				return false;
			}
			if(this.desc != _EventInfo.desc && (this.desc == null || _EventInfo.desc == null || !this.desc.equals(_EventInfo.desc))) {
				return false;
			}
			// oprTime is a long and is compared with !=, so any difference in its 64 bits makes
			// the events unequal.
			if(this.oprTime != _EventInfo.oprTime) {
				return false;
			}
		} else {
			return false;
		}
	
		return true;
	}
	
	@Override
	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::EventInfo");
		__h = IceInternal.HashUtil.hashAdd(__h, this.eventID);
		__h = IceInternal.HashUtil.hashAdd(__h, this.clientVersion);
		__h = IceInternal.HashUtil.hashAdd(__h, this.desc);
		__h = IceInternal.HashUtil.hashAdd(__h, this.oprTime);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			// cannot happen, the class implements Cloneable
		}
		return o;
	}
	
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(this.eventID);
		__os.writeString(this.clientVersion);
		__os.writeString(this.desc);
		// oprTime is written last as a long; __read must read a long at this same position to stay
		// aligned.
		__os.writeLong(this.oprTime);
	}
	
	public void __read(IceInternal.BasicStream __is) {
		this.eventID = __is.readInt();
		this.clientVersion = __is.readString();
		this.desc = __is.readString();
		this.oprTime = __is.readLong();
	}
}
