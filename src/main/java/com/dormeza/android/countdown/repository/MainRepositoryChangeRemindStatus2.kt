package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.sp.ScheduleSpSourceImpl
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

fun MainRepository.mainRepositoryChangeRemindStatus2(item: ScheduleUiBean, finished: Boolean) {
    // Synced items are updated by server id; unsynced ones have no id yet, so they are keyed by
    // identifer.
    if (item.hasSync) {
        ScheduleSpSourceImpl.getInstance().operateScheduleFinishedStatus(item.id, finished)
    } else {
        ScheduleSpSourceImpl.getInstance()
            .operateUnSyncScheduleFinishedStatus(item.identifer, finished)
    }
}
