// Stand-in for Android-PickerView's CustomListener: set-up of a picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the root of the inflated custom layout, when the picker is built. */
public interface CustomListener {
    void customLayout(View v);
}
