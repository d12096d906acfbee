/*
 * Response record of an int retCode and an ext map, streamed over Ice as the int followed by the
 * map. It supports value equality, a matching hash and a shallow copy.
 */
package KK;

public class IngoreKanConfirmNotifyResponse implements Cloneable, java.io.Serializable {
    public int retCode;

    public java.util.Map<String, String> ext;

    public IngoreKanConfirmNotifyResponse() {
    }

    /**
     * The ext map is kept by reference, not copied.
     */
    public IngoreKanConfirmNotifyResponse(int retCode, java.util.Map<String, String> ext) {
        this.retCode = retCode;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        IngoreKanConfirmNotifyResponse r = null;
        if (rhs instanceof IngoreKanConfirmNotifyResponse) {
            r = (IngoreKanConfirmNotifyResponse) rhs;
        }

        if (r != null) {
            if (this.retCode != r.retCode) {
                return false;
            }
            // Two null maps match and a single null does not. Otherwise the entries are compared
            // with Map.equals.
            if (this.ext != r.ext) {
                if (this.ext == null || r.ext == null || !this.ext.equals(r.ext)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        // The type id is mixed in first, so the hash depends on the struct name as well as on
        // retCode and ext.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::IngoreKanConfirmNotifyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone shares the ext map with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    /**
     * Writes retCode and then ext, and __read must read them in this same order.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization id. Changing it breaks deserialization of earlier serialized
     * instances.
     */
    public static final long serialVersionUID = 1091950114L;
}
