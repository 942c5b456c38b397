/*
 * Wraps a numeric code and its label so a picker displays the label.
 */
package com.dormeza.android.countdown.utils

import com.contrarywind.interfaces.IPickerViewData

class ScheduleItemType(val type:Int , val title:String) :IPickerViewData{
    override fun getPickerViewText(): String? {
        return title
    }
}
