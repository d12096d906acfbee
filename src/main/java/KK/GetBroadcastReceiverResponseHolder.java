/*
 * Wraps a GetBroadcastReceiverResponse in an Ice.Holder so it can be handed back through an
 * out-parameter.
 */
package KK;

public final class GetBroadcastReceiverResponseHolder
        extends Ice.Holder<KK.GetBroadcastReceiverResponse> {
    public GetBroadcastReceiverResponseHolder() {
    }

    public GetBroadcastReceiverResponseHolder(KK.GetBroadcastReceiverResponse value) {
        super(value);
    }
}
