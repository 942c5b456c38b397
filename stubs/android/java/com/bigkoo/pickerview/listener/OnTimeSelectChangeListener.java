// Stand-in for Android-PickerView's OnTimeSelectChangeListener: live date while wheels move.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the solar date the wheels show whenever it changes, before anything is confirmed. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
