/*
 * Wraps a GetGroupPersonResponse in the Ice Holder value field so that a call can return one as an
 * out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for GetGroupPersonResponse.
 * 
 * @see GetGroupPersonResponse
 */
public final class GetGroupPersonResponseHolder extends Holder<GetGroupPersonResponse>
{
    public GetGroupPersonResponseHolder()
    {
    }

    public GetGroupPersonResponseHolder(GetGroupPersonResponse value)
    {
        super(value);
    }
}
