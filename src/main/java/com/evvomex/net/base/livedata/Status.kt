package com.evvomex.net.base.livedata

enum class Status {
    /**
     * 默认状态
     */
    DEFAULT,

    STARTER,

    /**
     * 加载中
     */
    LOADING,

    /**
     * 成功
     */
    SUCCESS,

    /**
     * 错误
     */
    ERROR,

    /**
     * 完成
     */
    COMPLETE
}
