/*
 * Holds one BatchCheckResValidRequest in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BatchCheckResValidRequestHolder extends Ice.Holder<BatchCheckResValidRequest>
{
    public
    BatchCheckResValidRequestHolder()
    {
    }

    public
    BatchCheckResValidRequestHolder(BatchCheckResValidRequest value)
    {
        super(value);
    }
}
