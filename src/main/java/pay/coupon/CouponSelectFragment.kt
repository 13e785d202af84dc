/*
 * Shows the shared coupon list in a full-height bottom sheet and lets the user pick at most one
 * coupon, or none, before confirming. The sheet reads and writes OrderConfirmVm scoped to the host
 * activity, so the list, its paging and the applied coupon are shared with that activity.
 * Selection lives in selectedCoupon and selectedPosition. The bind listener paints the check mark
 * by comparing each row with selectedCoupon, while the click listener changes the selection and
 * redraws only the affected rows. setCoupon may preset the selection before the rows bind.
 */
package pay.coupon

import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.FullHeightSheetFragment
import app.pay.ConfigConstants
import app.ui.style.finishLoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.evvomex.base.view.TitleView
import com.evvomex.common.EmptyView
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.pay.R
import com.evvomex.pay.viewmodel.OrderConfirmVm

/**
 * 选择优惠券
 */
class CouponSelectFragment : FullHeightSheetFragment(
    R.layout.activity_coupon_select,
    R.style.LightBottomSheetDialog
) {
    private val viewModel: OrderConfirmVm by activityViewModels()


    private val adapter by lazy {
        SimpleListAdapter(viewModel.couponList, ConfigConstants.VALUE_ONE, R.layout.item_coupon_select)
    }

    private val emptyView by lazy {
        context?.let {
            EmptyView(it, R.mipmap.empty_content, "无可用优惠券")
        }
    }

    /**
     * Adapter position of the checked row, recorded during bind and on click; it is left as is
     * when the selection is cleared.
     */
    private var selectedPosition: Int? = null

    private var selectedCoupon: Coupon? = null

    override fun onStart() {
        super.onStart()
        observeViewModel()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@CouponSelectFragment.adapter
                // With no item animator, notifyItemChanged repaints the check mark without the
                // default change animation.
                itemAnimator = null
            }

        adapter.setRawBindListener(object : OnItemBindListener<Any> {
            override fun bind(holder: ItemViewHolder, model: Any?, position: Int) {
                // Compared with ==, so a coupon preset through setCoupon is checked and its
                // position captured the first time its row binds.
                if (selectedCoupon == model) {
                    holder.setBackgroundRes(R.id.check, R.drawable.check_right_yellow)
                    selectedPosition = position
                } else {
                    holder.setBackgroundRes(R.id.check, R.drawable.check_right_gray_solid)
                }
            }
        })

        requireView().findViewById<TitleView>(R.id.title).setOnTitleListener(object : TitleView.TitleListener {
            override fun onLeftClick() {
                dismiss()
            }

            override fun onRightClick() {

            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener<Coupon> {
            override fun onItemClick(model: Coupon?, position: Int) {
                // Tapping the checked coupon clears the selection. A null model equals a null
                // selection and takes this path too, so the cast below never sees null.
                if (model == selectedCoupon) {
                    selectedCoupon = null
                    val p = selectedPosition
                    if (p != null) {
                        adapter.notifyItemChanged(p)
                    }
                    return
                }
                selectedCoupon = model as Coupon

                // Example: with row 2 checked, tapping row 5 repaints row 2 grey, then row 5
                // yellow.
                selectedPosition?.let { adapter.notifyItemChanged(it) }

                selectedPosition = position
                selectedPosition?.let { adapter.notifyItemChanged(it) }
            }

        })

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.restartCouponPaging()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.refreshCoupons()
            }
        })
        requireView().findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            // Passes null when nothing is selected.
            viewModel.applyCoupon(selectedCoupon)
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.couponLoadEnded.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
        })
        viewModel.couponCount.observe(this, Observer {
            // Hides the confirm button when the count is zero or negative.
            if (it <= 0) {
                requireView().findViewById<TextView>(R.id.btn_sure).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.btn_sure).visibility = View.VISIBLE
            }
        })
        viewModel.couponLoadFlag.observe(this, Observer {
            adapter.setEmptyView(emptyView)
        })
    }

    fun setCoupon(coupon: Coupon) {
        this.selectedCoupon = coupon
    }

}
