/*
 * Click listener that dismisses the Dialog passed to its constructor, regardless of which view was
 * clicked.
 */
package com.dn.uvc;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
