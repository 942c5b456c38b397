/*
 * Singleton that hands history storage calls to the Room DAO from AppDataBase, and returns an
 * empty list when the DAO query gives null.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.db.AppDataBase
import com.dormeza.android.countdown.db.dao.TodayHistoryDao
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity

class TodayHistoryLocalSourceImpl private constructor() : TodayHistoryLocalSource {
    private val todayHistoryDao: TodayHistoryDao = AppDataBase.instance.todayHistoryDao()

    override fun save(list: List<TodayHistoryEntity>) {
        todayHistoryDao.save(list)
    }

    override fun query(month: Int, day: Int): List<TodayHistoryEntity> {
        // The DAO takes day before month, so the arguments are swapped here; for 5 March, query(3,
        // 5) calls todayHistoryDao.query(5, 3).
        return todayHistoryDao.query(day, month) ?: listOf()
    }

    override fun deleteAll() {
        todayHistoryDao.deleteAll()
    }

    companion object {
        val instance: TodayHistoryLocalSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TodayHistoryLocalSourceImpl() }
    }
}
