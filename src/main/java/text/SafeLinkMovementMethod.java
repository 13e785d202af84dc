/*
 * Link movement method that swallows drag events while the static enabled flag is false, so moves
 * neither scroll nor select text, while taps still reach link handling. getInstance lazily creates
 * one shared instance.
 */
package text;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    public static boolean enabled;
    public static SafeLinkMovementMethod instance;

    static {
        new NoCopySpan.Concrete();
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView text, Spannable buffer,
                                MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_MOVE) {
            // 未开启时拦截 MOVE 事件
            if (!enabled) {
                return true;
            }
        }
        return super.onTouchEvent(text, buffer, event);
    }
}
