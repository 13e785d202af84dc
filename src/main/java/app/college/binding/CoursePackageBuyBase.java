/*
 * Abstract binding base for the course package purchase screen: keeps the title text view, drops
 * the web view argument, holds a view model field and requires subclasses to implement
 * setViewModel.
 */
package app.college.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.college.viewmodel.CoursePackageBuyVm;

public abstract class CoursePackageBuyBase extends ViewDataBinding {
    public final TextView title;
    public CoursePackageBuyVm viewModel;

    public abstract void setViewModel(CoursePackageBuyVm coursePackageBuyVm);

    public CoursePackageBuyBase(Object obj, View view, int i, TextView textView, WebViewYc webViewYc) {
        super(obj, view, i);
        this.title = textView;
    }
}
