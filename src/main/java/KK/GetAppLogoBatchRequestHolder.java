/*
 * Wraps a GetAppLogoBatchRequest in an Ice.Holder so it can be passed as an out-parameter.
 */
package KK;

public final class GetAppLogoBatchRequestHolder
        extends Ice.Holder<KK.GetAppLogoBatchRequest> {
    public GetAppLogoBatchRequestHolder() {
    }

    public GetAppLogoBatchRequestHolder(KK.GetAppLogoBatchRequest value) {
        super(value);
    }
}
