package syvitor.example.mylibrary;

/**
 * Placeholder resource class.
 */
public final class R
{
   private R()
   {
   }
}
