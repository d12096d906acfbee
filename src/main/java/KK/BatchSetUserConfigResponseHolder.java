/*
 * Holds one BatchSetUserConfigResponse in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BatchSetUserConfigResponseHolder extends Ice.Holder<BatchSetUserConfigResponse>
{
    public
    BatchSetUserConfigResponseHolder()
    {
    }

    public
    BatchSetUserConfigResponseHolder(BatchSetUserConfigResponse value)
    {
        super(value);
    }
}
