/*
 * Binds a list of activity items into four row layouts chosen by view type: a recommendation photo
 * carousel, a block of up to three prizes, a single ad image, and a rotating notice line. Binding
 * a notice row first clears the handler's queue, then posts the notice list to a main-thread
 * Handler. The Handler re-sends that list to itself every 2.5 seconds, advancing a shared index
 * and writing into the most recently bound AutoTextView. The loop runs until destrory removes its
 * messages or the list is empty.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseMultiItemQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.widget.AutoTextView;

public class ActivAdapter extends BaseMultiItemQuickAdapter<ActivModel.ActivInfoModel,BaseViewHolder> {
    private Activity mActivity;
    /**
     * The switch in convert maps each of these values to the layout registered for it in the
     * constructor.
     */
    private final int firstType = 0;
    private final int secondType = 1;
    private final int thirdType = 2;
    private final int forthType = 3;
    //公告
    private Handler mHandler;
    /**
     * Shared by every loop message and kept across rebinds; it is reset only when it wraps or
     * falls out of range.
     */
    private int index = 0;
    /**
     * The loop writes into whichever notice view was bound last, not the one bound when a message
     * was created.
     */
    private AutoTextView mAutoTextView;


    public ActivAdapter(List<ActivModel.ActivInfoModel> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(firstType, R.layout.adapter_activ_zero);
        addItemType(secondType, R.layout.adapter_activ_one);
        addItemType(thirdType, R.layout.adapter_activ_two);
        addItemType(forthType, R.layout.adapter_activ_three);
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 1) {
                    ArrayList<SpannableStringBuilder> list = ( ArrayList<SpannableStringBuilder>)msg.obj;
                    //没有公告时不轮播
                    if(list.isEmpty()){
                        return;
                    }
                    // If the list shrinks below index on a new bind, the rotation restarts from
                    // the first entry.
                    if(index<list.size()){
                        // Increments before showing, so with three notices and index 0 the ticks
                        // show entries 1, 2, 0, 1 and so on; with one notice index goes 0 to 1,
                        // wraps to 0, and the same entry is shown each time.
                        index ++;
                        if(index == list.size() ){
                            index = 0;
                        }
                    }else{
                        index = 0;
                    }
                    if(mAutoTextView != null){
                        mAutoTextView.setText(list.get(index));
                    }
                    //2.5秒后切换下一条公告
                    android.os.Message mes = mHandler.obtainMessage(1,list);
                    mHandler.sendMessageDelayed(mes,2500);
                }
            }
        };
    }






    /**
     * A view type outside 0 to 3 matches no case and the row is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActivModel.ActivInfoModel item) {
        switch (helper.getItemViewType()){
            case firstType:
                ViewPager autoViewPager = helper.getView(R.id.adapter_activ_zero_viewPager);
                //设置数据
                setViewPager(autoViewPager,item);
                helper.setText(R.id.adapter_activ_zero_title,item.getRecommendTitle())
                        .setText(R.id.adapter_activ_zero_content,item.getRecommendSummary());
                break;

            case secondType:
                doSencondView(helper,item);
                break;
            case thirdType:
                helper.setImageSync(R.id.adapter_activ_two_image,mContext,ImageUrlHelper.getRealImageUrl(item.getAdImage()));
                break;
            case forthType:
                // Clears any loop started by an earlier bind; without it each rebind of the notice
                // row would add another loop and the text would switch faster.
                destrory();
                helper.setImageResource(R.id.adapter_activ_three_notice_icon,R.mipmap.activ_notice);
                //自定义 公告类 继承TextView
                mAutoTextView = helper.getView(R.id.adapter_activ_three_notice_autoText);
                //启动循环消息
                 android.os.Message mes = mHandler.obtainMessage(1,getTextList(item.getNotice()));
                 mes.sendToTarget();
                break;
        }
    }

    /**
     * All three prize slots are made visible, then the ones beyond the prize count are hidden with
     * INVISIBLE, which keeps their space in the layout; two prizes hide only the third slot. The
     * loop below fills slots by position and ignores prizes past the third.
     */
    private void doSencondView(BaseViewHolder helper,ActivModel.ActivInfoModel item){
        View adapter_activ_one_layout = helper.getView(R.id.adapter_activ_one_layout);
        View adapter_activ_two_layout = helper.getView(R.id.adapter_activ_two_layout);
        View adapter_activ_three_layout = helper.getView(R.id.adapter_activ_three_layout);
        adapter_activ_one_layout.setVisibility(View.VISIBLE);
        adapter_activ_two_layout.setVisibility(View.VISIBLE);
        adapter_activ_three_layout.setVisibility(View.VISIBLE);
        if(item.getPrize().isEmpty()){
            adapter_activ_one_layout.setVisibility(View.INVISIBLE);
            adapter_activ_two_layout.setVisibility(View.INVISIBLE);
            adapter_activ_three_layout.setVisibility(View.INVISIBLE);
        }else if(item.getPrize().size() == 1){
            adapter_activ_two_layout.setVisibility(View.INVISIBLE);
            adapter_activ_three_layout.setVisibility(View.INVISIBLE);
        }else if(item.getPrize().size() == 2){
            adapter_activ_three_layout.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.adapter_activ_one_title,item.getTitle())
                .setText(R.id.adapter_activ_one_content,item.getSummary());
        for(int i = 0 ;i<item.getPrize().size();i++){
            ActivModel.ActivInfoModel.PrizeBean prizeBean = item.getPrize().get(i);
            if(i == 0){
                helper.setImageSync(R.id.adapter_activ_one_icon_one,mContext,ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_one,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_one,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_one,"价值："+prizeBean.getSale_price()+"元");

            }else if(i == 1){
                helper.setImageSync(R.id.adapter_activ_one_icon_two,mContext,ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_two,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_two,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_two,"价值："+prizeBean.getSale_price()+"元");
            }
            else if(i == 2){
                helper.setImageSync(R.id.adapter_activ_one_icon_three,mContext,ImageUrlHelper.getRealImageUrl(prizeBean.getDefault_image()))
                        .setText(R.id.adapter_activ_one_content_three,prizeBean.getGoods_name())
                        .setText(R.id.adapter_activ_one_number_three,"中奖人数："+prizeBean.getNum())
                        .setText(R.id.adapter_activ_one_money_three,"价值："+prizeBean.getSale_price()+"元");
            }

        }
    }

    /**
     * 清除消息队列
     */
    public void destrory(){
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A new adapter is created on each bind, so the pages always reflect this item's current photo
     * list.
     */
    private void setViewPager(ViewPager autoViewPager,ActivModel.ActivInfoModel item){
            autoViewPager.setAdapter(new ViewPagerAdapter(item,item.getRecommendPhotos()));
        }


    /**
     * 生成公告文字列表
     *
     * @return
     */
    private ArrayList<SpannableStringBuilder> getTextList(ArrayList<ActivModel.ActivInfoModel.Notice>  text) {
        ArrayList<SpannableStringBuilder> list = new ArrayList<>();
        for (int i = 0; i < text.size(); i++) {
            // String concatenation turns a null field into the text "null" rather than failing.
            String user = text.get(i).getNoticeNickname()+"  已获得 ";
            String url = text.get(i).getNoticePrize()+" "+text.get(i).getNoticePrizeName();
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(user);
            spannableString.append(url);
            spannableString.append("价值："+text.get(i).getNoticePrice()+"元");
            ForegroundColorSpan foregroundColorSpanYellow = new ForegroundColorSpan(Color.parseColor("#E31B19"));
            spannableString.setSpan(foregroundColorSpanYellow,user.length(),user.length() + text.get(i).getNoticePrize().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpanYellow,user.length() + url.length(),spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            list.add(spannableString);
        }
        return list;
    }

    /**
     * One full-size image page per recommendation photo; tapping any page opens AcInfoActivity for
     * the owning item.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private ArrayList<String> mPhotos;
        private ActivModel.ActivInfoModel mActivInfoModel;
        ViewPagerAdapter(ActivModel.ActivInfoModel mActivInfoModel,ArrayList<String> mPhotos) {
            this.mPhotos = mPhotos;
            this.mActivInfoModel = mActivInfoModel;
        }

        @Override
        public int getCount() {
            // A null photo list yields zero pages instead of failing.
            return mPhotos != null ? mPhotos.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; each position gets a fresh ImageView in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is built from mActivity, while the click handler and Glide use the base
            // adapter's mContext.
            ImageView photoView = new ImageView(mActivity);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AcInfoActivity.class);
                    // The detail screen receives the recommendation id under the extra key "id".
                    intent.putExtra("id",mActivInfoModel.getRecommendId());
                    mContext.startActivity(intent);
                }
            });
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder image shows while the photo loads; FIT_XY stretches the bitmap to
            // fill the page.
            Glide.with(mContext)
                    .load(ImageUrlHelper.getRealImageUrl(mPhotos.get(position)))
                    .asBitmap()
                    .placeholder(R.mipmap.mow_pager_error)
                    .into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }
    }
}
