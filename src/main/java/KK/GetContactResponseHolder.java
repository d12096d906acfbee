/*
 * Wraps a GetContactResponse in an Ice.Holder for out-parameter use.
 */
package KK;

public final class GetContactResponseHolder
        extends Ice.Holder<KK.GetContactResponse> {
    public GetContactResponseHolder() {
    }

    public GetContactResponseHolder(KK.GetContactResponse value) {
        super(value);
    }
}
