/*
 * Dialog that shows its content inside a Material bottom sheet in a full-screen window and
 * forwards touches on the outside area to the owning activity. setContentView wraps the content
 * through createContentContainer, which lazily inflates the sheet layout via ensureContainer and
 * wires up the BottomSheetBehavior. The cancelable flag controls whether the sheet can be hidden
 * and whether the dismiss accessibility action is offered. A sheet that reaches STATE_HIDDEN
 * cancels the dialog. onCreate widens the window and makes it non-modal so outside touches can
 * pass through.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evvomex.dialog.R;

public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetBehavior<FrameLayout> behavior;
    public FrameLayout container;
    /**
     * Mirrors the dialog's cancelable state and is copied into the behavior's hideable setting.
     */
    public boolean cancelable = true;
    /**
     * When true, cancel() first moves the sheet to hidden instead of closing at once.
     */
    public boolean canceledOnTouchOutside;

    public BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Reaching the hidden state, whether by a drag or by cancel() itself, ends in a real
            // cancel.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BottomSheetDialog.this.cancel();
            }

        }
    };

    public Activity activity;

    public BottomSheetDialog(Activity activity, int theme) {
        super(activity, getThemeResId(activity, theme));
        this.activity = activity;
        // 1 is Window.FEATURE_NO_TITLE, requested before any content is set.
        this.supportRequestWindowFeature(1);
    }

    public static int getThemeResId(Context context, int themeId) {
        // A theme id of 0 means use the current theme's bottomSheetDialogTheme attribute, falling
        // back to the design library's light bottom-sheet style when that attribute does not
        // resolve.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        return themeId;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside-touch cancel implies the dialog must be cancelable, so the flag is
        // raised here; passing false leaves it unchanged.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
    }

    @Override
    public void cancel() {
        BottomSheetBehavior<FrameLayout> behavior = this.getBehavior();
        // Trace: with the flag set and the sheet expanded, the first call only hides the sheet;
        // the callback then sees STATE_HIDDEN and calls cancel() again, which now reaches
        // super.cancel().
        if (this.canceledOnTouchOutside && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.cancel();
        }

    }

    public final FrameLayout ensureContainer() {
        // Inflated only once: later calls return the same container, and the behavior gets the
        // callback and the current hideable value at creation.
        if (this.container == null) {
            this.container = (FrameLayout) View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, (ViewGroup) null);
            FrameLayout bottomSheet = (FrameLayout) this.container.findViewById(R.id.design_bottom_sheet);
            this.behavior = BottomSheetBehavior.from(bottomSheet);
            this.behavior.addBottomSheetCallback(this.callback);
            this.behavior.setHideable(this.cancelable);
        }

        return this.container;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        if (this.behavior == null) {
            this.ensureContainer();
        }

        return this.behavior;
    }

    public void setWindowFeature(int type) {

    }

    public final View createContentContainer(int layoutResId, View view, ViewGroup.LayoutParams params) {
        this.ensureContainer();
        CoordinatorLayout coordinator = (CoordinatorLayout) this.container.findViewById(R.id.coordinator);
        // A layout id is inflated only when no view is passed in; a given view takes precedence.
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        FrameLayout bottomSheet = (FrameLayout) this.container.findViewById(R.id.design_bottom_sheet);
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }

        // Touches on the outside area are not handled by the dialog; they are re-dispatched to the
        // activity's decor view and always reported as consumed.
        coordinator.findViewById(R.id.touch_outside).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                if (activity instanceof Activity) {
                    // Shifts the touch from dialog coordinates into the activity window, e.g.
                    // window y 0, touch y 100 and a 72 px status bar give y 172.
                    float y = (attr.y + event.getY()) + getStatusBarHeight(getContext());
                    event.setLocation(event.getX(), y);
                    activity.getWindow().getDecorView().dispatchTouchEvent(event);
                    //强行分发一次,覆盖默认实现
                }

                return true;
            }
        });
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (BottomSheetDialog.this.cancelable) {
                    // 1048576 is the dismiss accessibility action, offered only while cancelable.
                    info.addAction(1048576);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }

            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == 1048576 && BottomSheetDialog.this.cancelable) {
                    BottomSheetDialog.this.cancel();
                    return true;
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
        // Consumes every touch on the sheet itself so it does not fall through to views beneath
        // it.
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return this.container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            // On Lollipop and later the window draws its own system bar background instead of
            // using a translucent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // The window fills the screen so the sheet's container spans all of it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Let touches outside the dialog reach the window behind it and report them as outside touches
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog shown again after its sheet was hidden reopens collapsed rather than staying
        // invisible.
        if (this.behavior != null && this.behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change is pushed to the behavior, and only if the sheet already exists;
        // otherwise ensureContainer applies the value when it creates the behavior.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.behavior != null) {
                this.behavior.setHideable(cancelable);
            }
        }

    }

    public final int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Truncates toward zero: 25 dp at density 2.75 is 68.75 and becomes 68 px.
        return (int) ((float) dp * scale);
    }

    public final int getStatusBarHeight(Context context) {
        // Falls back to 25 dp unless the platform defines status_bar_height and the device runs
        // KitKat or later.
        int result = dpToPx(25);
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each setContentView variant passes its content to createContentContainer and installs
        // the returned sheet container as the real content view.
        super.setContentView(this.createContentContainer(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(this.createContentContainer(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(this.createContentContainer(0, view, params));
    }


}
