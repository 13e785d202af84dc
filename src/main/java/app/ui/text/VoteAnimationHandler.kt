/*
 * Drives a VoteView's vote-rate animation on the main thread, one step per message, and reads the
 * view through a weak reference. Each step adds the step increments to the displayed left, middle
 * and right rates and redraws. The last step sets the displayed rates to their targets and
 * notifies the end listener.
 */
package app.ui.text

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evvomex.base.view.VoteView
import java.lang.ref.WeakReference

/**VoteAnimationHandler.kt
 * 处理动画
 * */
class VoteAnimationHandler(private val voteView: VoteView) : Handler(Looper.getMainLooper()) {

    private val voteViewRef = WeakReference(voteView)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        voteViewRef.get()?.let {
            it.displayedLeftRateField = it.leftRateStepField + it.displayedLeftRateField
            it.displayedMiddleRateField = it.middleRateStepField + it.displayedMiddleRateField
            it.displayedRightRateField = it.rightRateStepField + it.displayedRightRateField
            it.invalidate()
            it.animProgressField++
            if (it.animProgressField < it.percentScaleField) {
                sendEmptyMessageDelayed(1, it.defaultSpacingField)
            } else {
                //归位
                it.displayedLeftRateField = it.leftRateField
                it.displayedMiddleRateField = it.middleRateField
                it.displayedRightRateField = it.rightRateField
                it.invalidate()
                it.onVoteAnimationEndListener?.onVoteAnimationEnd()
            }
        }
    }
}
