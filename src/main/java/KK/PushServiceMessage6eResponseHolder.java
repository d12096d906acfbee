/*
 * Ice.Holder box that lets a PushServiceMessage6eResponse be returned through an out parameter.
 */
package KK;

public final class PushServiceMessage6eResponseHolder
        extends Ice.Holder<PushServiceMessage6eResponse> {
    public PushServiceMessage6eResponseHolder() {
    }

    public PushServiceMessage6eResponseHolder(PushServiceMessage6eResponse value) {
        super(value);
    }
}
