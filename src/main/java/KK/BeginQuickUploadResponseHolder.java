/*
 * Holds one BeginQuickUploadResponse in Ice's holder slot so it can pass as an out parameter.
 */
package KK;

public final class BeginQuickUploadResponseHolder extends Ice.Holder<BeginQuickUploadResponse>
{
    public
    BeginQuickUploadResponseHolder()
    {
    }

    public
    BeginQuickUploadResponseHolder(BeginQuickUploadResponse value)
    {
        super(value);
    }
}
