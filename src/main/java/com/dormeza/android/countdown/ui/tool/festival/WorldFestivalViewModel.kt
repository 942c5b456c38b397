/*
 * Fetches world festivals and exposes them as one flat list for the section adapter.
 * searchWorldFestival() runs a success block and a failure block through BaseViewModel.launch. The
 * failure block posts an empty list, so the screen sees a failure as an empty result.
 */
package com.dormeza.android.countdown.ui.tool.festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.resp.Festival
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorldFestivalViewModel : BaseViewModel() {

    /**
     * The LiveData is mutable only inside this class, and observers get it through the read-only
     * festivalList.
     */
    private val _festivalList = MutableLiveData<List<Festival>>()

    val festivalList: LiveData<List<Festival>>
        get() = _festivalList

    fun searchWorldFestival() {
        launch({
            // postValue is used so the value can be set from a background thread.
            _festivalList.postValue(getFestivalViewList())
        }, {
            _festivalList.postValue(emptyList())
        })
    }

    // Flattens the per-month groups into one list, with a header entry before each month
    private suspend fun getFestivalViewList(): ArrayList<Festival> {
        // The network call and the flattening run on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            (ServiceCreator.apiService.searchWorldFestival().data()).run {
                val list = ArrayList<Festival>()
                forEach {
                    list.add(
                        Festival.generateHeaderEntity(it.month)
                    )
                    list.addAll(it.festivalList)
                }
                list
            }
        }
    }

}
