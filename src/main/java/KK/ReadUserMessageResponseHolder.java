/*
 * Ice holder that boxes one ReadUserMessageResponse, passed to the constructor or left unset.
 */
package KK;

public final class ReadUserMessageResponseHolder extends Ice.Holder<ReadUserMessageResponse>
{
    public ReadUserMessageResponseHolder()
    {
    }

    public ReadUserMessageResponseHolder(ReadUserMessageResponse value)
    {
        super(value);
    }
}
