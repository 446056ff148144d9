package com.xm.ark.base;

import android.app.Dialog;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's pages: a loading dialog that the page shows while it waits for the server, and whether the
 * page is gone.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showDialog() {
        if (isDestory()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isDestory() {
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }
}
