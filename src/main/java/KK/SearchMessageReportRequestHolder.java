/*
 * Holder wrapper that lets a SearchMessageReportRequest be passed as an Ice out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchMessageReportRequestHolder extends Holder<SearchMessageReportRequest> {
    public SearchMessageReportRequestHolder() {
    }

    public SearchMessageReportRequestHolder(SearchMessageReportRequest value) {
        super(value);
    }
}
