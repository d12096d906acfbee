/*
 * Holds a GetAppLogoRequest in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class GetAppLogoRequestHolder
        extends Ice.Holder<KK.GetAppLogoRequest> {
    public GetAppLogoRequestHolder() {
    }

    public GetAppLogoRequestHolder(KK.GetAppLogoRequest value) {
        super(value);
    }
}
