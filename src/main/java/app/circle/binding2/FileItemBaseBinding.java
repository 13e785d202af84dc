/*
 * Abstract binding base for a file row that keeps only its container frame. The file type view and
 * the count, name and size texts are passed in but not stored.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View fileTypeImage,TextView tvFileCount,  TextView tvFileName,TextView tvFileSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
