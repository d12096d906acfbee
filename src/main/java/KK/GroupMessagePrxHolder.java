/*
 * Carries a GroupMessagePrx in a public field for use as an out parameter.
 */
package KK;




public final class GroupMessagePrxHolder
{
    public GroupMessagePrxHolder()
    {
    }
    
    public GroupMessagePrxHolder(GroupMessagePrx value)
    {
        this.value = value;
    }
    
    public GroupMessagePrx value;
}
