/*
 * Wraps a GetSessionInfoNew6eResponse in an Ice holder so an operation can hand it back through an
 * out parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionInfoNew6eResponseHolder extends Holder<GetSessionInfoNew6eResponse>
{
    public
    GetSessionInfoNew6eResponseHolder()
    {
    }

    public
    GetSessionInfoNew6eResponseHolder(GetSessionInfoNew6eResponse value)
    {
        super(value);
    }
}
