// Stand-in for Android-PickerView's OnTimeSelectListener: the confirmed date of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen solar date when the picker returns its data; v is the picker's content view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
