/*
 * Loads the calendar's date list off the main thread and publishes it through dataList. Any
 * failure publishes an empty list instead.
 */
package com.dormeza.android.countdown.ui.lunar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.utils.CalDateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LunarViewModel : BaseViewModel() {

    private val _dataList = MutableLiveData<List<String>>()
    val dataList: LiveData<List<String>> = _dataList

    fun queryLunarListSize() {
        launch({
            val localSolarDataList = getLocalSolarDataList()
            _dataList.postValue(localSolarDataList)
        }, {
            // On error observers still receive a value, an empty list, rather than nothing.
            _dataList.postValue(emptyList())
        })
    }

    private suspend fun getLocalSolarDataList() = withContext(Dispatchers.IO) {
        CalDateUtil.allDateList
    }
}
