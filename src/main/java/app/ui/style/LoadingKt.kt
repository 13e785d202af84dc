package app.ui.style

import i.j.a.a.a.j_2

/**
 * 结束刷新控件的状态
 */
fun j_2.finishLoading() {
    c()
    a()
}
