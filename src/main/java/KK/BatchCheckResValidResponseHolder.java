/*
 * Holds one BatchCheckResValidResponse in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BatchCheckResValidResponseHolder extends Ice.Holder<BatchCheckResValidResponse>
{
    public
    BatchCheckResValidResponseHolder()
    {
    }

    public
    BatchCheckResValidResponseHolder(BatchCheckResValidResponse value)
    {
        super(value);
    }
}
