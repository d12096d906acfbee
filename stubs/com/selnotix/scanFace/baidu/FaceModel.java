// Stand-in for com.selnotix.scanFace.baidu.FaceModel (renamed Baidu face-recognition demo code, not
// in the tree): the face service's answer to a verification; the score (0-100) says how well the
// face matches the registered one.
package com.selnotix.scanFace.baidu;

public class FaceModel {
    private final String uid;
    private final double score;

    public FaceModel(String uid, double score) {
        this.uid = uid;
        this.score = score;
    }

    public String getUid() {
        return uid;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "FaceModel [uid=" + uid + ", score=" + score + "]";
    }
}
