/*
 * Shows one hot spot's detail page: a collapsing app bar with an expandable intro, and a
 * RecyclerView whose adapter wraps the comment list and takes the viewpoint blogs, related topics
 * and vote section as header views once the spot loads. HotSpotsDetailVm supplies the spot, blogs,
 * topics and vote data, while CommentVm, built with the same id, supplies comments and posts
 * replies. A vote tap stores the choice in selectedVote and sets pendingVote. When the vote
 * animation ends, the comment dialog opens with that attitude, and submitComment sends the choice
 * with the text and then clears it. hotSpotId must be set before either view model is first
 * created, because both read it then.
 */
package com.evvomex.home.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.view.VoteView
import com.evvomex.common.EmptyView
import com.evvomex.common.vm.CommentVm
import com.evvomex.home.R
import com.evvomex.home.viewmodel.HotSpotsDetailVm
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.hot.RelatioinTopic
import app.config2.AppConfig
import app.config2.UserManager
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import app.ui.adapter.wrapper.HeaderFooterAdapter
import app.track.event.EventTracker
import app.ui.text.ClickableTextSpan
import app.ui.style.finishLoading
import app.ui.style.loadSmallHeadImage
import app.ui.text.ClickableLinkMovementMethod
import app.info.UrlUtils
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.CommentAdapter
import app.circle.blog2.VideoBlogItem
import app.blog.share.ShareDialog2
import app.blog.share.TagEditDialog
import com.evvomex.res.BR
import app.home.CircleBlogNameAdapter
import app.home.binding.AbstractHotSpotsDetailBinding
import app.navigator.HomeNavigator
import app.navigator.WebNavigator
import app.common.ScreenUtils
import app.common.span.VerticalImageSpan
import kotlinx.android.synthetic.main.activity_hotspots_detail.*
import kotlinx.android.synthetic.main.head_relation_topic.view.*
import kotlinx.android.synthetic.main.head_view_point.view.*
import kotlinx.android.synthetic.main.head_vote.view.*

/**
 * Description: 热点
 */
@Route(path = "/home/hot/detail")
class HotSpotsDetailActivity : BaseDVMActivity<HotSpotsDetailVm, AbstractHotSpotsDetailBinding>() {

    // Filled from the "id" intent extra by the injector class below; read as the view model's
    // tagName and as CommentVm's constructor argument.
    @JvmField
    @Autowired(name = "id")
    var hotSpotId: String? = null

    // The dialog hands the typed text to submitComment; it opens plain from the comment button and
    // with the chosen attitude after a vote animation.
    private val presenter by lazy { TagEditDialog(this) { submitComment(it) } }

    private val commentVm: CommentVm by lazy {
        // Built on first access, so it captures whatever hotSpotId holds at that moment.
        ViewModelProvider(this, BaseViewModel.createViewModelFactory(CommentVm(hotSpotId)))
                .get(CommentVm::class.java)
    }
    private val shareDialog by lazy { ShareDialog2(this) }
    // Inflated with recycler_view as parent only for layout params and not attached; headerAdapter
    // inserts the view later as a header.
    private val headViewpoint by lazy {
        layoutInflater.inflate(R.layout.head_view_point, recycler_view, false)
    }
    private val headRelation by lazy {
        layoutInflater.inflate(R.layout.head_relation_topic, recycler_view, false)
    }
    private val headVote by lazy {
        layoutInflater.inflate(R.layout.head_vote, recycler_view, false)
    }
    // One adapter, shown inside the viewpoint header, is given three item configs; BindingAdapter
    // decides which config renders each entry of blogList.
    private val blogAdapter by lazy {
        BindingAdapter(viewModel.blogList).apply {
            addItemConfig(CircleBlogNameAdapter(this@HotSpotsDetailActivity))
            addItemConfig(ArticleBlogItem(this@HotSpotsDetailActivity))
            addItemConfig(VideoBlogItem(this@HotSpotsDetailActivity, sourceTag = null, pageSource = null, pageExtra = null))
        }
    }
    private val relationAdapter by lazy {
        SimpleListAdapter(
                viewModel.relatedTopics,
                BR.relatedTopicItem,
                R.layout.item_topic_relation
        ).apply {
            // Opens the clicked topic's own detail page and records the click together with the
            // spot being viewed.
            setOnItemClickListener(object : OnItemClickListener<RelatioinTopic> {
                override fun onItemClick(t: RelatioinTopic?, position: Int) {
                    HomeNavigator.instance.toHotDetail(t!!.id)
                    EventTracker.instance.trackHotDetailShowRelated(viewModel.hotSpot.get(), t)
                }
            })

            setRawBindListener(object : OnItemBindListener<Any> {
                override fun bind(holder: ItemViewHolder?, item: Any?, pos: Int) {
                    // The line_long divider is hidden only on the last row; with 3 topics,
                    // positions 0 and 1 show it and position 2 hides it.
                    holder!!.setVisible(R.id.line_long, pos != viewModel.relatedTopics.size - 1)
                }
            })
        }
    }

    // Wraps commentVm's list and is in turn wrapped by headerAdapter, which puts the header
    // sections above the comments.
    private val commentAdapter: CommentAdapter? by lazy {
        commentVm?.commentList?.let {
            CommentAdapter(this, it, commentVm)
        }
    }

    private val headerAdapter by lazy { HeaderFooterAdapter(commentAdapter) }

    override fun initView() {
        // As a lifecycle observer, commentVm receives this activity's lifecycle events.
        commentVm?.let { lifecycle.addObserver(it) }
        observeViewModel(commentVm)
        binding?.setViewModel(viewModel)
        recycler_view.layoutManager = LinearLayoutManager(this)
        // The outer list holds comments only at first; the other sections are added as headers
        // when currentSpot or loadFailed reports.
        recycler_view.adapter = headerAdapter
        headViewpoint.recycler_view_viewpoint.layoutManager = LinearLayoutManager(this)
        headViewpoint.recycler_view_viewpoint.adapter = blogAdapter
        headRelation.recycler_view_relation.layoutManager = LinearLayoutManager(this)
        headRelation.recycler_view_relation.adapter = relationAdapter

        initAppBar()

        iv_back.setOnClickListener { exitPage() }

        //设置简介的宽度
        val width = windowManager.defaultDisplay.width - ScreenUtils.dpToPxInt(40)
        // With a 1080px screen at density 3, the width is 1080 - 120 = 960px, and the intro is
        // limited to two lines with colored expand and collapse suffixes.
        tv_intro.setTextWidth(width)
        tv_intro.setMaxLines(2)
        tv_intro.setHasAnimation(true)
        tv_intro.setCloseInNewLine(true)
        tv_intro.setOpenSuffixColor(Color.parseColor("#3976DD"))
        tv_intro.setCloseSuffixColor(Color.parseColor("#3976DD"))

        iv_share.setOnClickListener { shareSpot() }

        // A pull here asks commentVm for its next page; the spinner is stopped by either the view
        // model's refresh event or commentVm.loading.
        refresh.setOnRefreshListener {
            commentVm?.loadNextPage()
        }
        viewModel._refreshEvent.observe(this, androidx.lifecycle.Observer {
            refresh.finishLoading()
        })
        observeViewModelStreams()
        bindVoteListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hotspots_detail
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    private fun initAppBar() {
        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses;
        // within 5px of totalScrollRange counts as collapsed, so with a range of 600, offsets -595
        // to -600 switch to dark icons, a title and a white toolbar.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val total = Math.abs(verticalOffset)
            if (total >= appBarLayout.totalScrollRange - 5) {
                iv_back.setImageResource(R.mipmap.arr_back_black)
                iv_share.setImageResource(R.drawable.ic_share_gray)
                tv_title.visibility = View.VISIBLE
                // -0x1 is the ARGB int 0xFFFFFFFF, opaque white, while 0x00000000 below is fully
                // transparent.
                toolbar.setBackgroundColor(-0x1)
                setLightStatusBar(true)
            } else {
                iv_back.setImageResource(R.mipmap.arr_back_white)
                iv_share.setImageResource(R.drawable.ic_share_white)
                tv_title.visibility = View.GONE
                toolbar.setBackgroundColor(0x00000000)
                setLightStatusBar(false)
            }
        })
    }

    override fun getViewModelInstance(): HotSpotsDetailVm {
        // The route's id goes to the view model as its tagName.
        return HotSpotsDetailVm().apply {
            this.tagName = hotSpotId
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks a show event on every resume, but only once the spot has loaded; a resume before
        // the data arrives records nothing.
        viewModel.hotSpot.get()?.let { EventTracker.instance.trackHotDetailShow(hotSpot = it) }
    }

    private fun shareSpot() {
        val title = "热点解读 | ${viewModel.hotSpot.get()?.title}"
        var score = ""
        // The summary joins an author-and-count part, present only when blogs exist, and a
        // file-count part, present only when fileCount is above 0, with a full-width comma between
        // them; with no blogs and fileCount 0 it stays empty.
        if (viewModel.blogList.size > 0) {
            score = "${viewModel.blogList[0].userName}等发表${viewModel.hotSpot.get()?.blogCount}个观点"
        }
        if ((viewModel.hotSpot.get()?.fileCount ?: 0) > 0) {
            if (score.isNotEmpty()) {
                score += "，"
            }
            score += "有${viewModel.hotSpot.get()?.fileCount}份资料"
        }
        // pointsUrl gets the spot id and then pageName=points; the id is empty if the spot has not
        // loaded.
        val url = UrlUtils.instance.appendParam(url = AppConfig.pointsUrl,
                key = "id",
                value = viewModel.hotSpot.get()?.id ?: ""
        )

        val pageUrl = UrlUtils.instance.appendParam(url, "pageName", "points")
        shareDialog.setShareContent(title, score, viewModel.hotSpot.get()?.coverUrl, pageUrl)
        shareDialog.showWithContent(null, null, null, null, null)
    }

    // selectedVote holds the option picked in the current vote flow and is cleared after each
    // submit; pendingVote is true only between a vote tap and the end of its animation, so the
    // dialog opens once per vote.
    private var selectedVote: Int? = null
    private var pendingVote = false

    private fun bindVoteListeners() {
        // The share controls start hidden and are shown only by showMyVoteResults.
        headVote.btn_share_vote.visibility = View.GONE
        headVote.tip_share_vote.visibility = View.GONE
        headVote.ll_share_continue.visibility = View.GONE
        headVote.btn_comment.setOnClickListener {
            // When no user is logged in, the tap does nothing.
            if (UserManager.isLoggedIn()) {
                commentVm?.clearTargets()
                presenter.show()

                EventTracker.instance.trackCommentClick(
                        hotSpot = viewModel.hotSpot.get(),
                        isReply = 0,
                        repliedUserId = null,
                        voteOption = null
                )
            }
        }
        headVote.iv_comment_head.loadSmallHeadImage(
                UserManager.currentUser().avatar.url,
                R.drawable.default_head)
        headVote.vote.onVoteClickListener = (object : VoteView.OnVoteClickListener {
            override fun onVoteClick(type: Int) {
                // Any voteStatus above 0 means a vote already exists: 1, 2 and 3 map to the three
                // labels, a toast names the choice, and no new vote is sent.
                if ((viewModel.voteStatus.value ?: 0) > 0) {
                    val str = when (viewModel.voteStatus.value) {
                        1 -> "看好」"
                        2 -> "不好说」"
                        3 -> "不看好」"
                        else -> ""
                    }
                    showToast("你已投票 「${str}")
                    return
                }
                // The vote goes to the server at once, and pendingVote defers the comment dialog
                // until the animation has finished.
                if (UserManager.isLoggedIn()) {
                    selectedVote = type
                    selectedVote?.let {
                        viewModel.addVote(it)
                    }
                    pendingVote = true
                }
            }
        })

        headVote.vote.onVoteAnimationEndListener = (object :
                VoteView.OnVoteAnimationEndListener {
            override fun onVoteAnimationEnd() {
                if (pendingVote) {
                    pendingVote = false
                    presenter.showWithTag(attitude = selectedVote)
                }
            }
        })
        // Each tab switch asks for fresh vote details and redraws from the values already cached;
        // the voteResult and shareVoteResult observers redraw again when new data arrives for the
        // tab that is checked.
        headVote.radio_group_vote.setOnCheckedChangeListener { group, checkedId ->
            viewModel.loadVoteDetail()
            if (checkedId == R.id.radio_vote_all) {
                showAllVoteResults()
            } else if (checkedId == R.id.radio_vote_my) {
                showMyVoteResults()
            }
        }
        headVote.ll_share_continue.setOnClickListener {
            shareVote()
        }
        headVote.btn_share_vote.setOnClickListener {
            shareVote()
        }
    }

    private fun showAllVoteResults() {
        headVote.btn_share_vote.visibility = View.GONE
        headVote.tip_share_vote.visibility = View.GONE
        headVote.vote.visibility = View.VISIBLE
        headVote.ll_share_continue.visibility = View.GONE
        // voteStatus 1, 2 and 3 map to LEFT, MIDDLE and RIGHT; anything else, null included, gives
        // DEFAULT, which hides the tab group and the rates and shows the vote tip.
        val type = when (viewModel.voteStatus.value) {
            1 -> VoteView.VoteType.LEFT
            2 -> VoteView.VoteType.MIDDLE
            3 -> VoteView.VoteType.RIGHT
            else -> VoteView.VoteType.DEFAULT
        }
        val result = viewModel.voteResult.value

        if (type == VoteView.VoteType.DEFAULT) {
            headVote.radio_group_vote.visibility = View.GONE
            headVote.vote_tip.visibility = View.VISIBLE
        } else {
            headVote.radio_group_vote.visibility = View.VISIBLE
            headVote.vote_tip.visibility = View.GONE
        }

        // Missing counts fall back to 0, so a null result draws an empty chart.
        headVote.vote.setVoteData(
                voteNumLeft = result?.supportnum ?: 0,
                voteNumMiddle = result?.middlenum ?: 0,
                voteNumRight = result?.againstnum ?: 0,
                voteType = type,
                showRate = (type != VoteView.VoteType.DEFAULT),
                showTotalVoteNum = false
        )
    }

    private fun showMyVoteResults() {
        headVote.vote_tip.visibility = View.GONE
        // Comparing with true treats a null hasVotes as false, which shows the share button and
        // tip in place of the chart.
        if (viewModel.hasVotes == true) {
            headVote.btn_share_vote.visibility = View.GONE
            headVote.tip_share_vote.visibility = View.GONE
            headVote.vote.visibility = View.VISIBLE
            headVote.ll_share_continue.visibility = View.VISIBLE
            val result = viewModel.shareVoteResult.value
            headVote.vote.setVoteData(
                    voteNumLeft = result?.supportnum ?: 0,
                    voteNumMiddle = result?.middlenum ?: 0,
                    voteNumRight = result?.againstnum ?: 0,
                    voteType = VoteView.VoteType.DEFAULT,
                    showRate = true,
                    showTotalVoteNum = true
            )
        } else {
            headVote.btn_share_vote.visibility = View.VISIBLE
            headVote.tip_share_vote.visibility = View.VISIBLE
            headVote.vote.visibility = View.GONE
            headVote.ll_share_continue.visibility = View.GONE
        }
    }

    private fun shareVote() {
        // The share text uses the logged-in user's name and the spot title, and the link is built
        // the same way as in shareSpot.
        val title = UserManager.currentUser().name + "发起一个投票"
        val content = "关于《${viewModel.hotSpot.get()?.title}》你怎么看？"
        val url = UrlUtils.instance.appendParam(url = AppConfig.pointsUrl,
                key = "id",
                value = viewModel.hotSpot.get()?.id ?: ""
        )
        val pageUrl = UrlUtils.instance.appendParam(url, "pageName", "points")
        shareDialog.setShareContent(title, content, viewModel.hotSpot.get()?.coverUrl, pageUrl)
        shareDialog.show()
    }

    private fun observeViewModelStreams() {
        // On failure the spot header, share icon, pull refresh and load more are turned off, and
        // only the viewpoint header is added, holding an empty view; on success the first comment
        // page is reloaded.
        viewModel.loadFailed.observe(this,
                Observer {
                    if (it == true) {
                        head_container.visibility = View.GONE
                        iv_share.visibility = View.GONE
                        setLightStatusBar(true)
                        refresh.setEnableRefresh(false)
                        refresh.setEnableLoadMore(false)
                        headerAdapter.addHeader(headViewpoint)
                        blogAdapter.setEmptyView(EmptyView(this))
                    } else {
                        commentVm?.reloadFirstPage()
                    }
                }
        )
        viewModel.hasRelatedTopics.observe(this,
                Observer {
                    headRelation.tip_relation.visibility = if (it == true) View.VISIBLE else View.GONE
                }
        )
        viewModel.currentSpot.observe(this,
                androidx.lifecycle.Observer {
                    // A null spot hides the intro and adds no headers.
                    if (it == null) {
                        tv_intro.visibility = View.GONE
                    } else {
                        // Headers go in here only once a spot has arrived, so a failed load shows
                        // no relation or vote sections; its viewpoint header holds the empty view.
                        headerAdapter.addHeader(headViewpoint)
                        headerAdapter.addHeader(headRelation)
                        headerAdapter.addHeader(headVote)

                        // The intro is the spot content, followed by a newline and a link part
                        // when desUrl is not empty.
                        val introBuilder = SpannableStringBuilder(it.content)
                        if (it.desUrl.isNotEmpty()) {
                            val icon = VerticalImageSpan(this, R.drawable.ic_link_white_12)
                            val clickableSpan = ClickableTextSpan(
                                    onClickListener = {
                                        WebNavigator.instance.openWeb(it.desUrl)
                                    },
                                    textColor = Color.parseColor("#ffffff"),
                                    textSize = 12,
                                    underlined = true
                            )
                            tv_intro.movementMethod = ClickableLinkMovementMethod.getInstance()
                            // A null or empty desWords gives true for this check, so the default
                            // tip is used; otherwise desWords is shown followed by >>.
                            val tip = if (it.desWords?.isEmpty() != false) {
                                "查看更多>>"
                            } else {
                                "${it.desWords}>>"
                            }
                            // 第一个空格用于放置链接图标
                            val linkBuilder = SpannableStringBuilder("  $tip")
                            // The icon replaces only index 0, the first of the two leading spaces,
                            // while the click span covers the whole link part, icon included.
                            linkBuilder.setSpan(icon, 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                            linkBuilder.setSpan(clickableSpan, 0, linkBuilder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                            introBuilder.append("\n").append(linkBuilder)
                        }

                        // Empty content with no link leaves the builder empty, so the intro stays
                        // hidden.
                        if (introBuilder.isEmpty()) {
                            tv_intro.visibility = View.GONE
                        } else {
                            tv_intro.setOriginalText(introBuilder)
                            tv_intro.visibility = View.VISIBLE
                        }


                        val voteTitle = it.voteTitle
                        // A null or empty voteTitle falls back to the default heading.
                        headVote.findViewById<TextView>(R.id.tv_vote_title).text =
                                if (voteTitle.isNullOrEmpty()) {
                                    "大家怎么看"
                                } else {
                                    it.voteTitle
                                }
                    }
                })
        // Redraws only while the "all" tab is checked; the "my" tab is served by the next
        // observer.
        viewModel.voteResult.observe(this, Observer {
            if (headVote.radio_vote_all.isChecked) {
                showAllVoteResults()
            }
        })
        viewModel.shareVoteResult.observe(this, Observer {
            if (headVote.radio_vote_my.isChecked) {
                showMyVoteResults()
            }
        })
        // Any change in comment loading stops the refresh spinner.
        commentVm?.loading?.observe(this,
                Observer {
                    refresh.finishLoading()
                }
        )
        commentVm?.empty?.observe(this,
                Observer {
                    if (it == true) {
                        // When the comment list reports it is empty, the wrapper with its headers
                        // is told the whole data set changed.
                        headerAdapter.notifyDataSetChanged()
                    }
                }
        )
        commentVm?.submitted?.observe(this,
                Observer {
                    // After a reply is posted, the dialog refreshes its attitude.
                    presenter.refreshAttitude()
                }
        )
    }

    private fun submitComment(content: String) {
        // selectedVote is sent as both agreeStatus and vote_option; nothing is sent before the
        // spot loads, but selectedVote is cleared in either case.
        viewModel.hotSpot.get()?.let {
            commentVm?.submitReply(content = content, agreeStatus = selectedVote, vote_option = selectedVote, hotSpot = it)
        }
        selectedVote = null
    }

    override fun provideToken(): String? {
        // Returns the same "points" value that the share links use as pageName.
        return "points"
    }
}
