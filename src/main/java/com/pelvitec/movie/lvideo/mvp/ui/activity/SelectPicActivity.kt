/*
 * Shows a horizontal strip of video frames so the user can pick one as the cover, with the chosen
 * frame previewed in a larger image view. The presenter fills the screen through setData,
 * setPosition and setImageViewWidthHeight. setData must run before setPosition, because
 * setPosition reads the frame from the adapter's current list. Tapping a frame stores its index,
 * records the selection in VideoPicManager, redraws the strip and updates the preview. Save passes
 * that frame's bitmap to the routed SelectPicService and returns the index and resulting path with
 * RESULT_OK, while Cancel just closes.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerSelectPicComponent
import com.pelvitec.movie.lvideo.di.module.SelectPicModule
import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract
import com.pelvitec.movie.lvideo.mvp.model.data.VideoPicManager
import com.pelvitec.movie.lvideo.mvp.model.data.VideoUtils
import com.pelvitec.movie.lvideo.mvp.model.entity.UploadVideoInfo
import com.pelvitec.movie.lvideo.mvp.presenter.SelectPicPresenter
import com.pelvitec.movie.lvideo.mvp.ui.adapter.SelectPicAdapter

@Route(path = "/little_video/SelectPicActivity")
class SelectPicActivity : HLWBaseActivity<SelectPicPresenter>(),
    SelectPicContract.View {
    private var selectPicService: SelectPicService? = null
    private lateinit var tvCancel: TextView
    private lateinit var tvSave: TextView
    private lateinit var imgSelect: ImageView
    private lateinit var rlList: RecyclerView
    lateinit var adapter: SelectPicAdapter

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Index of the selected frame in adapter.data. It starts at 0, so Save without a tap or a
     * setPosition call uses the first frame.
     */
    private var position: Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSelectPicComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .selectPicModule(SelectPicModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_pic
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    /**
     * Views are bound first because initView and initRecyclerView attach listeners to the lateinit
     * fields. The service is looked up by route path and stays null if the lookup yields null.
     */
    override fun initWidget() {
        initFindViewById()
        this.selectPicService =
            ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl") as SelectPicService?
        initView()
        initRecyclerView()
    }

    override fun killMyself() {
        finish()
    }

    fun initView() {
        tvCancel.setOnClickListener {
            killMyself()
        }
        tvSave.setOnClickListener {
            // With a null service the safe call skips changeVideoCover, so the result still
            // carries the position but a null path.
            var imagePath =
                selectPicService?.changeVideoCover((adapter.data.get(position) as UploadVideoInfo).getBitmap())
            var intent = Intent()
            // The caller must read the result under exactly these keys, "position" and
            // "iamge_path".
            intent.putExtra("position", position)
            intent.putExtra("iamge_path", imagePath)
            setResult(Activity.RESULT_OK, intent)
            killMyself()
        }
    }

    fun initRecyclerView() {
        mLinearLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        adapter = SelectPicAdapter()
        rlList.setLayoutManager(mLinearLayoutManager)
        rlList.setAdapter(adapter)
        // The listener's position parameter shadows the field, hence the qualified
        // this@SelectPicActivity references. The full notifyDataSetChanged lets every row redraw
        // against the new selection.
        adapter.setOnItemClickListener (object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                this@SelectPicActivity.position = position
                VideoPicManager.getInstance()
                    .setSelectData(this@SelectPicActivity.adapter.data, position)
                this@SelectPicActivity.adapter.notifyDataSetChanged()
                this@SelectPicActivity.imgSelect.setImageBitmap(
                    (this@SelectPicActivity.adapter.data[position] as UploadVideoInfo).bitmap
                )
            }
        })
    }

    override fun setData(list: List<UploadVideoInfo>) {
        adapter.setNewData(list)
    }

    override fun setPosition(position: Int) {
        this.position = position
        this.imgSelect.setImageBitmap(
            (this@SelectPicActivity.adapter.data[position] as UploadVideoInfo).bitmap
        )
    }

    /**
     * For a vertical video the width comes from VideoUtils.getVideoWidth and the height is the
     * full screen height. Otherwise the width is the full screen width and the height comes from
     * VideoUtils.getVideoHeight.
     */
    override fun setImageViewWidthHeight(uploadVideoInfo: UploadVideoInfo) {
        val lp = imgSelect.getLayoutParams()
        if (VideoUtils.isVertical(uploadVideoInfo)) {
            lp.width = VideoUtils.getVideoWidth(this, uploadVideoInfo)
            lp.height = VideoUtils.getScreenHeight(this)
        } else {
            lp.width = DeviceUtils.getScreenWidth(this).toInt()
            lp.height = VideoUtils.getVideoHeight(this, uploadVideoInfo)
        }
    }


    private fun initFindViewById() {
        tvCancel = findViewById(R.id.tvCancel)
        tvSave = findViewById(R.id.tvSave)
        imgSelect = findViewById(R.id.imgSelect)
        rlList = findViewById(R.id.rlList)
    }
}
