// Stand-in for com.baidu.trace.model.PushMessage (Baidu trace SDK, not served): a message pushed by
// the trace server. No server is here, so none is ever made.
package com.baidu.trace.model;

public class PushMessage {
}
