/*
 * Ice.Holder box that lets a PushServiceMessage6eRequest be passed as an out parameter.
 */
package KK;

public final class PushServiceMessage6eRequestHolder
        extends Ice.Holder<PushServiceMessage6eRequest> {
    public PushServiceMessage6eRequestHolder() {
    }

    public PushServiceMessage6eRequestHolder(PushServiceMessage6eRequest value) {
        super(value);
    }
}
