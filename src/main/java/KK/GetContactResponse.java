/*
 * Pairs an int return code with an array of Contact entries and marshals them through an Ice
 * stream, the code first and then the array via ContactListHelper, with __read in the same order.
 */
package KK;

public class GetContactResponse implements java.lang.Cloneable,
        java.io.Serializable {
    public int retCode;

    public Contact[] contacts;

    public GetContactResponse() {
    }

    public GetContactResponse(int retCode, Contact[] contacts) {
        this.retCode = retCode;
        this.contacts = contacts;
    }

    /**
     * Equality compares retCode and then contacts element by element with Contact.equals.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetContactResponse _r = null;
        if (rhs instanceof GetContactResponse) {
            _r = (GetContactResponse) rhs;
        }
        if (_r != null) {
            if (retCode != _r.retCode) {
                return false;
            }
            if (!java.util.Arrays.equals(contacts, _r.contacts)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixing in the type ID keeps hashes of this type apart from other structs holding the same
     * values.
     */
    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetContactResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, contacts);
        return __h;
    }

    /**
     * The clone shares the contacts array and the Contact objects in it.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        ContactListHelper.write(__os, contacts);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        contacts = ContactListHelper.read(__is);
    }

    public static final long serialVersionUID = -933393373L;
}
