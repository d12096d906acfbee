/*
 * Ice holder that boxes one ReadUserMessageRequest, passed to the constructor or left unset.
 */
package KK;

public final class ReadUserMessageRequestHolder extends Ice.Holder<ReadUserMessageRequest>
{
    public ReadUserMessageRequestHolder()
    {
    }

    public ReadUserMessageRequestHolder(ReadUserMessageRequest value)
    {
        super(value);
    }
}
