/*
 * Splits a gift list into pages of eight. Each page is a four-column grid RecyclerView with its
 * own GiftAdapter, and these views are served to a ViewPager. All pages are built once in init.
 * Gift taps on any page are forwarded through this adapter's onGiftClick, which can be assigned
 * after construction because it is read only when a tap happens.
 */
package zennobex.com.lmsc.fuc.main.mall

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel

class GiftViewPagerAdapter(private val mList: List<GiftListModel.DataBean>, private val mContext: Context) : PagerAdapter() {

    private val viewList: ArrayList<View>
    private val mLength: Int
    var onGiftClick: (GiftListModel.DataBean) -> Unit = {}

    init {
        viewList = ArrayList()
        // The page count is the list size over eight, rounded up. For example, 17 gifts give
        // ceil(2.125) = 3 pages, and an empty list gives zero pages.
        mLength = Math.ceil((mList.size / 8.0).toDouble()).toInt()
        for (i in 0 until mLength) {
            val recyclerView = RecyclerView(mContext)
            var adapter: GiftAdapter
            // The last page takes the remainder, so with 17 gifts it holds only index 16. subList
            // is a view of mList, not a copy.
            if (i == mLength - 1) {
                adapter = GiftAdapter(R.layout.adapter_gift, mList.subList(i * 8, mList.size), i, 8)
                recyclerView.adapter = adapter
            } else {
                adapter = GiftAdapter(R.layout.adapter_gift, mList.subList(i * 8, (i + 1) * 8), i, 8)
                recyclerView.adapter = adapter
            }
            // Reads this adapter's onGiftClick at tap time rather than capturing its current
            // value.
            adapter.onGiftClick = {
                onGiftClick(it)
            }

            val manager = GridLayoutManager(mContext, 4)
            recyclerView.layoutManager = manager
            viewList.add(recyclerView)
        }

    }

    /**
     * Returns the same prebuilt view for a position each time; destroyItem removes it from the
     * container again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun getCount(): Int {
        return mLength
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
