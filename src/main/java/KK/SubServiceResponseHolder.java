/*
 * Wraps a SubServiceResponse in an Ice holder so a call can return it through an out parameter.
 */
package KK;

import Ice.Holder;

public final class SubServiceResponseHolder extends Holder<SubServiceResponse>
{
    public SubServiceResponseHolder()
    {
    }

    public SubServiceResponseHolder(SubServiceResponse value)
    {
        super(value);
    }
}
