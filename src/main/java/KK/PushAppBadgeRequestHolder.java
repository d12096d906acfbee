/*
 * Ice.Holder box that lets a PushAppBadgeRequest be passed as an out parameter.
 */
package KK;

public final class PushAppBadgeRequestHolder
        extends Ice.Holder<PushAppBadgeRequest> {
    public PushAppBadgeRequestHolder() {
    }

    public PushAppBadgeRequestHolder(PushAppBadgeRequest value) {
        super(value);
    }
}
