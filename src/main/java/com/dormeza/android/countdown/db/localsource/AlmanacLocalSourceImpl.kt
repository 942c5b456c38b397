/*
 * Singleton that hands each almanac operation to the Room DAO from AppDataBase, and turns a null
 * solar list into an empty one.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.db.AppDataBase
import com.dormeza.android.countdown.db.dao.AlmanacDao
import com.dormeza.android.countdown.db.entity.AlmanceEntity

class AlmanacLocalSourceImpl private constructor() : AlmanacLocalSource {
    private val almanacDao: AlmanacDao = AppDataBase.instance.almanacDao()

    override fun save(list: List<AlmanceEntity>) {
        almanacDao.save(list)
    }

    override fun query(time: String): AlmanceEntity? {
        return almanacDao.query(time)
    }

    override fun deleteAll() {
        almanacDao.deleteAll()
    }

    /**
     * Clears the whole table before saving, so afterwards the table holds only almanceList; an
     * empty list leaves the table empty.
     */
    override fun deleteThenInsert(almanceList: List<AlmanceEntity>) {
        this.deleteAll()
        this.save(almanceList)
    }

    override fun deleteYear(year: String) {
        almanacDao.delete(year)
    }

    /**
     * Unlike the overload above, the per-year replace is one DAO call rather than separate
     * deleteYear and save calls made here.
     */
    override fun deleteThenInsert(year: String, almanceList: List<AlmanceEntity>) {
        almanacDao.deleteAndInsert(year, almanceList)
    }

    override fun querySolarList(): List<String> {
        return almanacDao.querySolarList() ?: listOf()
    }

    companion object {
        /**
         * Built on first access under a lock, which opens AppDataBase.instance at that moment; the
         * private constructor makes this the only instance.
         */
        val instance: AlmanacLocalSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlmanacLocalSourceImpl() }
    }
}
