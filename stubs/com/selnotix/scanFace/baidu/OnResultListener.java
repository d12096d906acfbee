// Stand-in for com.selnotix.scanFace.baidu.OnResultListener (renamed Baidu face-recognition demo
// code, not in the tree).
package com.selnotix.scanFace.baidu;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceError error);
}
