package com.dormeza.android.countdown.http.bean.resp

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

data class Festival(
    val cover: String,
    val createTime: String,
    val deleted: Boolean,
    val description: String,
    val endDate: String,
    val englishName: String,
    val festivalTime: String,
    val history: String,
    val id: String,
    val images: List<String>,
    val name: String,
    val operator: String,
    val startDate: String,
    val title: String,
    val type: Int,
    val updateTime: String,
    val headerTitle: String? = ""           // 标签用的标题；Gson 解析服务端数据时为 null
) : SectionEntity, Serializable {
    /**
     * A row counts as a section header exactly when headerTitle is non-empty; festivals parsed by
     * Gson skip the Kotlin default and carry null there.
     */
    override val isHeader: Boolean
        get() = !headerTitle.isNullOrEmpty()


    companion object {
        // Builds a placeholder header row: every field is blank or zero except headerTitle, e.g.
        // monthTitle 3 gives headerTitle "3".
        fun generateHeaderEntity(monthTitle: Int): Festival {
            return Festival(
                "",
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                ArrayList(),
                "",
                "",
                "",
                "",
                0,
                "",
                monthTitle.toString()
            )
        }
    }
}
