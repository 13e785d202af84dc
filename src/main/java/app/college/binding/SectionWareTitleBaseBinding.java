/*
 * Abstract base storing the title TextView and the SectionWare for section title rows; the
 * subclass passes the title view in from its bindings array.
 */
package app.college.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.SectionWare;

public abstract class SectionWareTitleBaseBinding extends ViewDataBinding {
  public SectionWareTitleBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
  }

  public final TextView title;

  public SectionWare sectionWare;
}
