/*
 * Loads the detail for one holiday and its recommended gifts, and exposes both as read-only
 * LiveData for HolidayDetailActivity. getHolidayDetail asks the repository for festivals matching
 * the type and the date's year, month and day, then fetches gifts for the first match. A null
 * festival value signals that nothing usable was found. postValue lets these updates come from any
 * thread.
 */
package com.dormeza.android.countdown.ui.countdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.MarketReqBean
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.MarketRespBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.repository.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class HolidayViewModel : BaseViewModel() {
    private val _festivalData: MutableLiveData<FestivalBean> = MutableLiveData<FestivalBean>()
    val festivalData: LiveData<FestivalBean> get() = _festivalData

    private val _marketList: MutableLiveData<List<MarketRespBean>> =
        MutableLiveData<List<MarketRespBean>>()
    val marketList: LiveData<List<MarketRespBean>> get() = _marketList

    fun getHolidayDetail(localDate: LocalDate, type: Int) {
        launch(
            {
                // Sends the date as separate year, month-of-year and day-of-month numbers.
                val list = MainRepository.instance
                    .getFestivalList(type, localDate.year, localDate.monthOfYear, localDate.dayOfMonth)

                if (list.isEmpty()) {
                    _festivalData.postValue(null)
                } else {
                    val festivalData = list[0]
                    // Waits for the gift fetch before posting anything. Festival data and gifts
                    // therefore arrive together, and if this call throws, neither is posted from
                    // this block.
                    val marketList: List<MarketRespBean> = getMarket(festivalData.id)
                    _festivalData.postValue(festivalData)
                    _marketList.postValue(marketList)
                }

            }, {
                // The second lambda given to launch also posts null, so the observer still leaves
                // the loading state.
                _festivalData.postValue(null)
            }
        )
    }

    // 获取推荐礼品
    private suspend fun getMarket(id: String): List<MarketRespBean> {
        // Runs the network search on the IO dispatcher and returns the response's data() list.
        return withContext(Dispatchers.IO) {
            ServiceCreator.apiService.searchMarket(MarketReqBean(id)).data()
        }
    }
}
