/*
 * Abstract data-binding base for the search home screen. The constructor receives the layout's
 * buttons, radio options, lists and result frames, and exposes three of them as fields:
 * searchFrame, historyContainer and hotTagContainer. setHomeVm is the method through which a
 * subclass receives a SearchHomeVm, and SearchHomeBinding routes the BR.vm variable to it.
 */
package app.search.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.search.viewmodel.SearchHomeVm;

/**
 * 搜索首页布局容器
 */
public abstract class AbstractSearchHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout searchFrame;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final LinearLayout hotTagContainer;

    /**
     * The argument order must match what SearchHomeBinding passes from its bindings array:
     * searchFrame comes from slot 3, historyContainer from slot 2 and hotTagContainer from slot 1.
     */
    public AbstractSearchHomeBinding(Object component, View root, int localFieldCount,
                                        TextView btnCancel, CheckBox btnShowFilter,
                                        FrameLayout courseResultFrame, FrameLayout fileResultFrame,
                                        FrameLayout multiResultFrame, FrameLayout tagResultFrame,
                                        RadioButton radioAll, RadioButton radioCourse, RadioButton radioFile, RadioGroup radioGroup,
                                        RecyclerView searchHistoryList, RecyclerView hotTagList,
                                        FrameLayout searchFrame,
                                        LinearLayout historyContainer, LinearLayout hotTagContainer,
                                        TextView titleHistory, TextView titleTagHot, FrameLayout viewPage) {

        super(component, root,localFieldCount);
        this.searchFrame = searchFrame;
        this.historyContainer = historyContainer;
        this.hotTagContainer = hotTagContainer;
    }

    public abstract void setHomeVm(@Nullable SearchHomeVm vm);
}
