/*
 * Ice.Holder box carrying one UnSubscribeRequest in its value field.
 */
package KK;

public final class UnSubscribeRequestHolder extends Ice.Holder<UnSubscribeRequest>
{
    public UnSubscribeRequestHolder()
    {
    }

    public UnSubscribeRequestHolder(UnSubscribeRequest value)
    {
        super(value);
    }
}
