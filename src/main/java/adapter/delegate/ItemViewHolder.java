/*
 * Wraps a row's root view and caches child lookups by id in a SparseArray. Each setter finds the
 * child through findView, changes it if the child exists, and returns this so calls can be
 * chained.
 */
package adapter.delegate;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SparseArray<View> views;

    public ItemViewHolder(View view) {
        super(view);
        this.rootView = view;
        views = new SparseArray<>();
    }

    public static ItemViewHolder fromView(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * A cache miss searches the root view and stores the result. A null result is stored too, and
     * a later get returns null again, so the search is repeated. The cast is unchecked, so a wrong
     * target type fails with ClassCastException where the caller assigns it.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The same lookup as findView, under the name the list items call.
     */
    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public ItemViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        if (view == null) {
            return this;
        }
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked) {
        // A found view that does not implement Checkable throws ClassCastException at this cast.
        Checkable view = (Checkable) findView(viewId);
        if (view == null) {
            return this;
        }
        view.setChecked(checked);
        return this;
    }

    public ItemViewHolder setImageRes(int viewId, int resId) {
        ImageView view = findView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener OnClickListener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(OnClickListener);
        }
        return this;
    }

    public ItemViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ItemViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        if (view == null) {
            return this;
        }
        view.setTextColor(color);
        return this;
    }

    public ItemViewHolder setVisible(int viewId, boolean value) {
        View view = findView(viewId);
        // false uses GONE, so the hidden view also takes no layout space.
        if (view != null) view.setVisibility(value ? View.VISIBLE : View.GONE);
        return this;
    }
}
