/*
 * Bundles two code strings, a UserIDType, a user id array, an EContentType and raw content bytes
 * for transfer over Ice. equals and hashCode cover all six fields; clone copies shallowly, so both
 * arrays stay shared. __write and __read marshal the fields in one fixed order, with the two enums
 * writing and reading themselves.
 */
package KK;

/**
 * Request message for the client service.
 **/

public class PushServiceMessageRequest implements Cloneable, java.io.Serializable {
    /**
     * Presets both enums so that __write can dereference them; userList and content stay null.
     */
    public PushServiceMessageRequest() {
        this.userType = UserIDType.AllUser;
        this.contentType = EContentType.PicText;
    }

    public PushServiceMessageRequest(String corpCode,
                                     String serviceCode,
                                     UserIDType userType,
                                     String[] userList,
                                     EContentType contentType,
                                     byte[] content) {
        this.corpCode = corpCode;
        this.serviceCode = serviceCode;
        this.userType = userType;
        this.userList = userList;
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushServiceMessageRequest _r = null;
        if (rhs instanceof PushServiceMessageRequest) {
            _r = (PushServiceMessageRequest) rhs;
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
            // Compares ids element by element, so order matters: {"a","b"} differs from {"b","a"}.
            if (!java.util.Arrays.equals(this.userList, _r.userList)) {
                return false;
            }
            // Unlike the 6e request, contentType is an EContentType, so the same null-safe test
            // used for the strings applies.
            if (this.contentType != _r.contentType
                    && (this.contentType == null
                    || _r.contentType == null
                    || !this.contentType.equals(_r.contentType))) {
                return false;
            }
            // Bytes are compared by content, so {1,2} equals a separate {1,2}.
            if (!java.util.Arrays.equals(this.content, _r.content)) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds in the type id and then each field in equals order; keep this list in step with
        // equals.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h, "::KK::PushServiceMessageRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, this.corpCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.serviceCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userType);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userList);
        _h = IceInternal.HashUtil.hashAdd(_h, this.contentType);
        _h = IceInternal.HashUtil.hashAdd(_h, this.content);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Object.clone copies references only, so userList and content are shared with the
            // copy.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(this.corpCode);
        __os.writeString(this.serviceCode);
        // Both enum fields are dereferenced, so either being null throws partway through the
        // write.
        this.userType.__write(__os);
        Ice.StringSeqHelper.write(__os, this.userList);
        this.contentType.__write(__os);
        Ice.ByteSeqHelper.write(__os, this.content);
    }

    public void __read(IceInternal.BasicStream __is) {
        // Reads by position in the same order __write emits; reordering one method alone misreads
        // every later field.
        this.corpCode = __is.readString();
        this.serviceCode = __is.readString();
        this.userType = UserIDType.__read(__is);
        this.userList = Ice.StringSeqHelper.read(__is);
        this.contentType = EContentType.__read(__is);
        this.content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 1700218595L;

    public String corpCode;

    public String serviceCode;

    public UserIDType userType;

    public String[] userList;

    public EContentType contentType;

    public byte content[];
}
