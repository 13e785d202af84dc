/*
 * Abstract base for college home bindings that keeps the root LinearLayout as container and a
 * CollegeHomeVm; subclasses define how setVm stores the vm and schedules rebinding.
 */
package app.college.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.college.viewmodel.CollegeHomeVm;

public abstract class CollegeHomeBaseBinding2 extends ViewDataBinding {
  public CollegeHomeBaseBinding2(Object bindingComponent, View root, int localFieldCount,
      LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  public final LinearLayout container;

  public CollegeHomeVm vm;

  public abstract void setVm(CollegeHomeVm vm);
}
