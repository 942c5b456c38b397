/*
 * Keeps a list of Reminder objects stored as one JSON string in a CountdownPreference property,
 * and keeps the device calendar in step through LocalCalenderUtil. Each method first loads the
 * whole list from the string; an empty string gives an empty list. It then changes the list in
 * memory and writes the whole list back as JSON. Removals match on identifer and delete the
 * calendar event when localEventId is set. uploadReminder only replaces an entry that is already
 * stored.
 */
package com.dormeza.android.countdown.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.orhanobut.logger.Logger

object ScheduleUploadUtil {
    const val TAG = "UploadUtil"
    /**
     * JSON array of the stored reminders; an empty string means nothing has been saved yet.
     */
    var reminderReminderList by CountdownPreference("local_record_reminder", "")
    private var isLogin by CountdownPreference("is_login", false)


    /**
     * Appends a single reminder with no check on identifer, so saving the same reminder twice
     * stores two entries. Unlike the list overload, it does not touch the calendar.
     */
    fun saveRecordBeanToLocal(
        reminder: Reminder
    ) {
        val reminderList =
            if (reminderReminderList.isEmpty())
                arrayListOf()
            else
                Gson().fromJson<ArrayList<Reminder>>(
                    reminderReminderList,
                    object : TypeToken<ArrayList<Reminder>>(){}.type
                )
        reminderList.add(reminder)
        Logger.d(reminderList)
        reminderReminderList = Gson().toJson(reminderList)
    }

    fun saveRecordBeanToLocal(
        reminderList: List<Reminder>
    ) {
        val localReminderList =
            if (reminderReminderList.isEmpty())
                arrayListOf()
            else
                Gson().fromJson<ArrayList<Reminder>>(
                    reminderReminderList,
                    object : TypeToken<ArrayList<Reminder>>(){}.type
                )
        // Runs before the reminders are appended and serialized, so any fields this call sets on
        // them are included in the JSON that is saved.
        LocalCalenderUtil.refreshOrInsertLocalCalReminder(reminderList)
        localReminderList.addAll(reminderList)
        Logger.d(localReminderList)
        reminderReminderList = Gson().toJson(localReminderList)
    }

    /**
     * Removes every stored entry whose identifer matches, not just the first. For example, stored
     * [A, B, A] with A passed in leaves [B]. The calendar ids deleted come from the stored copies,
     * not from the argument.
     */
    fun clearReminder(
        localReminder: Reminder
    ) {
        val reminderList =
            if (reminderReminderList.isEmpty())
                arrayListOf()
            else
                Gson().fromJson<ArrayList<Reminder>>(
                    reminderReminderList,
                    object : TypeToken<ArrayList<Reminder>>(){}.type
                )
        Logger.d("清除前上传的日程数量${reminderList.size}")
        // Returns without writing, so the stored string stays as it was.
        if (reminderList.isEmpty()) return
        // Removes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        val iterator = reminderList.iterator()
        while (iterator.hasNext()) {
            val remoteReminder = iterator.next()
            if (remoteReminder.identifer == localReminder.identifer){
                remoteReminder.localEventId?.let { id ->
                    LocalCalenderUtil.delete(id)
                }
                iterator.remove()
            }
        }
        val nowLocalListStr = Gson().toJson(reminderList)
        Logger.d("当前为上传的日程数量${reminderList.size}")
        reminderReminderList = nowLocalListStr
    }

    /**
     * Each call reloads and rewrites the whole string, so n reminders cost n full parse and write
     * cycles.
     */
    fun clearReminder(reminderList: List<Reminder>) {
        for (reminder in reminderList) {
            clearReminder(reminder)
        }
    }

    /**
     * With no early return, an empty store is rewritten as "[]". getReminderList still reads that
     * back as an empty list.
     */
    fun clearReminder(identifier: String) {
        val reminderList = getReminderList()
        Logger.d("清除前上传的日程数量${reminderList.size}")
        val iterator = reminderList.iterator()
        while (iterator.hasNext()) {
            val localReminder = iterator.next()
            if (localReminder.identifer == identifier){
                localReminder.localEventId?.let { id ->
                    LocalCalenderUtil.delete(id)
                }
                iterator.remove()
            }
        }
        val nowLocalListStr = Gson().toJson(reminderList)
        Logger.d("当前为上传的日程数量${reminderList.size}")
        reminderReminderList = nowLocalListStr
    }

    /**
     * Returns a newly parsed list on each call, so changes to it are not saved until the JSON is
     * written back.
     */
    fun getReminderList(): ArrayList<Reminder> {
        return if (reminderReminderList.isEmpty())
                arrayListOf()
            else
                Gson().fromJson<ArrayList<Reminder>>(
                    reminderReminderList,
                    object : TypeToken<ArrayList<Reminder>>(){}.type
                )
    }

    /**
     * Returns false and saves nothing if no stored entry has this identifer. The calendar call
     * still runs, so with stored [X] and Y uploaded, the calendar changes and false is returned.
     */
    fun uploadReminder(reminder: Reminder): Boolean {
        val reminderList = getReminderList()
        // first stored reminder with the same identifier, or -1
        val index = reminderList.indexOfFirst { it.identifer == reminder.identifer }
        // Runs before the index check, so the replaced entry is saved with the new localEventId.
        reminder.localEventId = LocalCalenderUtil.uploadOrInsert(reminder)
        return if (index != -1){
            reminderList[index] = reminder
            reminderReminderList = Gson().toJson(reminderList)
            true
        } else {
            false
        }
    }
}
