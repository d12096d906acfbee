/*
 * Ice.Holder box whose value field carries one UnSubServiceRequest, set by either constructor.
 */
package KK;

public final class UnSubServiceRequestHolder extends Ice.Holder<UnSubServiceRequest>
{
    public UnSubServiceRequestHolder()
    {
    }

    public UnSubServiceRequestHolder(UnSubServiceRequest value)
    {
        super(value);
    }
}
