/*
 * Push message type declared with no fields or methods.
 */
package cn.dradaria.neopush.sdk;

public class NeoPushMessage
{
}
