/*
 * Shows the posts for one tag. The tag arrives from the route either as a whole TagOut or as
 * separate tagId and tagName values, and initData rebuilds it from those when it is null. It then
 * hosts an AllTopicFragment2 built from id and the tag, and shows the tag name in the header.
 */
package com.evvomex.circle.activity

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.circle.R
import com.evvomex.net.bean.circle.TagOut
import app.circle.topic.AllTopicFragment2

@Route(path = "/circle/tag/blog/list")
class TagBlogListActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "tagId")
    var tagId: String? = null

    @JvmField
    @Autowired(name = "tagName")
    var tagName: String? = null

    @JvmField
    @Autowired(name = "roleType")
    var roleType: String? = null

    @JvmField
    @Autowired(name = "id")
    var id = ""

    /**
     * Non-null by default, so the tagId fallback in initData applies only when injection sets this
     * to null.
     */
    @JvmField
    @Autowired
    var tag: TagOut? = TagOut()

    /**
     * Null when tag is null; in that case the transaction commits without adding any fragment.
     */
    private val listFragment by lazy {
        tag?.let {
            AllTopicFragment2(id, it)
        }
    }

    override fun getLayoutId() = R.layout.activity_tag_blog_list_activity

    override fun initData(savedInstanceState: Bundle?) {
        // If tagId is also null, tag stays null, so no fragment is added and the header text is
        // set to null.
        if (tag == null) {
            tag = tagId?.let { TagOut(it) }
            tagName?.let { tag?.tagName = it }
        }


        supportFragmentManager.beginTransaction()
            .apply {
                listFragment?.let {
                    this.replace(
                        R.id.fragment_view,
                        it
                    )
                }
            }
            .commit()

        val view = findViewById<TextView>(R.id.tv_tag_name)
        view.text = tag?.tagName
    }

    override fun provideToken() = "circleTagPosts"
}
