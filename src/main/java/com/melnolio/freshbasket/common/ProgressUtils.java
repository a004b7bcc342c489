package com.melnolio.freshbasket.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog for the whole app: showing a new one closes the one before.
 */
public class ProgressUtils {

    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        cancelLoading();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Please wait");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
