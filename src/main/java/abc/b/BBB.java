/*
 * Declares an empty public class with no fields or methods.
 */
package abc.b;

public class BBB
{
}
