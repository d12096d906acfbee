/*
 * Command message whose getCommand returns null and isResult returns false.
 */
package cn.dradaria.neopush.sdk;

public class NeoPushCommandMessage
{
   public Object getCommand()
   {
      return null;
   }

   public boolean isResult()
   {
      return false;
   }
}
