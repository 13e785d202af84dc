/*
 * Abstract data-binding base holding the SectionWare a subclass displays; its constructor only
 * forwards the component, root view and field count.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.SectionWare;

public abstract class SectionWareBaseBinding extends ViewDataBinding {
  public SectionWareBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public SectionWare sectionWare;
}
