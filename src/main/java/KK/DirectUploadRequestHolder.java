/*
 * Holder for passing a DirectUploadRequest by reference, for example as an out-parameter.
 */
package KK;

public final class DirectUploadRequestHolder extends Ice.Holder<DirectUploadRequest>
{
    public DirectUploadRequestHolder()
    {
    }

    public DirectUploadRequestHolder(DirectUploadRequest value)
    {
        super(value);
    }
}
