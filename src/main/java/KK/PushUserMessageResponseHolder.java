/*
 * Ice.Holder box that lets a PushUserMessageResponse be returned through an out parameter.
 */
package KK;

public final class PushUserMessageResponseHolder
        extends Ice.Holder<PushUserMessageResponse> {
    public PushUserMessageResponseHolder() {
    }

    public PushUserMessageResponseHolder(PushUserMessageResponse value) {
        super(value);
    }
}
