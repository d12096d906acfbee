/*
 * Holds a GetCorpInfoNewRequest in an Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class GetCorpInfoNewRequestHolder
        extends Ice.Holder<KK.GetCorpInfoNewRequest> {
    public GetCorpInfoNewRequestHolder() {
    }

    public GetCorpInfoNewRequestHolder(KK.GetCorpInfoNewRequest value) {
        super(value);
    }
}
