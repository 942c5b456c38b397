/*
 * Defines the app's Room database with schedule, almanac and today-history tables and hands it out
 * as one lazily built, process-wide instance. Callers reach data only through instance and then
 * one of the three DAO accessors. The builder adds no migrations or other options. Room then
 * rejects queries on the main thread, so DAO calls must run on a background thread.
 */
package com.dormeza.android.countdown.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.db.converter.AlmanacBeanConverter
import com.dormeza.android.countdown.db.converter.StringConverter
import com.dormeza.android.countdown.db.converter.WuhouConverter
import com.dormeza.android.countdown.db.converter.YijiConverter
import com.dormeza.android.countdown.db.dao.AlmanacDao
import com.dormeza.android.countdown.db.dao.ScheduleDao
import com.dormeza.android.countdown.db.dao.TodayHistoryDao
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity

@Database(
    entities = [(ScheduleEntity::class), (AlmanceEntity::class), (TodayHistoryEntity::class)],
    version = 12,
    exportSchema = false
)
/**
 * These converters let list, Yiji, Wuhou and the other almanac bean fields be stored as Gson JSON strings in single
 * columns.
 */
@TypeConverters(StringConverter::class, YijiConverter::class, WuhouConverter::class, AlmanacBeanConverter::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun scheduleDao(): ScheduleDao


    abstract fun almanacDao(): AlmanacDao


    abstract fun todayHistoryDao(): TodayHistoryDao


    companion object {
        /**
         * The file name on the device; changing it makes Room open a new, empty database instead
         * of the old one.
         */
        private val DB_NAME = "users.db"

        /**
         * Volatile lets the unlocked null check see an instance that another thread has fully
         * published.
         */
        @Volatile
        private var INSTANCE: AppDataBase? = null

        val instance: AppDataBase get() {
            if (INSTANCE != null) {
                return INSTANCE as AppDataBase
            }
            // Checked again inside the lock, so two threads arriving together build one database.
            synchronized(this) {
                // Returns the instance that another thread built while this one waited for the
                // lock.
                INSTANCE?.let { return it }
                val base = Room.databaseBuilder<AppDataBase>(
                    App.context,
                    AppDataBase::class.java, DB_NAME//数据库的名称
                )
                    .build()
                // The field is set before the lock is released, so later callers take the fast
                // path without locking.
                INSTANCE = base
                return base
            }
        }
    }
}
