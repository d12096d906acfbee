// Stand-in for com.selnotix.scanFace.baidu.FaceError (renamed Baidu face-recognition demo code, not
// in the tree): an error of the face service, with its code and message.
package com.selnotix.scanFace.baidu;

public class FaceError extends Exception {
    /** The face service could not be reached. */
    public static final int ERROR_NETWORK = 10000;
    /** A local check failed before any request, e.g. a missing name or image. */
    public static final int ERROR_LOCAL = -1;

    private final int errorCode;
    private final String errorMessage;

    public FaceError(String message) {
        this(ERROR_LOCAL, message);
    }

    public FaceError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    public FaceError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
