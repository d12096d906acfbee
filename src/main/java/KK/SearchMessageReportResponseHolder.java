/*
 * Wraps a SearchMessageReportResponse in an Ice Holder so a callee can set it as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SearchMessageReportResponseHolder extends Holder<SearchMessageReportResponse> {
    public SearchMessageReportResponseHolder() {
    }

    public SearchMessageReportResponseHolder(SearchMessageReportResponse value) {
        super(value);
    }
}
