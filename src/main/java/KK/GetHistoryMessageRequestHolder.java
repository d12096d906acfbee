/*
 * Wraps a GetHistoryMessageRequest in the Ice Holder value field so that a call can hand one back
 * as an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetHistoryMessageRequest.
 * 
 * @see GetHistoryMessageRequest
 */
public final class GetHistoryMessageRequestHolder extends Holder<GetHistoryMessageRequest>
{
    public GetHistoryMessageRequestHolder()
    {
    }

    public GetHistoryMessageRequestHolder(GetHistoryMessageRequest value)
    {
        super(value);
    }
}
