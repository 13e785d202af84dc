/*
 * A RadioGroup that mirrors its selection as an Integer value taken from its BindingRadioButton
 * children, and that can also be driven the other way by setting that value. Each constructor
 * registers onCheckedChanged, which turns the checked id into that button's value and passes it to
 * setCheckedValue. setCheckedValue stores the value, moves the checked button to match it, and
 * then calls the listener. The value is stored before the group is changed, so the callback fired
 * by that change sees an equal value and returns early, and the listener runs once per real
 * change.
 */
package com.evvomex.base.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.NullableUtils;

public class BindingRadioGroup extends RadioGroup {

    public Integer checkedValue;
    public CheckedValueListener listener;

    public BindingRadioGroup(Context context) {
        super(context);
        initListener();
    }

    public BindingRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    @SensorsDataInstrumented
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        Integer checkedValue = null;
        // Clearing the group reports an id of -1, which maps to a null value; a positive id is
        // taken to belong to a BindingRadioButton.
        if (checkedId > 0) {
            BindingRadioButton selectedView = findViewById(checkedId);
            if (selectedView.isChecked()) {
                checkedValue = selectedView.getValue();
            }
            setCheckedValue(checkedValue);
        } else {
            setCheckedValue(null);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    public void initListener() {
        setOnCheckedChangeListener(this::onCheckedChanged);
    }

    public Integer getCheckedValue() {
        return checkedValue;
    }

    public void setCheckedValue(Integer checkedValue) {
        // 如果当前 checkedValue 就等于 oldCheckedValue 则不处理
        if (NullableUtils.equalsNullable(this.checkedValue, checkedValue)) {
            return;
        }
        this.checkedValue = checkedValue;

        if (checkedValue == null) {
            clearCheck();
        } else {
            // When nothing is checked, the id is -1 and findViewById returns null, which forces
            // the scan below.
            BindingRadioButton bindingRadioButton = findViewById(getCheckedRadioButtonId());
            // 当checkedValue确实与选中项不一致时，进行修正
            if (bindingRadioButton == null
                    || !NullableUtils.equalsNullable(checkedValue, bindingRadioButton.getValue())) {
                // Only direct children are scanned. If several children share the value, the last
                // one checked stays checked. If none match, the stored value changes but the
                // checked button stays as it was.
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if (view instanceof BindingRadioButton) {
                        BindingRadioButton btn = (BindingRadioButton) view;
                        Integer value = btn.getValue();
                        if (NullableUtils.equalsNullable(checkedValue, value)) {
                            btn.setChecked(true);
                        }
                    }
                }
            }
        }

        if (listener != null) {
            listener.onCheckedValueChanged();
        }
    }

    public void setListener(CheckedValueListener listener) {
        this.listener = listener;
    }

    public interface CheckedValueListener {

        void onCheckedValueChanged();
    }
}
