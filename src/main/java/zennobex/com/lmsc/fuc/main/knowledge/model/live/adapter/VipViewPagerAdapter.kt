/*
 * Splits the VIP list into pages of eight items and serves them to a ViewPager. Each page is a
 * four-column RecyclerView grid backed by its own VipAdapter, so each page keeps its own
 * selection. All pages are built once in init, and instantiateItem and destroyItem only attach and
 * detach those prebuilt views. Clicks from every page are forwarded to this adapter's onVipClick.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.VipListModel

/**
 * vippager
 */
class VipViewPagerAdapter(private val mList: List<VipListModel.DataBean>, private val mContext: Context) : PagerAdapter() {

    private val mPagerList: ArrayList<View> = ArrayList()
    var onVipClick: (vipListModel: VipListModel.DataBean) -> Unit = {}

    /**
     * Page count: 17 items give ceil(17 / 8.0) = 3 pages, and an empty list gives 0 pages, so no
     * grids are built.
     */
    private val mLength: Int = (Math.ceil(mList.size / 8.toDouble())).toInt()

    init {
        for (i in 0 until mLength) {

            var layout = RecyclerView(mContext)
            // The last page takes the remainder, for example indices 16 until 17 for 17 items,
            // because (i + 1) * 8 would run past the list size.
            if (i == mLength - 1) {//最后一页
                var vipAdapter = VipAdapter(R.layout.adapter_gift, mList.subList(i * 8, mList.size), i, 8)
                layout.adapter = vipAdapter
                // The lambda reads onVipClick when it is invoked, so a handler assigned after
                // construction still receives clicks.
                vipAdapter.onVipClick = { onVipClick.invoke(it) }
            } else {
                var vipAdapter = VipAdapter(R.layout.adapter_gift, mList.subList(i * 8, (i + 1) * 8), i, 8)
                layout.adapter = vipAdapter
                vipAdapter.onVipClick = { onVipClick.invoke(it) }
            }

            layout.layoutManager = GridLayoutManager(mContext, 4)
            mPagerList.add(layout)
        }

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the key object, because instantiateItem returns the same view it
        // adds.
        return view === `object`
    }

    override fun getCount(): Int {
        return mLength
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(mPagerList[position])
        return mPagerList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
