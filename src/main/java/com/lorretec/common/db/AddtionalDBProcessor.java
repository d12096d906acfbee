/*
 * Declares one no-argument, no-result callback, doAddtionalProcess, for implementations to fill
 * in.
 */
package com.lorretec.common.db;

public interface AddtionalDBProcessor {
	public void doAddtionalProcess();
}
