// Stand-in for Android-PickerView's OptionsPickerView: a one-list options picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Cancel / confirm bar over one wheel of items (an IPickerViewData item shows
 * getPickerViewText(), others toString()). Confirm gives the wheel's index to the
 * OnOptionsSelectListener, with 0 for options2 and options3.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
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
        wheel = new WheelView(context);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setAlphaGradient(options.isAlphaGradient);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(panel);
    }

    public void setPicker(List<T> options1Items) {
        items = options1Items;
        wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
    }

    /** Moves the wheel to this index (clamped, so -1 gives the first item). */
    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    /** Gives the selected index to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0,
                    getContentView());
        }
    }
}
