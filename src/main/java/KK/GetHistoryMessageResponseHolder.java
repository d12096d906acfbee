/*
 * Wraps a GetHistoryMessageResponse in the Ice Holder value field so that a call can return one as
 * an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetHistoryMessageResponse.
 * 
 * @see GetHistoryMessageResponse
 */
public final class GetHistoryMessageResponseHolder extends Holder<GetHistoryMessageResponse>
{
    public GetHistoryMessageResponseHolder()
    {
    }

    public GetHistoryMessageResponseHolder(GetHistoryMessageResponse value)
    {
        super(value);
    }
}
