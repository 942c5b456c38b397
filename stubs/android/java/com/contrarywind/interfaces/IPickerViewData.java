// Stand-in for Android-PickerView's IPickerViewData: an item that gives its own wheel text.
package com.contrarywind.interfaces;

/** An item of a picker wheel that names the text shown for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
