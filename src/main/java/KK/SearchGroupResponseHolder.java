/*
 * Ice Holder wrapper that lets a SearchGroupResponse be returned as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchGroupResponseHolder extends Holder<SearchGroupResponse> {
    public SearchGroupResponseHolder() {
    }

    public SearchGroupResponseHolder(SearchGroupResponse value) {
        super(value);
    }
}
