/*
 * Abstract base for a binding that shows a date, keeping the date icon, the date text view and the
 * PersonalDateModel variable, which a concrete subclass fills when it rebinds.
 */
package app.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.PersonalDateModel;

public abstract  class PersonalDateBinding extends ViewDataBinding {

    public final ImageView dateIcon;
    public PersonalDateModel mDateModel;
    public final TextView dateText;

    public PersonalDateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnChooseStudyDate
            , TextView textView, ImageView dateIcon, LinearLayout root, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateIcon = dateIcon;
        this.dateText = dateText;
    }

    /**
     * Implementations store the model and schedule a rebind so the date views update.
     */
    public abstract void setDateModel(@Nullable PersonalDateModel dateModel);
}
