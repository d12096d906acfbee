/*
 * Wraps a GetCorpInfoNewResponse in an Ice.Holder for out-parameter passing.
 */
package KK;

public final class GetCorpInfoNewResponseHolder
        extends Ice.Holder<KK.GetCorpInfoNewResponse> {
    public GetCorpInfoNewResponseHolder() {
    }

    public GetCorpInfoNewResponseHolder(KK.GetCorpInfoNewResponse value) {
        super(value);
    }
}
