/*
 * Lets the user reorder a lecture's slide images in a three-column grid by dragging, then send the
 * new order to the server. initView reads the image list and its id, name and extra field from the
 * Intent, builds a PPTSortAdapter over that list and wires drag handling through an
 * ItemTouchHelper. The toolbar action serializes the adapter's current data list to JSON and
 * passes it to PPTSortPresenter.sort. requestSuccess, called back by the base request activity,
 * only shows a toast. Tapping a tile opens PhotoViewActivity on the list as currently shown.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.ppt_sort

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

import com.alibaba.fastjson.JSONArray

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_ppt_sort.*

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.widget.GridSpacingItemDecoration
import zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview.PhotoViewActivity
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder
import zennobex.com.lmsc.lib.common.adapter.callback.ItemDragAndSwipeCallback
import zennobex.com.lmsc.lib.common.adapter.listener.OnItemDragListener
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.DisplayUtil
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

class PPTSortActivity : BaseRequestActivity<PPTSortPresenter, BaseModel>() {
    private val TAG = PPTSortActivity::class.java.simpleName
    /**
     * Delegates.notNull throws IllegalStateException if read before initView assigns it from the
     * "image_urls" extra.
     */
    private var urls: ArrayList<String> by Delegates.notNull()
    /**
     * Assigned in initView before the toolbar click or item click can read it.
     */
    private var mAdapter:PPTSortAdapter by Delegates.notNull()//图片列表适配器

    override fun requestSuccess(model: BaseModel, mode: BasePresenter.RequestMode) {
        ToastyUtils.showShort("更新成功！")
    }

    override fun getChildView(): Any {
        return R.layout.activity_ppt_sort
    }

    override fun getChildPresenter(): PPTSortPresenter {
        return PPTSortPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        urls = intent.getStringArrayListExtra("image_urls")
        var id = intent.getStringExtra("image_id")
        var name = intent.getStringExtra("image_name")
        var other = intent.getStringExtra("image_other")
        // The lambda reads mAdapter.data at click time, so the JSON reflects whatever order the
        // grid holds when "更新排序" is pressed, not the order the screen opened with.
        setToolbar(true,name,"更新排序",View.OnClickListener {
            mPresenter.sort(id,name, JSONArray.toJSONString(mAdapter.data),other)
        })
        recyclerView.layoutManager = GridLayoutManager(this,3)

        val listener = object : OnItemDragListener{
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

        }
        // Tile width is the screen width minus one 2dp gap, split three ways; for example a 1080
        // px screen at density 3 gives (1080 - 6) / 3 = 358 px.
        val width = (DisplayUtil.getWidthPixels(this) - DisplayUtil.dip2px(this, 2f)) / 3

        mAdapter = PPTSortAdapter(urls,width)

        // The callback wraps the adapter so drag moves go through it, and the helper must be
        // attached to the RecyclerView before enableDragItem receives it.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        mAdapter.enableDragItem(itemTouchHelper)
        mAdapter.onItemDragListener = listener

        // Same 2dp spacing and column count used in the width calculation above, so both must
        // change together.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtil.dip2px(this, 2f), false))
        recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, holder: BaseViewHolder?, position: Int) {
                // Copies the adapter data into a fresh ArrayList of String for PhotoViewActivity;
                // position indexes this copy, which matches the displayed order.
                val urls = ArrayList<String>()
                urls.addAll(adapter!!.data as MutableCollection<out String>)
                PhotoViewActivity.start(this@PPTSortActivity,urls,position)
            }
        }
    }

}
