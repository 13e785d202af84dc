package app.college.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.base.view.ShadowLayout;
import com.evvomex.college.viewmodel.CoursePlayVm;

public abstract class CoursePlayBinding extends ViewDataBinding {
    public final TextView tvOriginalPrice;
    public final LinearLayout btnRelationBuy;
    public final TextView tvCurrentPrice;
    public CoursePlayVm viewModel;

    /**
     * Of the twelve views passed in, only the buy button layout, textView3 as the current price and
     * textView4 as the original price are kept. The rest are dropped.
     */
    public CoursePlayBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2, FrameLayout frameLayout, RadioButton radioButton, RadioGroup radioGroup, RadioButton radioButton2, RecyclerView recyclerView, ShadowLayout shadowLayout, TextView textView3, TextView textView4, WebViewYc webViewYc) {
        super(obj, view, i);
        this.btnRelationBuy = linearLayout;
        this.tvCurrentPrice = textView3;
        this.tvOriginalPrice = textView4;
    }
}
