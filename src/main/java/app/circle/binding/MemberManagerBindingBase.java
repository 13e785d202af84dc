/*
 * Keeps the model field and the tip text view, and declares setModel for a subclass to implement.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.SearchEditText;
import com.evvomex.circle.viewmodel.MemberManagerModel;

public abstract class MemberManagerBindingBase extends ViewDataBinding {
    /**
     * Read by MemberManagerBinding2 when the tip is clicked, so it stays null until setModel runs.
     */
    public MemberManagerModel model;
    public final TextView tvTip;

    public abstract void setModel(MemberManagerModel memberManagerModel);

    public MemberManagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTip, SearchEditText etSearch, RecyclerView recyclerViewGuests, RecyclerView recyclerViewMember, SmartRefreshLayout refresh, TextView tvTipMember, TextView tvTipOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
    }
}
