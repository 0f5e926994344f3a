/*
 * Renders one community post as a reusable card: author header, body text with optional pinned
 * icon and video link, a media grid, tags and like/comment/share/reward counters. Construction
 * inflates the layout, looks up every child view and sets up the media and tag lists once. Each
 * bindData call stores the post in model and then refreshes the header, text, media grid, tags and
 * counters in that order, reading that stored post. Clicks go to the CommunityItemClickListener
 * given through setItemClickListener. setDetail, setEdit and setMovieClick change flags that later
 * binds and clicks read, so they take effect on the next bind.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.widget.EllipsizeTextView
import com.pelvitec.movie.commonres.widget.avatar.AvatarView
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.rep.CommunityTypeItem
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityItemTagAdapter
import com.pelvitec.movie.community.mvp.ui.adapter.content.CommunityContentAdapter
import com.pelvitec.movie.community.mvp.ui.adapter.content.CommunityContentItemHelper
import com.pelvitec.movie.community.mvp.ui.adapter.content.MovieAdapterProvider
import com.pelvitec.movie.community.mvp.ui.widget.listener.BookMenuClickListener
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener

import java.util.UUID

import org.simple.eventbus.EventBus

/**
 *<p>
 *description:动态内容显示中心view
 *<p>
 */
open class CommunityItemView : FrameLayout {

    private lateinit var iv_avatar: AvatarView
    private lateinit var iv_community_like: ImageView
    private lateinit var iv_user_creator: ImageView
    /**
     * True on the detail screen; hides the "view all" link, keeps right padding off no-image grids
     * and enables the comment click listener, which is only attached if this is already true when
     * bindData runs.
     */
    private var isDetail: Boolean = false
    /**
     * Edit mode turns a single-image layout into the multi-image layout and hides the "view all"
     * link; setMovieClick forwards the current value to the content adapter.
     */
    private var isEdit: Boolean = false

    private lateinit var ll_community_comment: LinearLayout
    private lateinit var ll_community_item: LinearLayout

    private lateinit var ll_community_item_money: LinearLayout
    private lateinit var ll_community_like: LinearLayout
    private lateinit var ll_community_share: LinearLayout
    private lateinit var ll_community_user: LinearLayout
    private  var isApplyMovie: Boolean = false
    private lateinit var rtv_attest_type_1: RoundTextView
    private lateinit var rtv_attest_type_2: RoundTextView
    /**
     * Original layout text of the second attest badge, captured once in initView, because attest
     * type 4 overwrites that badge's text and a reused view must get it back for type 2.
     */
    private var attestType2Text: CharSequence? = null
    private lateinit var rtv_attest_type_3: RoundTextView
    private lateinit var rtv_story_menu: RoundTextView
    private lateinit var rtv_story_next: RoundTextView
    private lateinit var rtv_user_fellow: RoundTextView

    private lateinit var rtv_user_message: RoundTextView


    private lateinit var rv_community_content: RecyclerView
    private lateinit var rv_item_community_tag: RecyclerView

    private lateinit var tv_all_movie: RoundTextView
    private lateinit var tv_community_comment: TextView
    private lateinit var tv_community_like: TextView
    private lateinit var tv_community_money: TextView
    private lateinit var tv_community_share: TextView
    private lateinit var tv_community_text: EllipsizeTextView
    private lateinit var tv_community_text_all: TextView
    private lateinit var tv_community_title: TextView
    private lateinit var tv_user_location: TextView
    private lateinit var tv_user_name: TextView
    lateinit var view: View
    private lateinit var tagAdapter: CommunityItemTagAdapter
    lateinit var layoutManager: NoScrollGidLayoutManager

    lateinit var contentAdapter: CommunityContentAdapter
    lateinit var decoration: GridLayoutDecoration
    lateinit var itemHelper: CommunityContentItemHelper
    /**
     * Receives every user action on the card; it can be null, and each call site skips the
     * callback in that case.
     */
    protected var clickListener: CommunityItemClickListener? = null
    /**
     * Post shown by the last bindData; listeners and delayed layout checks read it at click or run
     * time, so they always see the latest bound post.
     */
    var model: PageResponse? = null
    /**
     * One third of the screen width minus 48dp, used as right padding of the media grid; e.g. a
     * 1080px screen at density 3 gives (1080 - 144) / 3 = 312px.
     */
    var dp119: Int? = 0
    /**
     * When false, taps on tags and on the avatar do not navigate: tag taps post the post status on
     * the event bus and avatar taps do nothing.
     */
    private var headCanClick = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView()
    }

    protected fun setDetail(detail: Boolean) {
        isDetail = detail
    }

    protected fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    /**
     * Must run before any bind, since every other method uses the lateinit views and adapters
     * assigned here.
     */
    open fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_community_item, this, true)
        iv_avatar = findViewById<AvatarView>(R.id.iv_avatar)
        iv_community_like = findViewById<ImageView>(R.id.iv_community_like)
        iv_user_creator = findViewById<ImageView>(R.id.iv_user_creator)
        ll_community_comment = findViewById<LinearLayout>(R.id.ll_community_comment)
        ll_community_item = findViewById(R.id.ll_community_item)
        ll_community_item_money = findViewById(R.id.ll_community_item_money)
        ll_community_like = findViewById(R.id.ll_community_like)
        ll_community_share = findViewById(R.id.ll_community_share)
        ll_community_user = findViewById<LinearLayout>(R.id.ll_community_user)
        rtv_attest_type_1 = findViewById(R.id.rtv_attest_type_1)
        rtv_attest_type_2 = findViewById(R.id.rtv_attest_type_2)
        attestType2Text = rtv_attest_type_2.text
        rtv_attest_type_3 = findViewById(R.id.rtv_attest_type_3)
        rtv_story_menu = findViewById(R.id.rtv_story_menu)
        rtv_story_next = findViewById(R.id.rtv_story_next)
        rtv_user_fellow = findViewById(R.id.rtv_user_fellow)

        rtv_user_message = findViewById(R.id.rtv_user_message)

        rv_community_content = findViewById(R.id.rv_community_content)
        rv_item_community_tag = findViewById(R.id.rv_item_community_tag)
        tv_all_movie = findViewById(R.id.tv_all_movie)
        tv_community_comment = findViewById(R.id.tv_community_comment)
        tv_community_like = findViewById(R.id.tv_community_like)
        tv_community_money = findViewById(R.id.tv_community_money)
        tv_community_share = findViewById(R.id.tv_community_share)
        tv_community_text = findViewById(R.id.tv_community_text)
        tv_community_text_all = findViewById(R.id.tv_community_text_all)
        tv_community_title = findViewById(R.id.tv_community_title)
        tv_user_location = findViewById(R.id.tv_user_location)
        tv_user_name = findViewById(R.id.tv_user_name)
        initContentAdapter()
        initTagAdapter()


    }

    private fun initContentAdapter() {
        // A 12-span grid, so the content adapter, which receives this manager, can give each item
        // its own share of the 12 columns.
        layoutManager = NoScrollGidLayoutManager(context, 12)
        rv_community_content.layoutManager = layoutManager
        contentAdapter = CommunityContentAdapter(layoutManager)
        contentAdapter.bindToRecyclerView(rv_community_content)
        var dp8 = DeviceUtils.dpToPixel(context, 8f).toInt()
        dp119 = ((DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 48f)) / 3).toInt()
        decoration = GridLayoutDecoration(dp8, 12, dp8)
        // The decoration is added only when the list has none yet, so it is not added a second
        // time.
        val itemDecorationCount = rv_community_content.itemDecorationCount
        if (itemDecorationCount == 0) {
            rv_community_content.addItemDecoration(decoration)
        }
    }

    private fun initTagAdapter() {
        rv_item_community_tag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tagAdapter = CommunityItemTagAdapter()
        rv_item_community_tag.adapter = tagAdapter



    }

    private fun setTagData(list: List<TagDto>?) {
        // A null or empty tag list hides the tag row; the adapter still receives the list as
        // given.
        rv_item_community_tag.setVisibility(if (list != null && list.isNotEmpty()) View.VISIBLE else View.GONE)
        tagAdapter.setNewData(list)
        // The listener captures this bind's list, so positions map to the tags shown now;
        // rebinding replaces the listener.
        tagAdapter.setOnItemChildClickListener { adapter, view, position
            ->
            if (headCanClick) {
                var tagDto = list?.get(position)
                tagDto?.let {
                    StartActivityUtils.startBlogTag(tagDto.tagId, tagDto.tagName)
                }
            } else {
                var bus = EventBus.getDefault()
                // Sent with the tag "my_posts_file_tip" in place of opening the tag page.
                bus.post(model?.postsStatus, "my_posts_file_tip")
            }

        }
    }

    private fun isDetailPage(): Boolean {
        return isDetail
    }

    /**
     *
     * @param showUserInfo 是否显示用户信息
     */
    open fun bindData(model: PageResponse, showUserInfo: Boolean = true, showAllMovie: Boolean = false,isApplyMovie: Boolean = false,allNum:Int=0) {
        // Stored first, because initUserInfo, getImageType, initImageType and the listeners read
        // this.model rather than the parameter.
        this.model = model;
        this.isApplyMovie=isApplyMovie
        // Book navigation buttons are hidden on every bind; only a later setBookMenu call can show
        // them again.
        rtv_story_next.visibility = View.GONE
        rtv_story_menu.visibility = View.GONE
        tv_all_movie.visibility = if (showAllMovie) View.VISIBLE else View.GONE
        if (showAllMovie) {
            tv_all_movie.text = context.getString(R.string.community_query_all_pull) + "(" + allNum + ")"
        }
        initUserInfo(showUserInfo)
        // lessFlag == 0 makes the "view all" link stay hidden when the text is not cut off; topNum
        // above zero adds the pinned icon.
        initContentText(model.postsLess ?: "", model.topNum > 0, model.lessFlag == 0, false, model.isVideo)
        var type = getImageType()
        initImageType(type)
        bindImageData(type, model)
        setTagData(model.tagList)
        bindOperaData(model.communityData)
        initListener()
    }

    protected open fun initUserInfo(showUserInfo: Boolean) {
        if (!showUserInfo) ll_community_user.setVisibility(View.GONE) else ll_community_user.setVisibility(View.VISIBLE)
        iv_avatar.setUserType(0)
        // With the header hidden, 12dp of top padding takes its place; with it shown the padding
        // is reset to zero so a reused view does not keep it.
        this.setPadding(0, if (showUserInfo) 0 else DeviceUtils.dpToPixel(context, 12f).toInt(), 0, 0)
        if (showUserInfo) {
            // Without a bound post, the header keeps only the visibility and padding set above.
            val model: PageResponse = model ?: return

            val user = model.userVo
            var attestIcon: Drawable? = null
            if (user != null) {
                iv_avatar.setUserType(user.checkVip())
                iv_avatar.setAvatarUrl(user.avatarUrl ?: "")
                tv_user_name.text = user.nickName
                val createFlag = user.createFlag

                setGone(createFlag, iv_user_creator)
                // Gender "1" and "2" choose an icon; any other value leaves it null, which clears
                // the icon on the name at the end.
                when (user.gender) {
                    "1" //男
                    ->
                        attestIcon = ContextCompat.getDrawable(context, com.pelvitec.movie.commonres.R.mipmap.commu_info_male)
                    "2" //女
                    ->
                        attestIcon = ContextCompat.getDrawable(context, com.pelvitec.movie.commonres.R.mipmap.commu_info_female)
                }
                // Only one attest badge is shown at a time. Types 2 and 4 share the second badge:
                // type 4 sets the partner text and type 2 restores the saved layout text. Any
                // other value hides all three badges.
                when (user.attestType) {
                    1 -> {
                        setGone(true, rtv_attest_type_1)
                        setGone(false, rtv_attest_type_2)
                        setGone(false, rtv_attest_type_3)
                    }
                    2 -> {
                        setGone(false, rtv_attest_type_1)
                        setGone(true, rtv_attest_type_2)
                        rtv_attest_type_2.text = attestType2Text
                        setGone(false, rtv_attest_type_3)
                    }
                    3 -> {
                        setGone(false, rtv_attest_type_1)
                        setGone(false, rtv_attest_type_2)
                        setGone(true, rtv_attest_type_3)
                    }
                    4 -> {
                        setGone(false, rtv_attest_type_1)
                        setGone(true, rtv_attest_type_2)
                        rtv_attest_type_2.text = context.getString(R.string.home_partner)

                        setGone(false, rtv_attest_type_3)
                    }
                    else -> {
                        setGone(false, rtv_attest_type_1)
                        setGone(false, rtv_attest_type_2)
                        setGone(false, rtv_attest_type_3)
                    }
                }

                var userSelf = SessionManager.getDefault().userId
                setGone(user.checkShowFellow() && user.checkSelf(userSelf), rtv_user_fellow)
                // When chat is closed by the run environment, the message button stays hidden
                // whatever the user check says.
                if (RunEnv.getInstance().closeChat()) {
                    setGone(false, rtv_user_message)

                } else {
                    setGone(user.checkSelf(userSelf), rtv_user_message)

                }

            }
            // Runs even when the user is null, so a missing user also clears the gender icon from
            // a previous bind.
            tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, attestIcon, null)
            var postsAddr = model.postsAddr
            // Addresses longer than five characters are cut, e.g. "ABCDEFGH" shows "ABCDE..."; an
            // empty or null address shows the default address string.
            when {
                (postsAddr != null && postsAddr.length > 5) -> {
                    tv_user_location.text = postsAddr.substring(0, 5) + "..."
                }
                !TextUtils.isEmpty(model.postsAddr) -> {
                    tv_user_location.text = model.postsAddr
                }
                else -> {
                    tv_user_location.text = context.getString(R.string.community_default_address)
                }
            }
            if (RunEnv.getInstance().showSameCity()) {
                tv_user_location.visibility = View.VISIBLE
            } else {
                tv_user_location.visibility = View.GONE
            }
        }
    }

    /**
     * Maps the post to a layout code: 0 single image, 1 several images, 2 four images, 3 no
     * images. Message types 2, 3 and 4 count as images when the image list is non-empty, e.g. type
     * 3 with four images becomes 1 and then 2. With no images they become 3. Type 1 keeps 1 unless
     * the count is 1 or 4, and every other message type becomes 1. With no bound post the result
     * is 1.
     */
    private fun getImageType(): Int {
        val model: PageResponse = model ?: return 1
        var type = model.postsMsgType
        val imageList = model.imageList
        if (type == 2 || type == 3 || type == 4) {
            if (imageList != null && imageList.size > 0) {
                type = 1
            }
        }
        if (type == 1) {

            when (imageList?.size) {
                1 -> {
                    type = 0
                }
                4 -> {
                    type = 2
                }

            }
        } else if (type == 2 || type == 3 || type == 4) {
            type = 3
        }
        else{
            type=1
        }
        // Edit mode never uses the single-image layout.
        if (this.isEdit && type == 0) {
            type = 1
        }
        return type
    }

    /**
     * @param type 图片类型  0 单图 1 多图 2 四图 3 无图
     */
    private fun initImageType(type: Int) {
        val model: PageResponse? = model
        var title = model?.postsTitle
        // The title shows for posts of type 1 even when empty, and for any other post that has a
        // non-empty title.
        if (model?.postsType == 1 || (title != null && title.isNotEmpty())) {
            tv_community_title.text = model?.postsTitle
            tv_community_title.visibility = View.VISIBLE
        } else {
            tv_community_title.visibility = View.GONE
        }
        // The four-image layout, and the no-image layout outside the detail page, reserve one
        // third of the width on the right; every other case resets the padding to zero.
        var bottom = if (type == 2 || (type == 3 && !isDetailPage())) {
            dp119!!
        } else {
            0
        }
        rv_community_content.setPadding(0, 0, bottom, 0)
    }

    private fun bindImageData(type: Int, model: PageResponse) {
        // A fresh helper per bind, so items from the previous post are not carried over; the
        // decoration is reset for the same reason.
        itemHelper = CommunityContentItemHelper()
        decoration.reset()
        var mutableList = mutableListOf<Any>()
        if (type == 3) {
            // The no-image layout hands the whole post to the helper as a single item.
            itemHelper.addItem(model, 3)
        } else {
            if (model.imageList.isNotEmpty()) {
                model.imageList.forEach {
                    // Each image is wrapped with a random UUID as its id and with the post status.
                    var itemTypeItem = CommunityTypeItem(UUID.randomUUID().toString(), it, model.postsStatus)
                    mutableList.add(itemTypeItem)
                }
                itemHelper.addList(mutableList, type)
                mutableList.addAll(itemHelper.typeItemLinkedList)
            }

        }
        // The adapter gets the helper's item list, so what it shows depends on how the helper
        // arranged the items for this type.
        contentAdapter.setNewData(itemHelper.getTypeItemLinkedList())
    }

    /**
     * Counters arrive as like, comment, share and reward in that order; any list that does not
     * have exactly four entries leaves the old texts in place.
     */
    private fun bindOperaData(model: MutableList<Int>) {
        //1：点赞数 2：评论数 3：分享数 4：奖励数
        if (model.size == 4) {
            tv_community_like.text = NumberUtils.formatNumToW(model[0])
            tv_community_comment.text = NumberUtils.formatNumToW(model[1])
            tv_community_share.text = NumberUtils.formatNumToW(model[2])
            // Integer division by 100, e.g. 250 gives 2 and 99 gives 0; zero shows the reward
            // title instead of a number.
            val rewardSum = model[3] / 100

            var reward = if (rewardSum == 0) context.getString(R.string.dialog_reward_title) else NumberUtils.formatNumToW(rewardSum)

            tv_community_money.text = reward
        }
        // Also refreshes the like icon and sets the like count again from the stored post.
        changeLike()

    }

    /**
     * Shows the stored reward plus money, e.g. 150 + 50 = 200 shows 2. The stored counters in
     * model are left unchanged, so the sum exists only in the displayed text.
     */
    fun addReward(money: Int) {
        val model: PageResponse = model ?: return
        var model1 = model.communityData
        if (model1 != null && model1.size >= 4) {

            val rewardSum = (model1[3]+ money) / 100

            var reward = if (rewardSum == 0) context.getString(R.string.dialog_reward_title) else NumberUtils.formatNumToW(rewardSum)

            tv_community_money.text = reward

        }
    }

    fun changeLike() {
        var isLike = model?.isLike
        // Only isLike == 1 selects the liked icon; null or any other value shows the normal icon.
        var icon: Int = if (isLike == 1) R.mipmap.dtl_tool_like_sel else R.mipmap.dtl_tool_like_nor
        iv_community_like.setImageResource(icon)
        var model1 = model?.communityData
        if (!model1.isNullOrEmpty()) {
            tv_community_like.text = NumberUtils.formatNumToW(model1[0])

        }
    }
    /**
     * Re-evaluates the follow button from the stored user, for callers that change follow state
     * without a full bind.
     */
    fun changeFellow(){
        var userSelf = SessionManager.getDefault().userId
        var userVo = model?.userVo
        setGone(userVo!=null&&userVo.checkShowFellow() && userVo.checkSelf(userSelf), rtv_user_fellow)

    }

    /**
     * Builds the body text. Video posts get " <label>" appended, and pinned posts get four leading
     * spaces whose first two carry the pin icon. isLineOne is true only on the second pass from
     * showCheckAll and selects the smaller, 17dp-high icon.
     */
    private fun initContentText(content: String, isTop: Boolean, isLess: Boolean, isLineOne: Boolean, isVideo: Boolean) {
        var con = content
        if (isVideo) {
            con = content + " <" + context.getString(R.string.community_full_video) + ">"
        }
        var ss = SpannableString(con)
        if (isTop) {
            // The spannable now has four more characters than con, which is why the span offsets
            // below add 4 when isTop is set.
            ss = SpannableString("    $con")
            val icon = ContextCompat.getDrawable(context, if (isLineOne) com.pelvitec.movie.commonres.R.drawable.img_community_top_1 else com.pelvitec.movie.commonres.R.drawable.img_community_top)!!
            with(icon) { setBounds(0, 0, DeviceUtils.dpToPixel(context, 30f).toInt(), DeviceUtils.dpToPixel(context, if (isLineOne) 17f else 20f).toInt()) }
            ss.setSpan(ImageSpan(icon), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Tapping the body text opens the detail; drawing keeps the normal text colour, with no
        // underline or shadow.
        var clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    widget.highlightColor = context.resources.getColor(android.R.color.transparent);
                }
                clickListener?.onDetailClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.clearShadowLayer()
                ds.isUnderlineText = false
            }


        }
        if (isVideo) {
            val video = "<" + context.getString(R.string.community_full_video) + ">"
            // The detail span runs from the start to just before the video label; e.g. with a
            // pinned post and label at index 10 of con, it ends at 14 in the spannable.
            ss.setSpan(clickSpan, 0, if (isTop) con.indexOf(video) + 4 else con.indexOf(video), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            val videoSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        widget.highlightColor = context.resources.getColor(android.R.color.transparent);
                    }
                    clickListener?.onPlayerDetail()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.clearShadowLayer()
                    ds.color = ContextCompat.getColor(context, R.color.color_theme1)
                }
            }
            // The video span covers the label to the end of the text, con.length + 4 being the
            // spannable's length when pinned.
            ss.setSpan(videoSpan, if (isTop) con.indexOf(video) + 4 else con.indexOf(video), if (isTop) con.length + 4 else con.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // Replaces any click listener left by an earlier non-video bind, so taps are handled
            // by the spans through the movement method set below.
            tv_community_text.setOnClickListener {
            }
            tv_community_text.text = ss
            //开始响应点击事件
            tv_community_text.movementMethod = LinkMovementMethod.getInstance()
        } else {
            if (isTop) {
                tv_community_text.text = ss
            } else {
                // Without pin or video the plain string is set, so no spans are involved and the
                // whole view opens the detail.
                tv_community_text.text = content
            }
            tv_community_text.setOnClickListener {
                clickListener?.onDetailClick()
            }
        }
        // The single-line pass skips this step, so showCheckAll triggers at most one rebuild per
        // bind.
        if (!isLineOne) {
            showCheckAll(tv_community_text, isLess)
        }
    }

    /**
     * Waits 50ms so the TextView has a layout to measure; if no layout exists yet, nothing
     * changes.
     */
    private fun showCheckAll(tv_content: EllipsizeTextView, isLess: Boolean) {
        tv_content.postDelayed(Runnable {
            val layout = tv_content.layout
            layout?.let {
                val lineCount = layout.lineCount
                if (lineCount == 1) {
                    // A one-line text is rebuilt with the smaller pin icon.
                    model?.let { initContentText(it.postsLess ?: "", it.topNum > 0, it.lessFlag == 0, true, it.isVideo) }

                }
                if (lineCount > 0) {
                    // The "view all" link shows when the view reports it is at its line limit or
                    // its last line is ellipsized; otherwise it shows only when lessFlag is not 0.
                    if (tv_content.isMaxlines) {
                        tv_community_text_all.visibility = View.VISIBLE
                    } else {
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            tv_community_text_all.visibility = View.VISIBLE
                        } else {
                            tv_community_text_all.visibility = View.GONE
                            tv_community_text_all.visibility = if (isLess) View.GONE else View.VISIBLE
                        }

                    }
                }
                // Detail and edit modes always hide the link, after the checks above.
                if (isDetail) {
                    tv_community_text_all.visibility = View.GONE
                }
                if (isEdit) {
                    tv_community_text_all.visibility = View.GONE
                }
            }
        }, 50)
    }

    /**
     * Next shows while currentSort is below maxSort; the menu shows for any currentSort other than
     * 0. Must be called after bindData, which hides both buttons.
     */
    fun setBookMenu(postsMenuRep: PostsMenuRep, bookClickListener: BookMenuClickListener) {
        rtv_story_next.visibility = if (postsMenuRep.currentSort < postsMenuRep.maxSort) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rtv_story_menu.visibility = if (postsMenuRep.currentSort != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        rtv_story_next.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                bookClickListener.onNextClick(postsMenuRep)
            }
        })
        rtv_story_menu.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                bookClickListener.onMenuClick(postsMenuRep)
            }
        })
    }

    /**
     * Marks the view as detail and lifts the line limit. To enable comment clicks it has to run
     * before bindData, which attaches that listener only when isDetail is set.
     */
    fun detailOperation() {
        isDetail = true
        tv_community_text.maxLines = Integer.MAX_VALUE
        tv_community_text_all.visibility = GONE
    }

    fun setVideoViewInitCallback(videoInitCallBack: MovieAdapterProvider.VideoInitCallBack) {
        contentAdapter.setVideoCallBack(videoInitCallBack)
    }

    /**
     * Called at the end of every bindData, so each bind replaces these listeners.
     */
    private fun initListener() {
        ll_community_item.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onDetailClick()
            }
        })
        iv_avatar.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                val bundle = Bundle()
                val userVo = model?.userVo
                if (userVo != null) {
                    // Avatar taps do nothing when the post has no user or head clicks are
                    // disabled.
                    if (!headCanClick) {
                        return
                    }
                } else {
                    return
                }
                // Missing avatar, id or name are sent as "", 0 and "" to the profile screen.
                bundle.putParcelable("DATA", ShortAuthorRep(userVo.avatarUrl?:"",userVo.upUid?:0,userVo.nickName?:""))
                bundle.putInt("type", 1)
                StartActivityUtils.upInfo(bundle)
            }
        })
        rtv_user_fellow.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onFellowClick()
            }
        })
        rtv_user_message.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onMessageClick()
            }
        })
        ll_community_like.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                // Guests are sent to login, and the like callback is not called.
                if (SessionManager.getDefault().isTouristUser) {
                    StartActivityUtils.isLogin()
                    return
                }
                clickListener?.onLikeClick()
            }
        })
        if (isDetail) {
            ll_community_comment.setOnClickListener(object : HOnClickListener() {

                override fun onMultiClick(view: View) {
                    clickListener?.onCommentClick()
                }
            })
        }
        ll_community_share.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onShareClick()
            }
        })
        ll_community_item_money.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onMoneyClick()
            }
        })

        tv_all_movie.setOnClickListener(object : HOnClickListener() {

            override fun onMultiClick(view: View) {
                clickListener?.onAllMovie()
            }
        })
    }

    fun setItemClickListener(itemClickListener: CommunityItemClickListener) {
        this.clickListener = itemClickListener
    }

    /**
     * Grid that never scrolls in either direction.
     */
    inner class NoScrollGidLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollHorizontally(): Boolean {
            return false

        }

        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    /**
     * Applies one visibility value to each view passed, skipping nulls.
     */
    fun setVisible(visible: Int, vararg views: View?) {
        views.forEach {
            it?.let { it1 -> it.setVisibility(visible) }
        }
    }

    /**
     * true shows the view; false applies type, which is GONE unless the caller passes INVISIBLE or
     * another value.
     */
    private fun setGone(isLook: Boolean, view: View, type: Int = View.GONE) {
        if (isLook) {
            view.setVisibility(View.VISIBLE)
        } else {
            view.setVisibility(type)
        }
    }

    /**
     * Sets whether heads, tags, movies and images respond to taps; the content adapter also gets
     * the current isEdit, so setEdit must come before this call to take effect there.
     */
    fun setMovieClick(canClick: Boolean) {
        headCanClick = canClick
        tagAdapter.setTagCanClick(canClick)
        contentAdapter.setMovieClick(canClick)
        contentAdapter.setImageClick(canClick)
        contentAdapter.setEdit(isEdit)


    }
}
