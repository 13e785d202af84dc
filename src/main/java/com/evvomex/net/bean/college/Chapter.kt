package com.evvomex.net.bean.college

import androidx.databinding.ObservableArrayList

/**
 * 章节(视频)
 */
data class Chapter(
    var id: String,
    var name: String,
    var sections: ObservableArrayList<Section>?
)
