/*
 * Edits one existing schedule entry passed in through the launching intent and sends the edited
 * fields to the view model for upload. initView copies the entry into mutable state (tag, calendar
 * mode, selected time, remind and repeat types) and fills the form. It then builds two time
 * pickers, one with hours and minutes and one date-only, and each writes the chosen date back into
 * curSelectedTime and the time row label. The whole-day switch decides which picker opens and how
 * date text is built, while isLunar is shared by both pickers. saveSchedule reads this state on
 * save, and the uiState observer shows loading, errors and, on success, opens MainActivity.
 */
package com.dormeza.android.countdown.ui.schedule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityScheduleEditBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.utils.ScheduleDataManager
import com.dormeza.android.countdown.utils.ScheduleItemType
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.SwitchOfLunar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.Calendar
import java.util.Date

class ScheduleEditActivity: BaseActivity<ScheduleViewModel, ActivityScheduleEditBinding>(), View.OnClickListener {
    /**
     * Fixed tag choices; a tag's index in this list is what the flow layout selects and what its
     * click handler reads back.
     */
    private val tagList = arrayListOf("生日", "纪念日", "满月/百日宴", "寿宴", "婚礼", "白事", "乔迁", "其他")
    private val remindItem: ScheduleUiBean by activityArgument()

    companion object {
        // Puts the entry under the extra key "remindItem", the same name as the property that
        // reads it back.
        fun start(context: Context, remindUiBean: ScheduleUiBean) {
            val intent = Intent(context, ScheduleEditActivity::class.java)
            intent.putExtra("remindItem", remindUiBean)
            context.startActivity(intent)
        }
    }

    /**
     * Calendar mode shared by both pickers: seeded from the entry in initView, flipped by either
     * switch listener, and passed to date formatting and the upload.
     */
    protected var isLunar: Boolean = false
    protected var curSelectedTime = Calendar.getInstance().time
    protected var curTag = "生日"

    /**
     * The declared 0 is stored without running the setter, so binding is not touched before the
     * view exists; later assignments also refresh the row label.
     */
    protected var curRemindItem: Int = 0
        set(value) {
            field = value
            // An unknown key gives an empty label rather than failing.
            binding.remindTypeItem.setSubLabel(ScheduleDataManager.remindTypeMap[value] ?: "")
        }

    protected var curRepeatItem: Int = 0
        set(value) {
            field = value
            binding.repeatTypeItem.setSubLabel(ScheduleDataManager.repeatTypeMap[value] ?: "")
        }

    /**
     * Created on first use with no locking, since only the observer in initVM shows or dismisses
     * it.
     */
    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.action_bar).init()
    }

    override fun initView() {
        curTag = remindItem.tag
        isLunar = remindItem.isLunar
        // Must run after isLunar is set above, because each picker reads isLunar when it is built
        // and when its layout is bound.
        initTimerPicker()

        binding.labelFlowlayout.adapter = TagListAdapter(tagList).apply {
            // Preselects the entry's saved tag; an empty tag leaves nothing selected.
            if (remindItem.tag.isNotEmpty()) setSelectedList(tagList.indexOf(remindItem.tag))
        }
        // The tag section is hidden only when countdownType is 5; curTag still holds the entry's
        // tag and is uploaded either way.
        binding.labelLayout.isVisible = remindItem.countdownType != 5
        binding.holeDaySwitch.setCanClickable(true)
        // Epoch millis of the saved solar date, used both for the time row label and to seed
        // curSelectedTime so a picker opens on the saved date.
        val solarTime = TimeUtils.parseTimeUrl(remindItem.solarDate, TimeUtils.sFormatB)
        with(binding) {
            contentEt.setText(remindItem.content)
            timeItem.setSubLabel(
                trans2RemindDateStr(
                    Date(solarTime),
                    remindItem.isRemindHoleDay,
                    remindItem.isLunar
                )
            )
            holeDaySwitch.setOpened(remindItem.isRemindHoleDay)
            curRemindItem = remindItem.remindType
            curRepeatItem = remindItem.repeatType
            // Counts trimmed characters, so "  hi " shows "2/120".
            contentNumTv.text = "${remindItem.content.trim().length}/120"
        }
        curSelectedTime = Date(solarTime)
    }

    override fun initClick() {
        with(binding) {
            contentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding.contentNumTv.text = "${s.trim().length}/120"
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Only a click changes curTag; without one the entry's own tag is kept. Returning true
            // marks the click as handled.
            labelFlowlayout.setOnTagClickListener { _, position, _ ->
                curTag = tagList[position]
                true
            }
            remindTypeItem.setOnClickListener(this@ScheduleEditActivity)
            repeatTypeItem.setOnClickListener(this@ScheduleEditActivity)
            saveItemTv.setOnClickListener(this@ScheduleEditActivity)
            cancelItemTv.setOnClickListener(this@ScheduleEditActivity)
            timeItem.setOnClickListener(this@ScheduleEditActivity)
        }
    }

    override fun initVM() {
        // Each state emission toggles the loading dialog and may carry an error message or a
        // success message.
        vm.uiState.observe(this) {
            if (it.showLoading) loadingDialog.show() else loadingDialog.dismiss()
            it.showError?.run {
                shortToast(this)
            }
            it.showSuccess?.run {
                shortToast(this)
                // Success toasts its message and then opens the home screen.
                MainActivity.start(this@ScheduleEditActivity)
            }
        }
    }

    /**
     * Built on first show; the callback maps the chosen row back to its type value, and assigning
     * curRemindItem refreshes the row label through its setter.
     */
    private val remindTypePicker by lazy {
        OptionsPickerBuilder(this) { position, _, _, _ ->
            curRemindItem = ScheduleDataManager.remindTypeList[position].type
        }.run {
            isCenterLabel(false)
            build<ScheduleItemType>().apply {
                setPicker(ScheduleDataManager.remindTypeList)
            }
        }
    }

    private fun showRemindTypePicker() {
        // Preselects the row whose type equals the current value, so reopening shows the last
        // choice rather than the first row.
        remindTypePicker.setSelectOptions(ScheduleDataManager.remindTypeList.indexOfFirst { it.type == curRemindItem })
        remindTypePicker.show()
    }

    /**
     * Same pattern as remindTypePicker, but over the repeat types and curRepeatItem.
     */
    private val repeatTypePicker by lazy {
        OptionsPickerBuilder(this) { position, _, _, _ ->
            curRepeatItem = ScheduleDataManager.repeatTypeList[position].type
        }.run {
            isCenterLabel(false)
            build<ScheduleItemType>().apply {
                setPicker(ScheduleDataManager.repeatTypeList)
            }
        }
    }

    private fun showRepeatTypePicker() {
        repeatTypePicker.setSelectOptions(ScheduleDataManager.repeatTypeList.indexOfFirst { it.type == curRepeatItem })
        repeatTypePicker.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_item_tv -> finish()
            R.id.remind_type_item -> showRemindTypePicker() // 提醒类型
            R.id.repeat_type_item -> showRepeatTypePicker() // 重复类型
            R.id.save_item_tv -> saveSchedule() // 保存
            R.id.time_item -> {
                // The whole-day switch picks the date-only picker or the one with hours and
                // minutes; each is reset to curSelectedTime first so it opens on the current
                // choice rather than the date set at build time.
                if (binding.holeDaySwitch.isOpened) {
                    holeTimePicker?.apply {
                        setDate(Calendar.getInstance().apply {
                            time = curSelectedTime
                        })
                    }
                    holeTimePicker?.show()
                } else {
                    timePicker?.apply {
                        setDate(Calendar.getInstance().apply {
                            time = curSelectedTime
                        })
                    }
                    timePicker?.show()
                }
            }
            // 日期/时间
        }
    }

    /**
     * Assigned in initTimerPicker and read by click handlers and the switch listeners, hence
     * nullable.
     */
    internal var timePicker: TimePickerView? = null
    internal var holeTimePicker: TimePickerView? = null

    /**
     * Receives the inflated custom picker layout, wires its lunar switch, shows the switch state
     * from isLunar, and hooks cancel and OK to timePicker.
     */
    private val lunarSwitchListener = CustomListener { v ->
        val lunarSwitch = v.findViewById<SwitchOfLunar>(R.id.cal_type_switch)
        lunarSwitch.setOnSwitchListener(LunarSwitchListener(this))
        val cancelTv = v.findViewById<TextView>(R.id.cancel_tv)
        val okTv = v.findViewById<TextView>(R.id.ok_tv)

        if (isLunar) {
            lunarSwitch.showLunar()
        } else {
            lunarSwitch.showSolar()
        }
        cancelTv.setOnClickListener {
            timePicker?.dismiss()
        }
        // returnData hands the current wheels to the builder callback in initTimerPicker, which
        // stores curSelectedTime and updates the time row before the dialog closes.
        okTv.setOnClickListener {
            timePicker?.returnData()
            timePicker?.dismiss()
        }
        // Each picker layout keeps its own label, which its change listener updates.
        selectedTimeTv = v.findViewById(R.id.selected_time_tv)
    }

    /**
     * Same binding as lunarSwitchListener, but its switch, cancel and OK act on holeTimePicker.
     */
    private val holeLunarSwitchListener = CustomListener { v ->
        val lunarSwitch = v.findViewById<SwitchOfLunar>(R.id.cal_type_switch)
        lunarSwitch.setOnSwitchListener(HoleLunarSwitchListener(this))
        if (isLunar) {
            lunarSwitch.showLunar()
        } else {
            lunarSwitch.showSolar()
        }
        val cancelTv = v.findViewById<TextView>(R.id.cancel_tv)
        val okTv = v.findViewById<TextView>(R.id.ok_tv)

        cancelTv.setOnClickListener {
            holeTimePicker?.dismiss()
        }
        okTv.setOnClickListener {
            holeTimePicker?.returnData()
            holeTimePicker?.dismiss()
        }
        holeSelectedTimeTv = v.findViewById(R.id.selected_time_tv)
    }

    private fun initTimerPicker() {
        // Runs when the picker reports a selection: stores the date and rebuilds the row label
        // with the current switch and calendar mode.
        timePicker = TimePickerBuilder(this) { date, _ ->
            curSelectedTime = date
            binding.timeItem.setSubLabel(operateSelectTime(date))
        }.run {
            // Starts on today; onClick overwrites this with curSelectedTime before every show.
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance().apply {
                set(1900, Calendar.JANUARY, 1)
            }
            val endDate = Calendar.getInstance().apply {
                set(2100, Calendar.DECEMBER, 31)
            }
            // Wheels are limited to 1 January 1900 through 31 December 2100.
            setRangDate(startDate, endDate)
            setLunarCalendar(isLunar) // 农历显示
            setOutSideCancelable(false)
            setLayoutRes(R.layout.lunar_pickerview_layout, lunarSwitchListener)
            // Updates the label inside the picker while the wheels scroll, before OK is pressed.
            setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date) {
                    selectedTimeTv?.text = operateSelectTime(date)
                }
            })
            // Flags follow the library's year, month, day, hour, minute, second order, so this
            // picker goes down to minutes with no seconds.
            setType(booleanArrayOf(true, true, true, true, true, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
            build()
        }

        // Same settings as timePicker apart from its layout listener, its live label and date-only
        // wheels; both write the same curSelectedTime.
        holeTimePicker = TimePickerBuilder(this) { date, _ ->
            curSelectedTime = date
            binding.timeItem.setSubLabel(operateSelectTime(date))
        }.run {
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance().apply {
                set(1900, Calendar.JANUARY, 1)
            }
            val endDate = Calendar.getInstance().apply {
                set(2100, Calendar.DECEMBER, 31)
            }
            setRangDate(startDate, endDate)
            setLunarCalendar(isLunar) // 农历显示
            setOutSideCancelable(false)
            setLayoutRes(R.layout.lunar_pickerview_layout, holeLunarSwitchListener)
            setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date) {
                    holeSelectedTimeTv?.text = operateSelectTime(date)
                }
            })
            // Year, month and day only, for whole-day entries.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
            build()
        }
    }

    /**
     * Labels inside each picker's layout, set when that layout is bound and null before then.
     */
    private var selectedTimeTv: TextView? = null
    private var holeSelectedTimeTv: TextView? = null

    override fun start() {
    }

    /**
     * Result depends on the switch state and isLunar at call time, so the same date can give
     * different text after either changes.
     */
    private fun operateSelectTime(date: Date): String {
        return trans2RemindDateStr(date, binding.holeDaySwitch.isOpened, isLunar)
    }

    /**
     * Switching in the minute picker updates the shared isLunar but redraws only timePicker's
     * wheels.
     */
    protected class LunarSwitchListener(val activity: ScheduleEditActivity) :
        SwitchOfLunar.OnSwitchListener {
        override fun onSwitch(lunarSelected: Boolean) {
            activity.isLunar = lunarSelected
            activity.timePicker?.setLunarCalendar(lunarSelected)
        }
    }

    /**
     * Counterpart for the date-only picker, redrawing only holeTimePicker.
     */
    protected class HoleLunarSwitchListener(val activity: ScheduleEditActivity) :
        SwitchOfLunar.OnSwitchListener {
        override fun onSwitch(lunarSelected: Boolean) {
            activity.isLunar = lunarSelected
            activity.holeTimePicker?.setLunarCalendar(lunarSelected)
        }
    }

    private fun saveSchedule() {
        val content = binding.contentEt.text.toString()
        // Date text is built with the current switch and calendar mode, not the entry's saved
        // ones.
        val remindDate = operateSelectTime(curSelectedTime)
        val remindTimeType =
            if (binding.holeDaySwitch.isOpened) 1 else 2
        // Formatted from the epoch millis of the current selection.
        val solarDate = TimeUtils.timeFormat(curSelectedTime.time)
        // Only zero-length text stops the save; a toast is shown and nothing is sent to the view
        // model.
        if (content.isEmpty()) {
            shortToast("内容不能为空")
            return
        }
        val solarTime = TimeUtils.parseTimeUrl(remindItem.solarDate, "yyyy-MM-dd HH:mm")
        if (remindItem.remindTimeType == 1) {
            // 设置当天的早上八点时间
            val calendar = Calendar.getInstance()
            calendar.time = Date(solarTime)
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            calendar.set(Calendar.MINUTE, 0)
            calendar.time.time
        } else {
            // 设置原生的时间
            solarTime
        }

        // Edited values come from current screen state; id, type, identifer and hasSync pass
        // through unchanged from the original entry.
        vm.uploadSchedule(
            remindItem.id,
            content,
            remindDate,
            remindTimeType,
            curRemindItem,
            curRepeatItem,
            solarDate,
            remindItem.type,
            isLunar,
            remindItem.identifer,
            remindItem.hasSync,
            curTag
        )
    }

    /**
     * Inner so it can use the activity's layoutInflater; a null tag is shown as empty text.
     */
    private inner class TagListAdapter(list: ArrayList<String>) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val tv = layoutInflater.inflate(
                R.layout.item_schedule_tag,
                parent,
                false
            ) as TextView
            tv.text = t ?: ""
            return tv
        }
    }

}
