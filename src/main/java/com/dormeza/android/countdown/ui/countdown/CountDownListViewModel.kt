/*
 * Loads countdown entries for one tab type and publishes them through LiveData. requestData
 * launches a coroutine with BaseViewModel's launch and picks one or more repository queries, each
 * keyed on today's date and run on the IO dispatcher. It then posts the result to _countdownList,
 * which observers read through the read-only countdownList.
 */
package com.dormeza.android.countdown.ui.countdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.repository.MainRepository
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.LocalDate

class CountDownListViewModel : BaseViewModel() {

    private val _countdownList: MutableLiveData<List<ScheduleUiBean>> = MutableLiveData()

    val countdownList: LiveData<List<ScheduleUiBean>> = _countdownList

    /**
     * Six titles, one for each type value 0 to 5 that requestData handles.
     */
    val titleList = arrayOf("全部", "节日", "提醒事项", "生日", "纪念日","营销热点")

    /**
     * Merges the same-year and cross-year festival lists, then sorts them by remainDay in
     * ascending order.
     */
    suspend fun requestFestivalList() = withContext(Dispatchers.IO) {
        val festivalInSameYear = MainRepository.instance.getFestivalList(LocalDate())
        val festivalInCrossYear = MainRepository.instance.getWithinYearFestival(LocalDate())
        (festivalInSameYear + festivalInCrossYear).sortedBy { it.remainDay }
    }

    suspend fun requestNoteList() = withContext(Dispatchers.IO) {
        MainRepository.instance.getNoteInCountDownUi(LocalDate())
    }

    suspend fun requestBirthday() = withContext(Dispatchers.IO) {
        MainRepository.instance.getBirthdayInCountDownUi(LocalDate())
    }

    suspend fun requestMemorial() = withContext(Dispatchers.IO) {
        MainRepository.instance.getMemorialInCountDownUi(LocalDate())
    }

    suspend fun requestHotMarket() = withContext(Dispatchers.IO) {
        MainRepository.instance.getWithinMarket(LocalDate())
    }

    fun requestData(type: Int) {
        launch {
            val list = when (type) {
                // Leaves out hot-market entries. It re-sorts because each source is ordered on its
                // own, and the four queries run one after another.
                0 -> {
                    (requestFestivalList() + requestNoteList() + requestBirthday() + requestMemorial()).sortedBy { it.remainDay }
                }

                1 -> {
                    requestFestivalList()
                }
                2 -> {
                    requestNoteList()
                }
                3 -> {
                    requestBirthday()
                }
                4 -> {
                    requestMemorial()
                }
                5 -> {
                    requestHotMarket()
                }
                else -> {
                    listOf()
                }
            }
            // postValue hands the list to the main thread, and rapid successive calls may deliver
            // only the latest value.
            _countdownList.postValue(list)
        }
    }
}
