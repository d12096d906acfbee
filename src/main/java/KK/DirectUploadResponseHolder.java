/*
 * Holder for passing a DirectUploadResponse by reference, for example as an out-parameter.
 */
package KK;

public final class DirectUploadResponseHolder extends Ice.Holder<DirectUploadResponse>
{
    public DirectUploadResponseHolder()
    {
    }

    public DirectUploadResponseHolder(DirectUploadResponse value)
    {
        super(value);
    }
}
