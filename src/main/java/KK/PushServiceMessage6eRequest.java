/*
 * Bundles two code strings, a UserIDType, a user id array, an int content type, raw content bytes
 * and a string map for transfer over Ice. equals and hashCode cover all seven fields; clone copies
 * shallowly, so the arrays and the map stay shared. __write and __read marshal the fields in one
 * fixed order, ending with the map through ExtMapHelper.
 */
package KK;

/**
 * Request message for the client service for 6e.
 **/

public class PushServiceMessage6eRequest implements Cloneable, java.io.Serializable {
    /**
     * Presets userType so __write can dereference it; contentType stays 0, and userList, content
     * and ext stay null.
     */
    public PushServiceMessage6eRequest() {
        this.userType = UserIDType.AllUser;
    }

    public PushServiceMessage6eRequest(String corpCode,
                                       String serviceCode,
                                       UserIDType userType,

                                       String[] userList,
                                       int contentType,
                                       byte[] content,
                                       java.util.Map<String, String> ext) {
        this.corpCode = corpCode;
        this.serviceCode = serviceCode;
        this.userType = userType;
        this.userList = userList;
        this.contentType = contentType;
        this.content = content;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushServiceMessage6eRequest _r = null;
        if (rhs instanceof PushServiceMessage6eRequest) {
            _r = (PushServiceMessage6eRequest) rhs;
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
            if (this.serviceCode != _r.serviceCode
                    && (this.serviceCode == null
                    || _r.serviceCode == null
                    || !this.serviceCode.equals(_r.serviceCode))) {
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
            if (!java.util.Arrays.equals(this.userList, _r.userList)) {
                return false;
            }
            // contentType is a plain int here, compared by value with no enum lookup.
            if (this.contentType != _r.contentType) {
                return false;
            }
            // Bytes are compared by content, so {1,2} equals a separate {1,2} and null matches
            // only null.
            if (!java.util.Arrays.equals(this.content, _r.content)) {
                return false;
            }
            // Map.equals holds when both maps have the same key-value pairs, whatever their order
            // or map class.
            if (this.ext != _r.ext
                    && (this.ext == null
                    || _r.ext == null
                    || !this.ext.equals(_r.ext))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 5381 and then folds in the type id and every field in equals order; add any
        // new field to both methods.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h,
                        "::KK::PushServiceMessage6eRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, this.corpCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.serviceCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userType);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userList);
        _h = IceInternal.HashUtil.hashAdd(_h, this.contentType);
        _h = IceInternal.HashUtil.hashAdd(_h, this.content);
        _h = IceInternal.HashUtil.hashAdd(_h, this.ext);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Object.clone copies references only, so userList, content and ext are shared with
            // the copy.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(this.corpCode);
        __os.writeString(this.serviceCode);
        // userType is dereferenced, so it must be non-null or the write fails after the two
        // strings.
        this.userType.__write(__os);
        Ice.StringSeqHelper.write(__os, this.userList);
        __os.writeInt(this.contentType);
        Ice.ByteSeqHelper.write(__os, this.content);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is) {
        // Reads fields by position in exactly the order __write emits them; reordering one method
        // alone misreads every later field.
        this.corpCode = __is.readString();
        this.serviceCode = __is.readString();
        this.userType = UserIDType.__read(__is);
        this.userList = Ice.StringSeqHelper.read(__is);
        this.contentType = __is.readInt();
        this.content = Ice.ByteSeqHelper.read(__is);
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 753465214L;

    public String corpCode;

    public String serviceCode;

    public UserIDType userType;

    public String[] userList;

    public int contentType;

    public byte content[];

    public java.util.Map<String, String> ext;
}
