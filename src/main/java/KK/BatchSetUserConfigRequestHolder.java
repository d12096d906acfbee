/*
 * Holds one BatchSetUserConfigRequest in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BatchSetUserConfigRequestHolder extends Ice.Holder<BatchSetUserConfigRequest>
{
    public
    BatchSetUserConfigRequestHolder()
    {
    }

    public
    BatchSetUserConfigRequestHolder(BatchSetUserConfigRequest value)
    {
        super(value);
    }
}
