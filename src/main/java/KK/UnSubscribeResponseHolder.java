/*
 * Ice.Holder box carrying one UnSubscribeResponse in its inherited value field.
 */
package KK;

public final class UnSubscribeResponseHolder extends Ice.Holder<UnSubscribeResponse>
{
    public UnSubscribeResponseHolder()
    {
    }

    public UnSubscribeResponseHolder(UnSubscribeResponse value)
    {
        super(value);
    }
}
