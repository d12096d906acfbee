// Stand-in for com.selnotix.scanFace.baidu.RegResult (renamed Baidu face-recognition demo code, not
// in the tree): the face service's answer to a registration, kept as its JSON text.
package com.selnotix.scanFace.baidu;

public class RegResult {
    private final String jsonRes;

    public RegResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
