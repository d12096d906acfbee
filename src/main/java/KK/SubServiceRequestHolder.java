/*
 * Wraps a SubServiceRequest in an Ice holder so a call can return it through an out parameter.
 */
package KK;

import Ice.Holder;

public final class SubServiceRequestHolder extends Holder<SubServiceRequest>
{
    public SubServiceRequestHolder()
    {
    }

    public SubServiceRequestHolder(SubServiceRequest value)
    {
        super(value);
    }
}
