package com.dormeza.android.countdown.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

//tb_USER_INFO当前java类对应数据库中的表名
@Entity(tableName = "tb_USER_INFO")
data class UserEntity(
    /**
     * 默认id不指定，自动生成
     */
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String?,
    val age: Int?
)
