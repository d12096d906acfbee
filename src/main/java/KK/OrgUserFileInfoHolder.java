/*
 * Ice holder carrying one OrgUserFileInfo, for passing it as an out-parameter.
 */
package KK;

public final class OrgUserFileInfoHolder extends Ice.Holder<OrgUserFileInfo>
{
    public OrgUserFileInfoHolder()
    {
    }
    
    public OrgUserFileInfoHolder(OrgUserFileInfo value)
    {
        super(value);
    }
}
