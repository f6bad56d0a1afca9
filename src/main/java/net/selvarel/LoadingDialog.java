/*
 * Title-less dialog that shows only a progress indicator; close() does nothing while it is hidden.
 */
package net.selvarel;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain dialog with a progress indicator.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
