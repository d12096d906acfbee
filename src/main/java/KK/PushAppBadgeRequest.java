/*
 * Carries one batch of badge updates: two code strings, an AppBadge array and an int flag. equals
 * and hashCode cover the same four fields, and clone makes a shallow copy that shares blist with
 * the original. __write and __read move the fields through an Ice stream in one fixed order that
 * both methods must keep.
 */
package KK;

/**
 * 应用角标
 **/

public class PushAppBadgeRequest implements Cloneable, java.io.Serializable {

    public String corpCode;

    public String appCode;

    /**
     * Compared element by element with Arrays.equals, so two distinct arrays holding equal badges
     * count as equal; null matches only null.
     */
    public AppBadge[] blist;

    public int send;

    /**
     * Leaves both strings and blist null and send at 0.
     */
    public PushAppBadgeRequest() {
    }

    public PushAppBadgeRequest(String corpCode,
                               String appCode,
                               AppBadge[] blist,
                               int send) {
        this.corpCode = corpCode;
        this.appCode = appCode;
        this.blist = blist;
        this.send = send;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushAppBadgeRequest _r = null;
        if (rhs instanceof PushAppBadgeRequest) {
            _r = (PushAppBadgeRequest) rhs;
        }

        if (_r != null) {
            // Identical references, including both null, pass; otherwise both must be non-null and
            // equal, so null versus "x" returns false.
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
            if (!java.util.Arrays.equals(this.blist, _r.blist)) {
                return false;
            }
            if (this.send != _r.send) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 5381, folds in the type id, then each field in the order equals checks them;
        // a field added to equals must be added here too so equal objects keep equal hashes.
        int _h = 5381;
        _h = IceInternal.HashUtil.hashAdd(_h, "::KK::PushAppBadgeRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, this.corpCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.appCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.blist);
        _h = IceInternal.HashUtil.hashAdd(_h, this.send);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Object.clone copies field references only, so blist and its badges stay shared with
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(this.corpCode);
        __os.writeString(this.appCode);
        AppBadgeListHelper.write(__os, this.blist);
        __os.writeInt(this.send);
    }

    /**
     * Values are taken by position in the same order __write emits them, so reordering either
     * method alone shifts every later field.
     */
    public void __read(IceInternal.BasicStream __is) {
        this.corpCode = __is.readString();
        this.appCode = __is.readString();
        this.blist = AppBadgeListHelper.read(__is);
        this.send = __is.readInt();
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 1953597683L;
}
