// Stand-in for Android-PickerView's TimePickerView: a solar / lunar date-time picker.
package com.bigkoo.pickerview.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * With a custom layout (setLayoutRes) the wheels are the WheelViews of that layout whose ids are
 * named year, month, day, hour, min and second (any may be missing); its buttons are the
 * caller's, wired in the CustomListener, which runs once here with the layout's root. Without one
 * a default panel is built: cancel / confirm bar over six wheels in a row. The reported date is
 * always solar.
 */
public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        View content;
        Map<String, WheelView> found = new HashMap<>();
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(content);
            collectWheels(content, found);
        } else {
            content = buildDefaultLayout(found);
            contentContainer.addView(content);
        }
        wheelTime = new WheelTime(found.get("year"), found.get("month"), found.get("day"),
                found.get("hour"), found.get("min"), found.get("second"));
        wheelTime.setType(options.type);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setTextColorOut(options.textColorOut);
        wheelTime.setAlphaGradient(options.isAlphaGradient);
        wheelTime.setLunar(options.isLunarCalendar);
        wheelTime.setRange(options.startDate, options.endDate);
        wheelTime.setDate(options.date != null ? options.date : Calendar.getInstance());
        wheelTime.setChangeListener(new WheelTime.ChangeListener() {
            @Override
            public void onChanged() {
                notifyChanged();
            }
        });
        if (options.layoutRes != 0 && options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private View buildDefaultLayout(Map<String, WheelView> found) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(createTopBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        }));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = {"year", "month", "day", "hour", "min", "second"};
        for (String name : names) {
            WheelView wv = new WheelView(context);
            row.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    name.equals("year") ? 1.4f : 1f));
            found.put(name, wv);
        }
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    /** Every WheelView under v, by the entry name of its id. */
    private static void collectWheels(View v, Map<String, WheelView> out) {
        if (v instanceof WheelView && v.getId() != View.NO_ID) {
            try {
                String name = v.getResources().getResourceEntryName(v.getId());
                if (!out.containsKey(name)) out.put(name, (WheelView) v);
            } catch (Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    private void notifyChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(wheelTime.getCalendar().getTime());
        }
    }

    /** Moves the wheels to this date (clamped into the range). */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        if (date != null) wheelTime.setDate(date);
    }

    /** Switches the wheels between lunar and solar, staying on the same day. */
    public void setLunarCalendar(boolean lunar) {
        mPickerOptions.isLunarCalendar = lunar;
        wheelTime.setLunar(lunar);
        notifyChanged();
    }

    /** Reads the wheels and gives their solar date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getCalendar().getTime(),
                    getContentView());
        }
    }

    @Override
    protected void onShow() {
        notifyChanged();
    }
}
