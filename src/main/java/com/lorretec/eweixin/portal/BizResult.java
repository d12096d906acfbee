/*
 * Pairs an integer return code with a typed data payload.
 */
package com.lorretec.eweixin.portal;

public class BizResult<T> {
	public int retCode;
	public T data;
}
