/*
 * Serializable last-in-first-out list of app IDs, with the most recently joined app on top. join
 * pushes an ID, popup removes the top, and quit removes one given ID while keeping the others in
 * their order.
 */
package com.lorretec.easymi.was.webruntime;

import com.lorretec.common.log.Log;

import java.io.Serializable;
import java.util.Stack;

public class WasAppStack implements Serializable{
	//整个stack在功能上只有绝对的线性关系
	private static String TAG = "WebRuntime";
	private Stack<String> stack = new Stack<String>();
	WasAppStack(){
		
	}
	
	public void join(String appID) {
		stack.push(appID);
		Log.debug(TAG, "JOIN,App Stack:" + stack);
	}

	/**
	 * Pops into temp until the topmost match, drops it, then pushes temp back. For [A,B,C] with C
	 * on top, quit("B") leaves [A,C]. An absent ID leaves the stack unchanged.
	 */
	public void quit(String appID) {
		//在stack中移除该app
		{
			Stack<String> temp = new Stack<String>();
			for (;;) {
				if(stack.isEmpty()){
					break;
				}
				
				String popupApp = popup();
				if (popupApp.equals(appID)) {
					break;
				}
				temp.push(popupApp);
			}

			for (;;) {
				if (temp.isEmpty()) {
					break;
				}

				this.stack.push(temp.pop());
			}
			Log.debug(TAG, "QUIT,App Stack:" + stack);
		}
	}
	
	public String popup() {
		String result = null;
		if (!stack.isEmpty()) {
			result = stack.pop();
		}
		Log.debug(TAG, "POPUP,App Stack:" + stack);
		return result;
	}

	public String getTop() {
		if (!stack.isEmpty()) {
			return stack.peek();
		}
		return null;
	}

	public boolean isContain(String appID) {
		// Stack.search returns a 1-based distance from the top, or -1 when the ID is absent.
		int index = stack.search(appID);
		return index >= 0;
	}
	
	public void clear(){
		stack.clear();
	}
	
	public boolean isEmpty(){
		return stack.isEmpty();
	}
}
