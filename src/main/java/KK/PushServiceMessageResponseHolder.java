/*
 * Ice.Holder box that lets a PushServiceMessageResponse be returned through an out parameter.
 */
package KK;

public final class PushServiceMessageResponseHolder
        extends Ice.Holder<PushServiceMessageResponse> {
    public PushServiceMessageResponseHolder() {
    }

    public PushServiceMessageResponseHolder(PushServiceMessageResponse value) {
        super(value);
    }
}
