/*
 * Holds a GetCorpInfoRequest in an Ice.Holder for out-parameter use.
 */
package KK;

public final class GetCorpInfoRequestHolder
        extends Ice.Holder<KK.GetCorpInfoRequest> {
    public GetCorpInfoRequestHolder() {
    }

    public GetCorpInfoRequestHolder(KK.GetCorpInfoRequest value) {
        super(value);
    }
}
