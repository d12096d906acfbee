/*
 * Wraps a GetAppLogoResponse in an Ice.Holder for out-parameter passing.
 */
package KK;

public final class GetAppLogoResponseHolder
        extends Ice.Holder<KK.GetAppLogoResponse> {
    public GetAppLogoResponseHolder() {
    }

    public GetAppLogoResponseHolder(KK.GetAppLogoResponse value) {
        super(value);
    }
}
