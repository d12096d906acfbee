/*
 * Ice holder that wraps one ReciveSmsResponse value, passed to the constructor or left unset.
 */
package KK;

public final class ReciveSmsResponseHolder extends Ice.Holder<ReciveSmsResponse>
{
    public ReciveSmsResponseHolder()
    {
    }

    public ReciveSmsResponseHolder(ReciveSmsResponse value)
    {
        super(value);
    }
}
