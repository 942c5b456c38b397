// Stand-in for Android-PickerView's OnOptionsSelectListener: the confirmed options.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each options wheel (unused wheels give 0); v is the content view. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
