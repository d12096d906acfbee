package syvitor.videomeetings;

/**
 * Placeholder resource class.
 */
public final class R
{
   private R()
   {
   }
}
