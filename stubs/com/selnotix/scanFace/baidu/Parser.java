// Stand-in for com.selnotix.scanFace.baidu.Parser (renamed Baidu face-recognition demo code, not in
// the tree): turns a face-service JSON answer into a result object.
package com.selnotix.scanFace.baidu;

public interface Parser<T> {
    T parse(String json) throws FaceError;
}
