package com.evvomex.banner.interfaces

import android.view.ViewGroup

/**
 * ViewHolder 复用
 */
interface IViewHolder<T, VH> {

    /**
     * Called from the adapter's onCreateViewHolder, with viewType passed through unchanged.
     */
    fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * @param data     Bean
     * @param position 数据源的实际位置
     * @param size     数据源的数量
     */
    fun onBindView(holder: VH, data: T, position: Int, size: Int)
}
