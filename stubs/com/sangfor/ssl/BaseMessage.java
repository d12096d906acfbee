// Stand-in for com.sangfor.ssl.BaseMessage (Sangfor SSL VPN SDK, not served): the extra data of a
// login step. No login step is ever reached here, so none is made.
package com.sangfor.ssl;

public class BaseMessage {
}
