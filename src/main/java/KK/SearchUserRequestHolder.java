/*
 * Ice Holder for passing a SearchUserRequest as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchUserRequestHolder extends Holder<SearchUserRequest> {
    public SearchUserRequestHolder() {
    }

    public SearchUserRequestHolder(SearchUserRequest value) {
        super(value);
    }
}
