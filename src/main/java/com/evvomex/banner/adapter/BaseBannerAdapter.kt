/*
 * Turns a list of items into RecyclerView pages for a looping banner. getItemCount pads the count
 * when there is more than one item, and getRealPosition maps each adapter position back into
 * mData. Holder creation and binding are handed to the IViewHolder methods that a subclass
 * supplies.
 */
package com.evvomex.banner.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvomex.banner.BannerUtils
import com.evvomex.banner.interfaces.IViewHolder
import com.evvomex.banner.interfaces.OnBannerListener

/**
 * Banner 适配器
 */
abstract class BaseBannerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), IViewHolder<T, VH> {

    var mData = ArrayList<T>()

    private var onBannerListener: OnBannerListener<T>? = null

    /**
     * Extra positions added to the count. getRealPosition passes BannerUtils a flag that is true
     * only when this value is 2.
     */
    private var INCREASE_COUNT = 2

    val realCount: Int
        get() = mData.size

    /**
     * With 3 items and the default of 2 this returns 5. With 0 or 1 items no padding is added.
     */
    override fun getItemCount(): Int {
        //无限轮播，开启了左右多添加的2条数据
        return if (realCount > 1) realCount + INCREASE_COUNT else realCount
    }

    /**
     * 根据当前的 position 获取数据源中实际的 position
     *
     * @return 位置
     */
    fun getRealPosition(position: Int): Int {
        return BannerUtils.getRealPosition(INCREASE_COUNT == 2, position, realCount)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val realCount = realCount

        val realPosition = getRealPosition(position)

        val data = mData[realPosition]
        onBindView(holder, data, realPosition, realCount)

        holder.itemView.setTag(position)
        // A click listener is attached only if one is already set when the view binds, so
        // setOnBannerListener has to be called before binding.
        if (onBannerListener != null) {
            holder.itemView.setOnClickListener { onBannerListener?.OnBannerClick(data, realPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType)
    }

    fun setDate(data: List<T>): BaseBannerAdapter<*, *> {
        mData.clear()
        mData.addAll(data)
        return this
    }

    fun setIncreaseCount(increaseCount: Int) {
        INCREASE_COUNT = increaseCount
    }

    fun setOnBannerListener(onBannerListener: OnBannerListener<T>) {
        this.onBannerListener = onBannerListener
    }
}
