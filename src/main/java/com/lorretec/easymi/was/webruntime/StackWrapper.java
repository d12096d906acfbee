/*
 * Serializable holder for a WasAppStack reference, exposed through a plain getter and setter.
 */
package com.lorretec.easymi.was.webruntime;

import java.io.Serializable;

public class StackWrapper implements Serializable{
	WasAppStack stack;

	@SuppressWarnings("unused")
	public WasAppStack getStack() {
		return stack;
	}

	@SuppressWarnings("unused")
	public void setStack(WasAppStack stack) {
		this.stack = stack;
	}
	
	
}
