/*
 * Starts circle screens through ARouter. Each method builds one fixed path, attaches its extras
 * under fixed keys and navigates at once. Whole Circle or TagOut objects go through withObject,
 * which ARouter converts via the app's registered SerializationService. Bare ids go as strings,
 * with the circle id always under "id". The destination screens read these exact keys, so renaming
 * a key or path here only breaks at runtime, when the target screen finds nothing under the
 * expected key.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.en.RoleType

object CircleNavigator {
    /**
     * Returns the object itself, so CircleNavigator.instance.toX() and CircleNavigator.toX() reach
     * the same methods.
     */
    val instance get() = this
    fun toCircleList() {
        ARouter.getInstance().build("/circle/list").navigation()
    }

    fun toCircleDetail(circle: Circle) {
        ARouter.getInstance().build("/circle/detail").withObject("circle", circle).navigation()
    }

    fun toCircleNotJoin(circle: Circle) {
        ARouter.getInstance().build("/circle/notJoin").withObject("circle", circle).navigation()
    }

    fun toCircleManager(circle: Circle) {
        ARouter.getInstance().build("/circle/manager").withObject("circle", circle).navigation()
    }

    fun toCircleManagerTag(circleId: String) {
        ARouter.getInstance().build("/circle/manager/tag").withString("id", circleId).navigation()
    }

    fun toCircleManagerInfo(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/info").withObject("circle", circle).navigation()
    }

    fun toCircleMemberBlack(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/member/black").withObject("circle", circle).navigation()
    }

    fun toCircleMemberManager(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/member").withObject("circle", circle).navigation()
    }

    /**
     * Sends ids rather than a Circle, with the member under "memberId"; toCircleManagerExit uses
     * the same two keys on a different path.
     */
    fun toCircleManagerOther(circleId: String, memberId: String) {
        ARouter.getInstance().build("/circle/manager/other")
            .withString("id", circleId)
            .withString("memberId", memberId)
            .navigation()
    }

    fun toCircleManagerExit(circleId: String, memberId: String) {
        ARouter.getInstance().build("/circle/manager/exit")
            .withString("id", circleId)
            .withString("memberId", memberId)
            .navigation()
    }

    fun toCircleManagerLimits(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/limits").withObject("circle", circle).navigation()
    }

    fun toCircleLimitsPublish(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/limits/publish").withObject("circle", circle).navigation()
    }

    fun toCircleLimitsSecurity(circle: Circle) {
        ARouter.getInstance().build("/circle/manager/limits/security").withObject("circle", circle).navigation()
    }

    fun toCircleTemp(circleId: String) {
        ARouter.getInstance().build("/circle/temp").withString("id", circleId).navigation()
    }

    /**
     * The receiving screen gets the user under the key "targetUserId".
     */
    fun toPersonHome(targetUerId: String) {
        ARouter.getInstance().build("/circle/person/home").withString("targetUserId", targetUerId).navigation()
    }

    /**
     * blogId defaults to an empty string, and that empty string is still put into the extras.
     * Because roleType follows a defaulted parameter, a caller that skips blogId must name it,
     * e.g. toSendTopic(id, roleType = r). roleType goes through withSerializable rather than
     * withObject.
     */
    fun toSendTopic(circleId: String, blogId: String = "", roleType: RoleType) {
        ARouter.getInstance().build("/circle/sendTopic")
            .withString("id", circleId)
            .withString("blogId", blogId)
            .withSerializable("roleType", roleType)
            .navigation()
    }

    /**
     * Sends the circle id as a string and the whole TagOut as a serialized object under "tag".
     */
    fun toCircleTagBlogList(circleId: String, tagOut: TagOut) {
        ARouter.getInstance().build("/circle/tag/blog/list")
            .withString("id", circleId)
            .withObject("tag", tagOut)
            .navigation()
    }
}
