// Stand-in for com.selnotix.scanFace.baidu.FaceDetectExpActivity (renamed Baidu face liveness demo
// screen, not in the tree). The real screen films the face and, once liveness is proven, returns
// RESULT_OK with the face image path under "file_path". The liveness engine needs the face SDK
// licence, which is always refused here, so the screen ends at once with RESULT_CANCELED and no
// image.
package com.selnotix.scanFace.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceSDKManager;

public class FaceDetectExpActivity extends Activity {
    public static final String EXTRA_FILE_PATH = "file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!FaceSDKManager.getInstance().isAuthorized()) {
            Toast.makeText(this, "Face detection is not licensed", Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
