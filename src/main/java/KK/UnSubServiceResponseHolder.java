/*
 * Ice.Holder box for an UnSubServiceResponse, through which a call can hand back its reply.
 */
package KK;

public final class UnSubServiceResponseHolder extends Ice.Holder<UnSubServiceResponse>
{
    public UnSubServiceResponseHolder()
    {
    }

    public UnSubServiceResponseHolder(UnSubServiceResponse value)
    {
        super(value);
    }
}
