/*
 * Ice Holder for passing a SearchUserResponse as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchUserResponseHolder extends Holder<SearchUserResponse> {
    public SearchUserResponseHolder() {
    }

    public SearchUserResponseHolder(SearchUserResponse value) {
        super(value);
    }
}
