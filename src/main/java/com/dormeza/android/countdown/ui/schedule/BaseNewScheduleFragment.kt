/*
 * Shared form logic for creating a schedule entry. It holds the chosen date and time, reminder and
 * repeat items, tag and lunar flag, and renders each into the FragmentDayBinding rows. Two time
 * pickers share a custom lunar layout: the whole-day switch decides which one opens and how
 * trans2RemindDateStr formats the chosen date. Tag clicks fill in default reminder and repeat
 * items only until the user picks those items. Subclasses implement saveScheduleDay, and initVM
 * turns the view model's uiState into a loading dialog, a toast, or closing the activity on
 * success.
 */
package com.dormeza.android.countdown.ui.schedule

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lh.base.BaseFragment
import com.lh.compat.LoadingDialog
import com.lh.compat.SwitchView
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentDayBinding
import com.dormeza.android.countdown.utils.ScheduleDataManager
import com.dormeza.android.countdown.utils.ScheduleItemType
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.SwitchOfLunar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Date
import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.utils.TimeUtils

/**
 * Lunar mode gives LunarUtils' lunar date text, with the time in TimeUtils.sFormatHm appended only
 * when not whole-day. Solar mode uses sFormatI for whole-day and TimeUtils' default format
 * otherwise.
 */
fun trans2RemindDateStr(date: Date, isHoleDay:Boolean,isLunar:Boolean): String {
    // Joda's LocalDate(long) takes the millis in the default time zone, so the year, month and day
    // match the device's local date.
    val localDate = LocalDate(date.time)
    return if (isLunar) {
        LunarUtils().getTranslateLunarString(localDate.year,localDate.monthOfYear,localDate.dayOfMonth) + if(isHoleDay) "" else{ TimeUtils.timeFormat(date.time, TimeUtils.sFormatHm)}
    } else {
        if (isHoleDay) TimeUtils.timeFormat(date.time, TimeUtils.sFormatI) else TimeUtils.timeFormat(date.time)
    }
}

open class BaseNewScheduleFragment<VM : ScheduleViewModel, VB : FragmentDayBinding>(localDate: LocalDate) :
    BaseFragment<ScheduleViewModel, FragmentDayBinding>(),
    View.OnClickListener {

    /**
     * NONE is enough here because the dialog is only touched from the uiState observer on the main
     * thread.
     */
    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(requireContext())
    }



    /**
     * The setter refreshes the row label on each assignment. The initial value is set without the
     * setter, which is why initView assigns it again.
     */
    protected var curRemindItem: ScheduleItemType =
        ScheduleDataManager.remindTypeList[0]
        set(value) {
            field = value
            binding.remindTypeItem.setSubLabel(value.title)
        }

    protected var curRepeatItem: ScheduleItemType =
        ScheduleDataManager.repeatTypeList[0]
        set(value) {
            field = value
            binding.repeatTypeTv.setSubLabel(value.title)
        }


    /**
     * Positions matter: the click handler gives index 0 and 1 yearly defaults, and every other
     * index gets no reminder and no repeat.
     */
    private val tagList = arrayListOf<String>(
        "生日",
        "纪念日",
        "满月/百日宴",
        "寿宴",
        "婚礼",
        "白事",
        "乔迁",
        "其他"
    )

    /**
     * Stays empty until a tag is clicked, and is passed as-is when saving.
     */
    protected var curTag = ""

    /**
     * Replaced in init with the argument date; holds the last committed picker value after that.
     */
    protected var curSelectedTime = Calendar.getInstance().time

    private var selectedTimeTv: TextView? = null
    private var holeSelectedTimeTv: TextView? = null

    internal var timePicker: TimePickerView? = null

    internal var holeTimePicker: TimePickerView? = null

    /**
     * Set only by the option pickers and never reset. After the user picks an item, tag clicks no
     * longer override it.
     */
    private var hasSelectedRemindItem = false
    private var hasSelectedRepeatItem = false

    private val remindTypePicker by lazy {
        // options1 indexes the same list handed to setPicker below, so it maps straight to the
        // chosen item.
        OptionsPickerBuilder(context) { options1, options2, options3, v ->
            curRemindItem = ScheduleDataManager.remindTypeList[options1]
            hasSelectedRemindItem = true
        }.run {
            isCenterLabel(false)
            build<ScheduleItemType>()
        }.apply {
            setPicker(ScheduleDataManager.remindTypeList)
        }
    }

    private val repeatTypePicker by lazy {
        OptionsPickerBuilder(context) { options1, options2, options3, v ->
            curRepeatItem = ScheduleDataManager.repeatTypeList[options1]
            hasSelectedRepeatItem = true
        }.run {
            isCenterLabel(false)
            build<ScheduleItemType>()
        }.apply {
            setPicker(ScheduleDataManager.repeatTypeList)
        }
    }

    protected var isLunar = false


    /**
     * Reads the whole-day switch from binding, so it can only be called once the view exists.
     */
    protected fun operateSelectTime(date: Date): String {
        return trans2RemindDateStr(date, binding.holeDaySwitch.isOpened, isLunar)
    }

    /**
     * Subclasses can override this to start with the whole-day switch off. The default is
     * whole-day.
     */
    open fun getSwitchOfHoleDay() = true

    init {
        val calendar = Calendar.getInstance()
        // Joda months start at 1 and Calendar months at 0: 2024-03-15 becomes set(2024, 2, 15).
        // The time of day stays at the moment the fragment was built.
        calendar.set(localDate.year, localDate.monthOfYear - 1, localDate.dayOfMonth)
        curSelectedTime = calendar.time
    }

    override fun initView() {
        // Pickers are built first so the time row works as soon as clicks are wired.
        initTimerPicker()
        binding.holeDaySwitch.setOpened(getSwitchOfHoleDay())
        binding.timeItem.setSubLabel(operateSelectTime(curSelectedTime))
        // Reassigning runs the setters so both row labels show the default titles.
        curRemindItem =
            ScheduleDataManager.remindTypeList[0]

        curRepeatItem =
            ScheduleDataManager.repeatTypeList[0]

        binding.labelFlowlayout.adapter = object : TagAdapter<String>(tagList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                return (layoutInflater.inflate(
                    R.layout.item_schedule_tag,
                    parent,
                    false
                ) as TextView).apply {
                    text = t ?: ""
                }
            }
        }

        binding.contentEt.setText("")
        // The counter starts at zero to match the cleared text.
        binding.contentNumTv.text = "0/120"
    }

    override fun initClick() {
        binding.saveScheduleDay.setOnClickListener(this)
        binding.remindTypeItem.setOnClickListener(this)
        binding.repeatTypeTv.setOnClickListener(this)
        binding.timeItem.setOnClickListener(this)

        binding.holeDaySwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                // The new state is applied before reformatting, so operateSelectTime reads the
                // switched isOpened value.
                view?.toggleSwitch(true)
                binding.timeItem.setSubLabel(operateSelectTime(curSelectedTime))
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.toggleSwitch(false)
                binding.timeItem.setSubLabel(operateSelectTime(curSelectedTime))
            }

        })

        binding.labelFlowlayout.setOnTagClickListener { view, position, parent ->
            curTag = tagList[position]

            // The first two tags default to a reminder the day before and a yearly repeat,
            // unless the user already picked these items
            if (position == 0 || position == 1) {
                if (!hasSelectedRemindItem) {
                    curRemindItem = ScheduleDataManager.remindTypeOfPreDay
                }
                if (!hasSelectedRepeatItem) {
                    curRepeatItem = ScheduleDataManager.repeatTypeOfEveryYear
                }
            } else {
                if (!hasSelectedRemindItem) {
                    curRemindItem = ScheduleDataManager.remindTypeOfNoRemind
                }
                if (!hasSelectedRepeatItem) {
                    curRepeatItem = ScheduleDataManager.repeatTypeOfNoRepeat
                }
            }

            // Returning true reports the click as handled to the flow layout.
            true
        }

        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts trimmed text, e.g. "  ab " shows 2/120. The 120 is only displayed;
                // nothing here limits the input.
                binding.contentNumTv.text = "${s.trim().length}/120"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initVM() {

        // Loading, error and success are handled independently, so one state can both toast an
        // error and hide the dialog.
        vm.uiState.observe(this) {
            if (it.showLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }

            it.showError?.apply {
                shortToast(this)
            }

            it.showSuccess?.apply {
                shortToast("创建成功")
                // On success the host activity closes, which ends both pages of the add-schedule
                // screen.
                activity?.finish()
            }
        }

    }

    override fun lazyLoadData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.remind_type_item -> {
                showRemindTypePicker()
            }
            R.id.repeat_type_tv -> {
                showRepeatTypePicker()
            }
            R.id.save_schedule_day -> {
                saveScheduleDay()
            }
            R.id.time_item -> {
                // The switch picks the picker: date-only when whole-day, date plus time otherwise.
                // Each is seeded with curSelectedTime so it opens on the current value.
                if (binding.holeDaySwitch.isOpened) {
                    holeTimePicker?.run {
                        val calendar = Calendar.getInstance()
                        calendar.time = curSelectedTime
                        setDate(calendar)

                    }

                    holeTimePicker?.show()

                } else {
                    timePicker?.run {
                        val calendar = Calendar.getInstance()
                        calendar.time = curSelectedTime
                        setDate(calendar)
                    }
                    timePicker?.show()

                }
            }
        }
    }

    /**
     * Empty by default; a subclass supplies the validation and the call to the view model.
     */
    protected open fun saveScheduleDay() {

    }

    private fun showRemindTypePicker() {
        remindTypePicker.show()
    }

    private fun showRepeatTypePicker() {
        repeatTypePicker.show()
    }

    /**
     * Both pickers inflate the same layout, each keeping its own label (selectedTimeTv,
     * holeSelectedTimeTv). The two listeners differ only in which picker they drive.
     */
    private val lunarSwitchListener = CustomListener { v ->
        v.findViewById<SwitchOfLunar>(R.id.cal_type_switch).setOnSwitchListener(object :
            SwitchOfLunar.OnSwitchListener {
            override fun onSwitch(isLuna: Boolean) {
                // isLunar is shared by both pickers and the label format. It changes every
                // formatted date, but only this picker's wheels switch to lunar.
                isLunar = isLuna
                timePicker?.setLunarCalendar(isLuna)
            }
        })

        v.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            timePicker?.dismiss()
        }

        v.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            // returnData fires the builder's select callback, which commits the date to
            // curSelectedTime and the row label; Cancel commits nothing.
            timePicker?.returnData()
            timePicker?.dismiss()
        }

        // Kept for the live preview set in setTimeSelectChangeListener below.
        selectedTimeTv = v.findViewById<TextView>(R.id.selected_time_tv)

    }

    private val holeLunarSwitchListener = CustomListener { v ->
        v.findViewById<SwitchOfLunar>(R.id.cal_type_switch).setOnSwitchListener(object :
            SwitchOfLunar.OnSwitchListener {
            override fun onSwitch(isLuna: Boolean) {
                // Same as the timed picker's switch but drives holeTimePicker.
                isLunar = isLuna
                holeTimePicker?.setLunarCalendar(isLuna)
            }
        })

        v.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            holeTimePicker?.dismiss()
        }

        v.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            holeTimePicker?.returnData()
            holeTimePicker?.dismiss()
        }

        // Holds the preview label of the date-only picker.
        holeSelectedTimeTv = v.findViewById<TextView>(R.id.selected_time_tv)

    }


    private fun initTimerPicker() {
        // The select callback commits the chosen date and refreshes the row label.
        timePicker = TimePickerBuilder(context) { date, v ->
            curSelectedTime = date
            binding.timeItem.setSubLabel(operateSelectTime(date))
        }.run {
            // Starting value only; onClick seeds curSelectedTime before each show.
            setDate(Calendar.getInstance())

            val startTime = Calendar.getInstance()
            startTime.set(1900, Calendar.JANUARY, 1)

            val endTime = Calendar.getInstance()
            endTime.set(2100, Calendar.DECEMBER, 31)

            // Wheels are limited to 1900-01-01 through 2100-12-31.
            setRangDate(startTime, endTime)

            // isLunar is read at build time, so the picker starts in whatever mode the flag holds
            // then.
            setLunarCalendar(isLunar)

            // Taps outside don't dismiss; only the custom Cancel and OK buttons close the picker.
            setOutSideCancelable(false)

            setLayoutRes(
                R.layout.lunar_pickerview_layout,
                lunarSwitchListener
            )

            // Updates only the preview text while scrolling; nothing is committed until OK.
            setTimeSelectChangeListener {
                selectedTimeTv?.text = operateSelectTime(it)
            }

            // Flags are year, month, day, hour, minute, second, so this picker shows five wheels
            // without seconds.
            setType(booleanArrayOf(true, true, true, true, true, false))

            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
            build()
        }

        // Date-only picker used when the whole-day switch is on
        holeTimePicker = TimePickerBuilder(context) { date, v ->
            curSelectedTime = date
            binding.timeItem.setSubLabel(operateSelectTime(date))
        }.run {
            setDate(Calendar.getInstance())

            val startTime = Calendar.getInstance()
            startTime.set(1900, Calendar.JANUARY, 1)

            val endTime = Calendar.getInstance()
            endTime.set(2100, Calendar.DECEMBER, 31)

            setRangDate(startTime, endTime)

            setLunarCalendar(isLunar)

            setOutSideCancelable(false)

            setLayoutRes(
                R.layout.lunar_pickerview_layout,
                holeLunarSwitchListener
            )

            setTimeSelectChangeListener {
                holeSelectedTimeTv?.text = operateSelectTime(it)
            }

            // Year, month and day only, so a whole-day pick keeps no meaningful time.
            setType(booleanArrayOf(true, true, true, false, false, false))

            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
            build()
        }
    }

    /**
     * Sets layout weights on the picker's wheels. The first child gets yearWeight and every later
     * child gets weight: (v, 1.5f, 1f) on five wheels gives 1.5 for the year and 1 for the others.
     * Each child must use LinearLayout.LayoutParams or the casts fail.
     */
    fun setTimePickerChildWeight(
        v: View,
        yearWeight: Float,
        weight: Float,
    ) {
        val views = v.findViewById<ViewGroup>(R.id.timepicker)
        var view = views.getChildAt(0)

        var params =
            view.layoutParams as LinearLayout.LayoutParams
        params.weight = yearWeight
        view.layoutParams = params
        var len = views.childCount
        // Starts at 1 because the year wheel at index 0 was handled above.
        for (i in 1 until len) {
            view = views.getChildAt(i)
            params = view.layoutParams as LinearLayout.LayoutParams
            params.weight = weight
            view.layoutParams = params
        }
    }
}
