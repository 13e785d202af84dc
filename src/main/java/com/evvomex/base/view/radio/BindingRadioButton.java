/*
 * A radio button that carries a nullable Integer value for BindingRadioGroup to read, and whose
 * toggle lets a second tap on the checked button clear its group so that no option stays selected.
 */
package com.evvomex.base.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 可绑定单选控件
 */
public class BindingRadioButton extends AppCompatRadioButton {

    /**
     * BindingRadioGroup reads this value when the button becomes checked; it may be null.
     */
    public Integer value;

    public BindingRadioButton(Context context) {
        super(context);
    }

    public BindingRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindingRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * 使控件可反选：再次点击已选中的选项时，清除所在 RadioGroup 的选中状态
     */
    @Override
    public void toggle() {
        // If the button is already checked but its parent is not a RadioGroup, the tap does
        // nothing and the button stays checked.
        if (isChecked()) {
            if (getParent() instanceof RadioGroup) {
                // 清除 RadioGroup 的选中，使其可以全部取消选中
                ((RadioGroup) getParent()).clearCheck();
            }
        } else {
            setChecked(true);
        }
    }
}
