package com.dn.uvc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner used from layouts, whose items are the layout's android:entries.
 */
public class FixedSpinnerView extends AppCompatSpinner
{
    /**
     * Layout inflation calls this (Context, AttributeSet) constructor; without it, inflating the
     * view from XML fails.
     */
    public FixedSpinnerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
