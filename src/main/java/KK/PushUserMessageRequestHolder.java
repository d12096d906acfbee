/*
 * Ice.Holder box that lets a PushUserMessageRequest be passed as an out parameter.
 */
package KK;

public final class PushUserMessageRequestHolder
        extends Ice.Holder<PushUserMessageRequest> {
    public PushUserMessageRequestHolder() {
    }

    public PushUserMessageRequestHolder(PushUserMessageRequest value) {
        super(value);
    }
}
