/*
 * Receiver whose callbacks for command results, registration results and notification clicks do
 * nothing, and whose getContext returns null.
 */
package cn.dradaria.neopush.sdk;

import android.content.Context;

public class PushMessageReceiver
{
   public Context getContext()
   {
      return null;
   }

   public void onCommandResult(NeoPushCommandMessage command)
   {
   }

   public void onReceiveRegisterResult(NeoPushCommandMessage command)
   {
   }

   public void onNotificationMessageClick(NeoPushMessage command)
   {
   }
}
