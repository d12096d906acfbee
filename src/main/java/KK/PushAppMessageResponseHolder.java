/*
 * Ice.Holder box that lets a PushAppMessageResponse be returned through an out parameter.
 */
package KK;

public final class PushAppMessageResponseHolder
        extends Ice.Holder<PushAppMessageResponse> {
    public PushAppMessageResponseHolder() {
    }

    public PushAppMessageResponseHolder(PushAppMessageResponse value) {
        super(value);
    }
}
