/*
 * Holder wrapper so a SearchUserResponse6 can be returned as an Ice out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchUserResponse6Holder extends Holder<SearchUserResponse6> {
    public SearchUserResponse6Holder() {
    }

    public SearchUserResponse6Holder(SearchUserResponse6 value) {
        super(value);
    }
}
