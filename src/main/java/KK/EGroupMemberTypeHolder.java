/*
 * Ice holder for one EGroupMemberType, empty by default or preset through the constructor.
 */
package KK;

public final class EGroupMemberTypeHolder extends Ice.Holder<EGroupMemberType>
{
    public EGroupMemberTypeHolder()
    {
    }

    public EGroupMemberTypeHolder(EGroupMemberType value)
    {
        super(value);
    }
}
