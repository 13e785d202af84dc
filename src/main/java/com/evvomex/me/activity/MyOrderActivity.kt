/*
 * Presents the user's orders on three ViewPager2 pages, one OrderListFragment each, kept in step
 * with a three-button radio group for all, recharge and consume. Swiping to a page checks the
 * matching radio button, and checking a radio button moves the pager to that page, so the two
 * mappings must stay mirror images. The invoice button opens the invoice screen through
 * MeNavigator.
 */
package com.evvomex.me.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.OrderActivityVm
import app.me.databinding.OrderBaseBinding2
import app.navigator.MeNavigator
import fragment.adapter.FragmentPageAdapter
import me.order.OrderListFragment
import kotlinx.android.synthetic.main.activity_my_order.*

@Route(extras = 1, path = "/me/myorder")
class MyOrderActivity : BaseDVMActivity<OrderActivityVm, OrderBaseBinding2>() {
    // Filled in initView; a fragment's index in this list is its pager position.
    private val fragments = ArrayList<Fragment>()

    override fun initView() {
        binding?.setViewModel(viewModel)
        // The order of these adds fixes positions 0 to 2, which both when blocks below rely on; a
        // new page needs a case in each.
        fragments.add(OrderListFragment(0))
        fragments.add(OrderListFragment(1))
        fragments.add(OrderListFragment(2))
        view_page.adapter = FragmentPageAdapter(this, fragments)
        view_page.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A position outside 0 to 2 matches no branch and leaves the radio buttons as they
                // are.
                when (position) {
                    0 -> radio_all.isChecked = true
                    1 -> radio_recharge.isChecked = true
                    2 -> radio_consume.isChecked = true
                }

            }
        })
        // Reverse of the page callback: checking radio_recharge sets page 1, whose onPageSelected
        // then checks radio_recharge, the button that is already checked.
        radio_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_all -> view_page.currentItem = 0
                R.id.radio_recharge -> view_page.currentItem = 1
                R.id.radio_consume -> view_page.currentItem = 2
            }
        }
        btn_invoice.setOnClickListener(InvoiceClickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun getViewModelInstance(): OrderActivityVm {
        return OrderActivityVm()
    }

    override fun provideToken(): String {
        return "myOrder"
    }

    object InvoiceClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            MeNavigator.toInvoice()
        }

    }
}
