/*
 * Bundles two code strings, a UserIDType, a user id array and a UserMessage for transfer over Ice.
 * equals and hashCode cover all five fields, and clone copies shallowly, so userList and message
 * stay shared with the original. __write and __read marshal the fields in one fixed order, with
 * message delegating to UserMessage's own stream methods.
 */
package KK;

/**
 * Request message for the client application.
 **/

public class PushUserMessageRequest implements Cloneable, java.io.Serializable {
    /**
     * Presets userType so __write can dereference it; message stays null and must be set before
     * writing.
     */
    public PushUserMessageRequest() {
        this.userType = UserIDType.UserID;
    }

    public PushUserMessageRequest(String corpCode,
                                  String appCode,
                                  UserIDType userType,
                                  String[] userList,
                                  UserMessage message) {
        this.corpCode = corpCode;
        this.appCode = appCode;
        this.userType = userType;
        this.userList = userList;
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushUserMessageRequest _r = null;
        if (rhs instanceof PushUserMessageRequest) {
            _r = (PushUserMessageRequest) rhs;
        }

        if (_r != null) {
            // Identical references, both null included, pass; otherwise both must be non-null and
            // String.equals must hold.
            if (this.corpCode != _r.corpCode
                    && (this.corpCode == null
                    || _r.corpCode == null
                    || !this.corpCode.equals(_r.corpCode))) {
                return false;
            }
            if (this.appCode != _r.appCode
                    && (this.appCode == null
                    || _r.appCode == null
                    || !this.appCode.equals(_r.appCode))) {
                return false;
            }
            // Enum constants usually match on the reference test; a null on just one side means
            // unequal.
            if (this.userType != _r.userType
                    && (this.userType == null
                    || _r.userType == null
                    || !this.userType.equals(_r.userType))) {
                return false;
            }
            // Compares ids element by element, so {"a","b"} equals a separate {"a","b"} but not
            // {"b","a"}.
            if (!java.util.Arrays.equals(this.userList, _r.userList)) {
                return false;
            }
            // Relies on UserMessage.equals for the nested message.
            if (this.message != _r.message
                    && (this.message == null
                    || _r.message == null
                    || !this.message.equals(_r.message))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the type id and then the fields in equals order, keeping equal requests at
        // equal hashes.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h, "::KK::PushUserMessageRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, this.corpCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.appCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userType);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userList);
        _h = IceInternal.HashUtil.hashAdd(_h, this.message);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(this.corpCode);
        __os.writeString(this.appCode);
        // userType and message are dereferenced, so a null in either throws after the two strings
        // have already been written.
        this.userType.__write(__os);
        Ice.StringSeqHelper.write(__os, this.userList);
        this.message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is) {
        this.corpCode = __is.readString();
        this.appCode = __is.readString();
        this.userType = UserIDType.__read(__is);
        this.userList = Ice.StringSeqHelper.read(__is);
        // A fresh UserMessage is created and filled from the stream, replacing any earlier message
        // object.
        this.message = new UserMessage();
        this.message.__read(__is);
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = -1652740569L;

    public String corpCode;

    public String appCode;

    public UserIDType userType;

    public String[] userList;

    public UserMessage message;
}
