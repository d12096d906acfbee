/*
 * Ice.Holder box that lets a PushServiceMessageRequest be passed as an out parameter.
 */
package KK;

public final class PushServiceMessageRequestHolder
        extends Ice.Holder<PushServiceMessageRequest> {
    public PushServiceMessageRequestHolder() {
    }

    public PushServiceMessageRequestHolder(PushServiceMessageRequest value) {
        super(value);
    }
}
