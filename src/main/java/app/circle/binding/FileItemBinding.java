/*
 * Abstract binding base for a file row; it keeps the user-name and file-name text views and a
 * public file field that the concrete binding sets in its setter and reads when rebinding.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.File;

public abstract class FileItemBinding extends ViewDataBinding {

    public final TextView userNameView;
    public final TextView fileNameView;

    public File file;

    public FileItemBinding(Object bindingComponent, View root, int localFieldCount, TextView userNameView, TextView fileNameView) {
        super(bindingComponent, root, localFieldCount);
        this.userNameView = userNameView;
        this.fileNameView = fileNameView;
    }
}
