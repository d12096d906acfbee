// Stand-in for com.almetix.commonrequestauthority.AppRegister, the vendor's licence registration
// client (it checks the copyright serial with the vendor's licence server; not served by any
// registry). No licence service is reached here: every check is refused, and the result holds
// an empty licence string.
package com.almetix.commonrequestauthority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

public class AppRegister extends AsyncTask<Void, Void, SparseArray<String>> {

    public static boolean DEBUG = false;

    /** Told when the user leaves the registration progress dialog. */
    public interface ProgressDialogListener {
        void onExitDialog();
    }

    private final Context context;
    private final String copyRight;
    private ProgressDialogListener dialogListener;
    private ProgressDialog dialog;

    public AppRegister(Context context, String copyRight, String productCode, String serverUrl, String model,
            String offLineAuthUrl) {
        this.context = context;
        this.copyRight = copyRight;
    }

    public void setDialogListener(ProgressDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(android.content.DialogInterface d) {
                    if (dialogListener != null) {
                        dialogListener.onExitDialog();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    protected SparseArray<String> doInBackground(Void... params) {
        if (DEBUG) {
            Log.d("AppRegister", "licence check for " + copyRight + " refused: no licence service");
        }
        SparseArray<String> result = new SparseArray<String>();
        result.put(0, "");
        return result;
    }

    @Override
    protected void onPostExecute(SparseArray<String> result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void closeDialog(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        cancel(true);
    }
}
