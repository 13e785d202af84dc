package com.evvomex.net.bean.college

import g.m.j_2

/**
 * 章节(视频)
 */
data class Chapter(
    var id: String,
    var name: String,
    var sections: j_2<Section>?
)
