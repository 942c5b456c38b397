/*
 * Contract for local festival storage, including replacing every stored festival at once.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.http.bean.resp.FestivalBean

interface FestivalLocalSource {
    fun save(list: List<FestivalBean>)
    fun deleteAll()

    fun deleteThenInsert(festivalList: List<FestivalBean>)
}
