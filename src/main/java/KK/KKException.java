/*
 * User exception that carries an int error and a String reason, marshaled by Ice as one slice
 * labeled with its type id. __writeImpl and __readImpl must both keep error before reason.
 */
package KK;

public class KKException extends Ice.UserException {
    public KKException() {
    }

    public KKException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets both fields without a cause. The constructors that take a cause hand it to the
     * superclass.
     */
    public KKException(int error, String reason) {
        this.error = error;
        this.reason = reason;
    }

    public KKException(int error, String reason, Throwable cause) {
        super(cause);
        this.error = error;
        this.reason = reason;
    }

    public String ice_name() {
        return "KK::KKException";
    }

    public int error;

    public String reason;

    protected void __writeImpl(IceInternal.BasicStream __os) {
        // Opens a slice labeled with the type id. The fields must be written between the start and
        // end calls.
        __os.startWriteSlice("::KK::KKException", -1, true);
        __os.writeInt(error);
        __os.writeString(reason);
        __os.endWriteSlice();
    }

    protected void __readImpl(IceInternal.BasicStream __is) {
        // Reads inside the slice in write order, error and then reason, before closing it.
        __is.startReadSlice();
        error = __is.readInt();
        reason = __is.readString();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = -378894080L;
}
