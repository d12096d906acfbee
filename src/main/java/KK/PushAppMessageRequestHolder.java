/*
 * Ice.Holder box that lets a PushAppMessageRequest be passed as an out parameter.
 */
package KK;

public final class PushAppMessageRequestHolder
        extends Ice.Holder<PushAppMessageRequest> {
    public PushAppMessageRequestHolder() {
    }

    public PushAppMessageRequestHolder(PushAppMessageRequest value) {
        super(value);
    }
}
