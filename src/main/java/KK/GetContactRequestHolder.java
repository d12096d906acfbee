/*
 * Holds a GetContactRequest in an Ice.Holder for out-parameter passing.
 */
package KK;

public final class GetContactRequestHolder
        extends Ice.Holder<KK.GetContactRequest> {
    public GetContactRequestHolder() {
    }

    public GetContactRequestHolder(KK.GetContactRequest value) {
        super(value);
    }
}
