/*
 * Contract for local almanac storage: bulk save, lookup by a time string, whole-table or per-year
 * replacement, and listing solar values.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.db.entity.AlmanceEntity

interface AlmanacLocalSource {
    fun save(list: List<AlmanceEntity>)
    fun query(time: String): AlmanceEntity?
    fun deleteAll()

    fun deleteThenInsert(almanceList: List<AlmanceEntity>)
    fun deleteThenInsert(year: String, almanceList: List<AlmanceEntity>)
    fun deleteYear(year: String)
    fun querySolarList(): List<String>
}
