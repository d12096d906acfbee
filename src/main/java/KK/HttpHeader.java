/*
 * Key/value string pair that is streamed over Ice, compared by value, hashed and copied. __write
 * and __read must keep the same field order.
 */
package KK;

public class HttpHeader implements Cloneable, java.io.Serializable {
    public String key;
    public String value;

    public HttpHeader() {
    }

    public HttpHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        HttpHeader r = null;
        if (rhs instanceof HttpHeader) {
            r = (HttpHeader) rhs;
        }

        if (r != null) {
            // The reference check runs first, so two null keys count as equal. Otherwise a null on
            // one side, or differing text, means unequal.
            if (this.key != r.key) {
                if (this.key == null || r.key == null || !this.key.equals(r.key)) {
                    return false;
                }
            }
            if (this.value != r.value) {
                if (this.value == null || r.value == null || !this.value.equals(r.value)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        // The type id is mixed in before the fields, so the hash depends on the struct's name as
        // well as on key and value.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::HttpHeader");
        __h = IceInternal.HashUtil.hashAdd(__h, key);
        __h = IceInternal.HashUtil.hashAdd(__h, value);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone shares the two String references with the original, and
            // strings cannot be changed in place.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    /**
     * Writes key and then value. __read takes them back in the same order.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(key);
        __os.writeString(value);
    }

    public void __read(IceInternal.BasicStream __is) {
        key = __is.readString();
        value = __is.readString();
    }

    public static final long serialVersionUID = -1271235216L;
}
