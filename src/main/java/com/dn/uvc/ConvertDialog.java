/*
 * Bare AlertDialog subclass whose three protected constructors pass straight to the matching
 * AlertDialog ones, adding no behavior; only subclasses or classes in this package can construct
 * it.
 */
package com.dn.uvc;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class ConvertDialog extends AlertDialog
{

    protected ConvertDialog(Context context)
    {
        super(context);
    }

    protected ConvertDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    protected ConvertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

}
