/*
 * Ice holder carrying an OrgUserFileInfo array, for passing it as an out-parameter.
 */
package KK;

public final class OrgUserFileInfoListHolder extends Ice.Holder<OrgUserFileInfo[]>
{
    public OrgUserFileInfoListHolder()
    {
    }
    
    public OrgUserFileInfoListHolder(OrgUserFileInfo[] value)
    {
        super(value);
    }
}
