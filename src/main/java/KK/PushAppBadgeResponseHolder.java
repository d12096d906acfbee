/*
 * Ice.Holder box that lets a PushAppBadgeResponse be returned through an out parameter.
 */
package KK;

public final class PushAppBadgeResponseHolder
        extends Ice.Holder<PushAppBadgeResponse> {
    public PushAppBadgeResponseHolder() {
    }

    public PushAppBadgeResponseHolder(PushAppBadgeResponse value) {
        super(value);
    }
}
