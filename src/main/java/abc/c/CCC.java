/*
 * Declares another empty public class, with no fields or methods.
 */
package abc.c;

public class CCC
{
}
