/*
 * A share-panel dialog for one blog post that adds pin, feature, collect, re-edit and delete
 * actions on top of the layout inherited from ShareDialog2. Callers call bind with a blog and a
 * source string, which loads the post into the BlogOperateVm, sets row visibility from authorship
 * and the current role, shows the dialog and logs a show event. Two LiveData observers registered
 * at construction keep labels, icons and row visibility in step with the view model's blog and
 * role, so a row's visibility is whatever bind or an observer wrote last. Each action click checks
 * login, delegates to the view model, dismisses and logs a click event built from the bound blog
 * and source.
 */
package app.blog.share

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.config2.UserManager as AccountManager
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.navigator.CircleNavigator
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.en.RoleType
import com.evvomex.res.R

@SuppressLint("InflateParams")
class ShareDialog(context: FragmentActivity,val viewModel: BlogOperateVm):ShareDialog2(context) {

    private val hostActivity = context
    private val topLayout by lazy { findViewById<LinearLayout>(R.id.share_top) }
    private val selectedLayout by lazy { findViewById<LinearLayout>(R.id.share_selected)}
    private val collectLayout by lazy { findViewById<LinearLayout>(R.id.share_collect) }
    private val reeditLayout by lazy { findViewById<LinearLayout>(R.id.share_reedit) }
    private val deleteLayout by lazy { findViewById<LinearLayout>(R.id.share_delete) }
    private val topIcon by lazy { findViewById<ImageView>(R.id.iv_top) }
    private val selectedIcon by lazy { findViewById<ImageView>(R.id.iv_selected) }
    private val collectIcon by lazy { findViewById<ImageView>(R.id.iv_collect) }

    private val topText by lazy { findViewById<TextView>(R.id.tv_top) }
    private val selectedText by lazy { findViewById<TextView>(R.id.tv_selected) }
    private val collectText by lazy { findViewById<TextView>(R.id.tv_collect)}


    init {
        handleFlag(true)
        operateLayout.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE

        // All five action rows dismiss the dialog whether or not checkLogin passes; only the
        // action itself waits on login.
        topLayout.setOnClickListener {
            if (AccountManager.checkLogin()){
                setTop()
            }
            dismiss()
        }
        
        selectedLayout.setOnClickListener {
            if (AccountManager.checkLogin()){
                toggleTop()
            }
            dismiss()
        }
        
        collectLayout.setOnClickListener {
            if (AccountManager.checkLogin()){
                toggleCollect()
            }
            dismiss()
        }
        
        reeditLayout.setOnClickListener { 
            if (AccountManager.checkLogin()){
                // Re-edit navigates only once roleType2 holds a value; with a null role nothing
                // opens, but the edit event at the end is still logged, even when not logged in.
                viewModel.roleType2.value?.let {
                    CircleNavigator.instance.toSendTopic(
                        viewModel.circleId,
                        viewModel.blogId,it)
                }
            }
            dismiss()
            trackAction(TrackValue.edit.value)
        }
        
        deleteLayout.setOnClickListener { 
            if (AccountManager.checkLogin()){
                delete()
            }
            dismiss()
        }

        observeState()

        // Starting state is the collect row alone; the other rows appear only when bind or an
        // observer turns them on.
        collectLayout.visibility = View.VISIBLE
        topLayout.visibility = View.GONE
        selectedLayout.visibility = View.GONE
        reeditLayout.visibility = View.GONE
        deleteLayout.visibility = View.GONE
    }

    /**
     * Set only by bind and read by trackAction, so click events sent before bind carry nulls.
     */
    private var source:String? = null

    private var blog: Blog? = null

    /**
     * Both observers are tied to the host activity's lifecycle, not the dialog's, so they keep
     * updating these views after dismiss while the activity lives.
     */
    private fun observeState(){
        viewModel.roleType2.observe(hostActivity,object : Observer<RoleType?>{
            override fun onChanged(t: RoleType?) {
                if (t == null) return
                // Any role other than OWNER hides pin, feature and delete, including delete for
                // the post's own author.
                if (t == RoleType.OWNER) {
                    topLayout.visibility = View.VISIBLE
                    selectedLayout.visibility = View.VISIBLE
                    deleteLayout.visibility = View.VISIBLE
                } else {
                    topLayout.visibility = View.GONE
                    selectedLayout.visibility = View.GONE
                    deleteLayout.visibility = View.GONE
                }
            }
        })
        viewModel.blog.observe(hostActivity,object : Observer<Blog?> {
            @SuppressLint("SetTextI18n")
            override fun onChanged(blog: Blog?) {
                blog ?: return
                // A null topType or any value other than 1 counts as unpinned; topType 2, for
                // example, gets the pin label and the plain icon.
                if (blog.topType == null || blog.topType != 1){
                    // 未置顶
                    topText.text = "置顶"
                    topIcon.setImageResource(R.drawable.ic_top)
                }else{
                    // 已置顶
                    topText.text = "取消置顶"
                    topIcon.setImageResource(R.drawable.ic_top_fe9135)
                }
                // Only goodType 0 is the normal state; null or any non-zero value shows the
                // cancel-featured label.
                if (blog.goodType == 0){
                    // 普通状态
                    selectedText.text = "设为精华"
                    selectedIcon.setImageResource(R.drawable.ic_selected)
                }else{
                    // 精华状态
                    selectedText.text = "取消精华"
                    selectedIcon.setImageResource(R.drawable.ic_selected_79a3ff)
                }
                // As with goodType, a null isCollect falls into the collected branch.
                if (blog.isCollect == 0){
                    // 未收藏状态
                    collectText.text = "收藏"
                    collectIcon.setImageResource(R.drawable.ic_collect_36_9)
                }else{
                    collectText.text = "取消收藏"
                    collectIcon.setImageResource(R.drawable.ic_collect_36_ff986d)
                }
                // 自己的动态才显示
                if (blog.userId == AccountManager.currentUser().id){
                    // The matching else branch hides only re-edit, so for someone else's post the
                    // delete row keeps whatever the role observer last set.
                    reeditLayout.visibility = View.VISIBLE
                    deleteLayout.visibility = View.VISIBLE
                }else{
                    reeditLayout.visibility = View.GONE
                }

            }
        })
    }

    /**
     * value defaults to null and is passed last; every blog field comes from the bound blog, not
     * the view model's copy.
     */
    private fun trackAction(
        action:String,value:Int? = null
    ){
        EventTracker.instance.clickContentMixedPanel(
            source,
            blog?.userId,
            blog?.userName,
            blog?.id,
            blog?.type,
            blog?.circleId,
            blog?.circleName,
            TrackValue.content.value,
            action
        ,value)
    }

    private fun toggleCollect() {
        viewModel.collect()
        // Read after collect() is called: isCollect 0 logs 1, anything else, or no loaded blog,
        // logs 0.
        val value = viewModel.blog.value?.isCollect == 0
        trackAction(TrackValue.fav.value,if (value) 1 else 0)
    }

    private fun delete(){
        viewModel.confirmDelete()
        trackAction(TrackValue.delete.value)
    }

    private fun toggleTop(){
        // 获取当前状态
        val curType = viewModel.blog.value?.goodType == 0
        viewModel.blogOperate(
            3,
            if (curType) 1 else 0
        )
        trackAction(TrackValue.set_top.value,if (curType)1 else 0)
    }

    fun bind(blog:Blog?,source:String?){
        this.blog = blog
        this.source = source
        // Each id is pushed into the view model only when present, so a null blog or null field
        // leaves the previous value there.
        if (blog != null){
            blog.circleId?.let {
                viewModel.setCircleIdAndRefresh(it)
            }
        }
        blog?.id?.let { viewModel.setBlogIdAndLoad(it) }
        blog?.type?.let { viewModel.blogType = it.toInt() }

        // Authorship picks re-edit and delete first; the owner check below can then turn delete
        // back on for a non-author.
        if (blog?.userId == AccountManager.currentUser().id){
            reeditLayout.visibility = View.VISIBLE
            deleteLayout.visibility = View.VISIBLE
        }else{
            reeditLayout.visibility = View.GONE
            deleteLayout.visibility = View.GONE
        }

        // 管理员
        if (viewModel.roleType2.value == RoleType.OWNER){
            topLayout.visibility = View.VISIBLE
            selectedLayout.visibility = View.VISIBLE
            deleteLayout.visibility = View.VISIBLE
        }else{
            topLayout.visibility = View.GONE
            selectedLayout.visibility = View.GONE
        }
        // Shown only after every visibility change above, then the show event is logged.
        show()

        EventTracker.instance.showContentMixedPanel(
            source,
            blog?.userId,
            blog?.userName,
            blog?.id,
            blog?.type,
            blog?.circleId,
            blog?.circleName
        )
    }

    /**
     * Logs 1 on every call, whatever the pin state was before the toggle.
     */
    private fun setTop(){
        viewModel.toggleTop()
        trackAction(TrackValue.set_top.value,1)
    }
}
