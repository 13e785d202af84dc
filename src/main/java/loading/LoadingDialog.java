/*
 * Centred loading dialog built from the base loading layout and theme; touches outside it do not
 * dismiss it.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.evvomex.base.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.loading);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setCanceledOnTouchOutside(false);
    }
}
