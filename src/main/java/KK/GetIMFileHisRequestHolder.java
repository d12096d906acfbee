/*
 * Wraps a GetIMFileHisRequest in the Ice Holder value field for use as an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetIMFileHisRequest.
 * 
 * @see GetIMFileHisRequest
 */
public final class GetIMFileHisRequestHolder extends Holder<GetIMFileHisRequest>
{
    public GetIMFileHisRequestHolder()
    {
    }

    public GetIMFileHisRequestHolder(GetIMFileHisRequest value)
    {
        super(value);
    }
}
