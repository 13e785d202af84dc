/*
 * Topic list for one circle. It runs AllTopicFragment's model setup and then calls setFirst(true).
 * The no-argument constructor lets the framework re-create the fragment.
 */
package app.circle.topic

import android.os.Bundle
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleMenu

class CircleTopicFragment: AllTopicFragment {

    constructor() : super()
    constructor(circleId: String?, circleMenu: CircleMenu?, circle: Circle?) : super(circleId, circleMenu, circle)

    override fun initViewModel(vm: AllTopicModel) {
        super.initViewModel(vm)
        // Runs after super.initViewModel, so this value is set last.
        vm.setFirst(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
