/*
 * Static push calls that take a context; registration and unregistration do nothing here, and
 * getRegId always returns null.
 */
package cn.dradaria.neopush.sdk;

import android.content.Context;

import java.util.List;

public class NeoPushClient
{
   public static void registerPush(Context context, String appID, String appKey, List<String> tags, String alias)
   {
   }

   public static void unRegisterPush(Context context)
   {
   }

   public static String getRegId(Context context)
   {
      return null;
   }
}
