/*
 * Abstract data-binding base that holds the Chapter a generated subclass shows; its constructor
 * only forwards the binding component, root view and observed-field count.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Chapter;

public abstract class ChapterBaseBinding extends ViewDataBinding {
  public ChapterBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public Chapter chapter;
}
