/*
 * Abstract data-binding base that stores the Chapter read by its subclass; the constructor
 * forwards the component, root and observed-field count to ViewDataBinding.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.college.Chapter;

public abstract class ChapterListBaseBinding extends ViewDataBinding {
  public ChapterListBaseBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView courseRecycler) {
    super(bindingComponent, root, localFieldCount);
  }

  public Chapter chapter;
}
