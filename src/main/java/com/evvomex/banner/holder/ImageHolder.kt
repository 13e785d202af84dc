package com.evvomex.banner.holder

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 * 默认图片的 ViewHolder
 */
class ImageHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
