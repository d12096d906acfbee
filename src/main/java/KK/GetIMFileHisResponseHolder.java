/*
 * Wraps a GetIMFileHisResponse in the Ice Holder value field for use as an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetIMFileHisResponse.
 * 
 * @see GetIMFileHisResponse
 */
public final class GetIMFileHisResponseHolder extends Holder<GetIMFileHisResponse>
{
    public GetIMFileHisResponseHolder()
    {
    }

    public GetIMFileHisResponseHolder(GetIMFileHisResponse value)
    {
        super(value);
    }
}
