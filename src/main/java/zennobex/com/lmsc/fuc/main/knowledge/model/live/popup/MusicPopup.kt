/*
 * Shows a full-screen, transparent popup with a list of music tracks, a play/stop checkbox and a
 * volume seek bar whose label follows the thumb. Tapping a row stores its URL in playUrl and
 * reports it through curMusic. Checking the box then passes that URL to onPlayMusic, and
 * unchecking it calls onStopMusic. The label's offset depends on fDensity, which is computed once
 * after the first layout pass from the bar's measured width. The seek listener is attached only at
 * that point. Hosts plug in behaviour by assigning the lambda properties and fill the list through
 * setData.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.knowledge.model.live.adapter.MusicAdapter
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel

class MusicPopup(context: Context) : PopupWindow(context) {

    val mAdapter = MusicAdapter(R.layout.adapter_music_bg)

    //播放地址
    var playUrl: String? = null
    var isPlay: Boolean = false

    var onPlayMusic: (url: String) -> Unit = {}
    var onStopMusic: () -> Unit = {}
    var onRefreshMusic: () -> Unit = {}

    /**
     * Holds the current volume progress. It is shared by initSeekBarProgress and the seek
     * listener, starts at 0 and is written only when the progress changes.
     */
    private var numbers: Int = 0
    var seekBar: SeekBar
    var num_tv: TextView
    var playView: CheckBox
    /**
     * Both values stay 0.0 until the first layout pass. While fDensity is 0, every computed
     * leftMargin is 0.
     */
    var seekBarWidth = 0.0
    var fDensity = 0.0

    var curMusic: (String) -> Unit = {}
    var onClickOpenMusic: (view: View) -> Unit = {}
    var onMusicSeek: (int: Int) -> Unit = {}

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        isOutsideTouchable = true
        val view = View.inflate(context, R.layout.popup_bg_music, null)
        view.setOnClickListener { dismiss() }
        contentView = view

        seekBar = view.findViewById<View>(R.id.seekBar1) as SeekBar
        num_tv = view.findViewById<View>(R.id.num_tv) as TextView
        playView = view.findViewById<View>(R.id.v_play) as CheckBox
        val v_refresh = view.findViewById<View>(R.id.v_refresh)
        v_refresh.setOnClickListener {
            onRefreshMusic()
        }
        // Only remembers and reports the URL. If the play box is already checked, choosing another
        // row does not call onPlayMusic again.
        mAdapter.click = {
            playUrl = it
            curMusic(it)
        }


        // Playback starts only when the box is checked, the list is non-empty and playUrl is
        // non-empty. If any of these fails, the box still shows checked and isPlay becomes true
        // without any play call.
        playView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mAdapter.itemCount > 0 && isChecked) {
                val fPlayUrl = playUrl
                if (!fPlayUrl.isNullOrEmpty()) {
                    onPlayMusic(fPlayUrl)
                }
            }
            if (!isChecked) {
                onStopMusic()
            }
            isPlay = isChecked
        }
        view.findViewById<View>(R.id.v_add_music).setOnClickListener {
            dismiss()
            onClickOpenMusic(it)
        }


        // The bar's width is unknown before layout, so this waits for the first global layout pass
        // and removes itself so that it runs only once.
        seekBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                seekBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                seekBarWidth = seekBar.measuredWidth.toDouble()
                // Subtracts 51dp from the width and spreads the rest over 100 steps. For example,
                // a width of 600px at density 2.0 gives (600 - 102) / 100 = 4.98, so a progress of
                // 50 puts the label 249px from the left.
                fDensity = (seekBarWidth - dip2px(context, 51f)) / 100.0
                initSeekBarProgress()
            }
        })

        val musicList = view.findViewById<RecyclerView>(R.id.v_music_list)
        musicList.layoutManager = LinearLayoutManager(context)
        musicList.adapter = mAdapter
    }

    /**
     * Applies numbers to the bar before attaching the listener, so this initial set does not
     * trigger onMusicSeek.
     */
    private fun initSeekBarProgress() {
        seekBar.progress = numbers
        seekBar.setOnSeekBarChangeListener(mSeekChange)
        //这里是动态修改位置
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = (numbers * fDensity).toInt()
        num_tv.setLayoutParams(params)
        num_tv.text = "音量$numbers"
        //这里一定要注意，params最好是相对布局的params
        params.addRule(RelativeLayout.CENTER_VERTICAL)
    }


    /**
     * Runs for every progress change, whether from a drag or set in code. It updates numbers,
     * moves and relabels num_tv the same way initSeekBarProgress does, then passes the raw
     * progress to onMusicSeek.
     */
    private val mSeekChange = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            //获取到的progress是实时变化的
            numbers = progress
            //这里是动态修改位置
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = (numbers * fDensity).toInt()
            //这里一定要注意，params最好是相对布局的params
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            num_tv.setLayoutParams(params)
            num_tv.text = "音量$numbers"

            onMusicSeek(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    /**
     * Replaces the adapter's rows. playUrl is not cleared, so a URL chosen earlier is still used
     * by the play box.
     */
    fun setData(list: MutableList<MusicModel.DataEntity.ListEntity>) {
        mAdapter.setNewData(list)
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 51dp at density 2.75 gives 140.25 + 0.5, which truncates to 140.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
