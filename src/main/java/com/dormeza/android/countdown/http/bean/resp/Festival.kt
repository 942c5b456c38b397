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
    val headerTitle: String = ""           // 标签用的标题
) : SectionEntity, Serializable {
    /**
     * A row counts as a section header exactly when headerTitle is non-empty, so real festivals
     * must keep the default empty string or they render as headers.
     */
    override val isHeader: Boolean
        get() = headerTitle.isNotEmpty()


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
