/*
 * Request to create a Kan entry. It carries the sender's device and user IDs, a byte voucher,
 * title and attachment strings, a send time and notify type, and a related message's session and
 * message IDs. It also holds department and person receiver ID lists and a string-to-string extras
 * map. __write encodes all twelve fields to an Ice BasicStream in declaration order, handing byte
 * and int sequences to ByteSeqHelper and IntSeqHelper and the map to ExtMapHelper; __read decodes
 * them in that same order. equals compares arrays by content and strings and the map by value.
 */
package KK;

import Ice.ByteSeqHelper;
import Ice.IntSeqHelper;

@SuppressWarnings("unused")
public class CreateKanRequest implements java.lang.Cloneable, java.io.Serializable {
	public int deviceID;

	public int userID;

	public byte userVoucher[];

	public String title;

	public String attachment;

	public long sendTime;

	public int notifyType;

	public int relativeMessageSessionId;

	public int relativeMessageId;

	public int departmentReceiverList[];

	public int personReceiverList[];

	public java.util.Map<String, String> ext;

	/**
	 * Only the primitive fields are set here. userVoucher, title, attachment, both receiver lists
	 * and ext stay null until assigned or filled by __read.
	 */
	public CreateKanRequest() {
		this.deviceID = 0;
		this.userID = 0;
		this.sendTime = 0;
		this.notifyType = 0;
		this.relativeMessageSessionId = 0;
		this.relativeMessageId = 0;
	}

	/**
	 * Stores the given arrays and map by reference, so later changes the caller makes to them show
	 * through this request.
	 */
	public CreateKanRequest(int deviceID, int userID, byte[] userVoucher, String title, String attachment,
			long sendTime, int notifyType, int relativeMessageSessionId, int relativeMessageId,
			int[] departmentReceiverList, int[] personReceiverList, java.util.Map<String, String> ext) {
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.title = title;
		this.attachment = attachment;
		this.sendTime = sendTime;
		this.notifyType = notifyType;
		this.relativeMessageSessionId = relativeMessageSessionId;
		this.relativeMessageId = relativeMessageId;
		this.departmentReceiverList = departmentReceiverList;
		this.personReceiverList = personReceiverList;
		this.ext = ext;
	}

	/**
	 * Returns false for null or for a different type. Arrays.equals treats two null arrays as
	 * equal but a null array and an empty one as unequal.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateKanRequest _r = null;
		if (rhs instanceof CreateKanRequest) {
			_r = (CreateKanRequest) rhs;
		}

		if (_r != null) {
			if (deviceID != _r.deviceID) {
				return false;
			}
			if (userID != _r.userID) {
				return false;
			}
			if (!java.util.Arrays.equals(userVoucher, _r.userVoucher)) {
				return false;
			}
			// The identity test already passes when both titles are null; past it, a null on
			// either side alone means inequality, otherwise String.equals decides.
			if (title != _r.title) {
				if (title == null || _r.title == null || !title.equals(_r.title)) {
					return false;
				}
			}
			if (attachment != _r.attachment) {
				if (attachment == null || _r.attachment == null || !attachment.equals(_r.attachment)) {
					return false;
				}
			}
			if (sendTime != _r.sendTime) {
				return false;
			}
			if (notifyType != _r.notifyType) {
				return false;
			}
			if (relativeMessageSessionId != _r.relativeMessageSessionId) {
				return false;
			}
			if (relativeMessageId != _r.relativeMessageId) {
				return false;
			}
			if (!java.util.Arrays.equals(departmentReceiverList, _r.departmentReceiverList)) {
				return false;
			}
			if (!java.util.Arrays.equals(personReceiverList, _r.personReceiverList)) {
				return false;
			}
			if (ext != _r.ext) {
				if (ext == null || _r.ext == null || !ext.equals(_r.ext)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		// Mixes the type-id string first, then the twelve fields in the same order equals checks
		// them.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateKanRequest");
		__h = IceInternal.HashUtil.hashAdd(__h, deviceID);
		__h = IceInternal.HashUtil.hashAdd(__h, userID);
		__h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
		__h = IceInternal.HashUtil.hashAdd(__h, title);
		__h = IceInternal.HashUtil.hashAdd(__h, attachment);
		__h = IceInternal.HashUtil.hashAdd(__h, sendTime);
		__h = IceInternal.HashUtil.hashAdd(__h, notifyType);
		__h = IceInternal.HashUtil.hashAdd(__h, relativeMessageSessionId);
		__h = IceInternal.HashUtil.hashAdd(__h, relativeMessageId);
		__h = IceInternal.HashUtil.hashAdd(__h, departmentReceiverList);
		__h = IceInternal.HashUtil.hashAdd(__h, personReceiverList);
		__h = IceInternal.HashUtil.hashAdd(__h, ext);
		return __h;
	}

	/**
	 * Shallow copy: the clone shares the voucher, both receiver arrays and the ext map with this
	 * request, so mutating one affects the other.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * This sequence is the encoded layout. Any reordering, addition or removal must be matched
	 * step for step in __read and on whichever side decodes it.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(deviceID);
		__os.writeInt(userID);
		ByteSeqHelper.write(__os, userVoucher);
		__os.writeString(title);
		__os.writeString(attachment);
		__os.writeLong(sendTime);
		__os.writeInt(notifyType);
		__os.writeInt(relativeMessageSessionId);
		__os.writeInt(relativeMessageId);
		IntSeqHelper.write(__os, departmentReceiverList);
		IntSeqHelper.write(__os, personReceiverList);
		ExtMapHelper.write(__os, ext);
	}

	/**
	 * Replaces every field, including arrays and the map, with the values decoded from the stream.
	 */
	public void __read(IceInternal.BasicStream __is) {
		deviceID = __is.readInt();
		userID = __is.readInt();
		userVoucher = ByteSeqHelper.read(__is);
		title = __is.readString();
		attachment = __is.readString();
		sendTime = __is.readLong();
		notifyType = __is.readInt();
		relativeMessageSessionId = __is.readInt();
		relativeMessageId = __is.readInt();
		departmentReceiverList = IntSeqHelper.read(__is);
		personReceiverList = IntSeqHelper.read(__is);
		ext = ExtMapHelper.read(__is);
	}

	public static final long serialVersionUID = 651070143L;
}
