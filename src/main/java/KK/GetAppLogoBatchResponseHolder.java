/*
 * Lets a GetAppLogoBatchResponse be returned through an Ice out-parameter by holding it in a
 * mutable Ice.Holder.
 */
package KK;

public final class GetAppLogoBatchResponseHolder
        extends Ice.Holder<KK.GetAppLogoBatchResponse> {
    public GetAppLogoBatchResponseHolder() {
    }

    public GetAppLogoBatchResponseHolder(KK.GetAppLogoBatchResponse value) {
        super(value);
    }
}
