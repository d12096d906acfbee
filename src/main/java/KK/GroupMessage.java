/*
 * Declares the GroupMessage servant type, joining Ice.Object with both of its operations
 * interfaces and fixing its Ice type id.
 */
package KK;




public interface GroupMessage extends Ice.Object, 
                                      _GroupMessageOperations, _GroupMessageOperationsNC
{
    public static final String ice_staticId = "::KK::GroupMessage";
    
    public static final long serialVersionUID = -110169559L;
}
