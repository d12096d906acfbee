/*
 * Lets a SearchGroupRequest travel as an Ice out parameter through the Holder base.
 */
package KK;

import Ice.Holder;

public final class SearchGroupRequestHolder extends Holder<SearchGroupRequest> {
    public SearchGroupRequestHolder() {
    }

    public SearchGroupRequestHolder(SearchGroupRequest value) {
        super(value);
    }
}
