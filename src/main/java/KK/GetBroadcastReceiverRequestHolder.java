/*
 * Holds a GetBroadcastReceiverRequest in a mutable Ice.Holder so a call can fill it as an
 * out-parameter.
 */
package KK;

public final class GetBroadcastReceiverRequestHolder
        extends Ice.Holder<KK.GetBroadcastReceiverRequest> {
    public GetBroadcastReceiverRequestHolder() {
    }

    public GetBroadcastReceiverRequestHolder(KK.GetBroadcastReceiverRequest value) {
        super(value);
    }
}
