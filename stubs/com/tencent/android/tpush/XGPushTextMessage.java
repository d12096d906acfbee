// Stand-in for com.tencent.android.tpush.XGPushTextMessage (Tencent XG push SDK, not served).
// The app only receives it as a callback argument; without the XG service none is ever made.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
