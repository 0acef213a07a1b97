/*
 * Loads one page of activity listings for a category id, parses the JSON body by hand into an
 * ActivModel and hands it to the view. requestActivList starts the service call on an IO thread,
 * delivers on the main thread and ties the subscription to the view's lifecycle. onNext passes the
 * raw body to getJsonModel, which builds one flat list of rows tagged by type: 0 recommend, 2 ad,
 * 3 notice carousel and 1 list entry. The first three are built only for page 1. It then reports
 * success or error through the inherited progress helpers.
 */
package zennobex.com.lmsc.fuc.main.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class ActivPresenter extends BaseChildPresenter<BaseView> {

    public ActivPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel model, RequestMode mode) {
        if (model instanceof ActivModel){
            mBaseView.requestSuccess(model,mode);
        }
    }

    /**
     * cur_page is sent to the service, and it also decides in getJsonModel whether the header rows
     * (recommend, ad, notice) are built, which happens only when it equals 1.
     */
    void requestActivList(final ProgressStyle style, final RequestMode mode, String id, final int cur_page) {
        beforeRequest(style, true);
        //是否有网
        if (mBaseView.isNetConnected()) {
            Observable<ResponseBody> mObservable = mDataManager.mCommonService.getActivListUrl(id,cur_page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // mBaseView must be a BaseFragment or a BaseActivity, since the else branch casts
            // without a check. A fragment view stops receiving results at its DESTROY event.
            mObservable = mObservable.compose(mBaseView instanceof BaseFragment ?
                    ((BaseFragment) mBaseView).bindUntilEvent(FragmentEvent.DESTROY) : ((BaseActivity) mBaseView).bindToLifecycle());
            mObservable.subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody data) {
                    // A null body is reported with the same false flag as the offline branch,
                    // while transport failures in onError pass true.
                    if (data == null) {
                        onRequestError(style, mode, false);
                    } else {
                        getJsonModel(style, data, true, mode,cur_page);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Log.e("BasePresenter", "" + e.getMessage());
                    // The exception message is logged, then the error is reported with the true
                    // flag; onRequestCompleted is not called on this path.
                    onRequestError(style, mode, true);
                }

                @Override
                public void onComplete() {
                    // Runs only after the stream ends normally, which here follows onNext.
                    onRequestCompleted();
                }
            });

        } else {
            // With no connection, no request is made and the error is reported at once.
            onRequestError(style, mode, false);
        }
    }

    /**
     * isOKHttp is only forwarded to dismissProgressSuccess. The recycler reset comes first, so it
     * happens even when reading or parsing fails afterwards.
     */
    private void getJsonModel(ProgressStyle style, ResponseBody data, boolean isOKHttp, RequestMode mode
            , int cur_page) {
        mBaseView.resetRecyclerAndRefresh();
        try {
            ActivModel model = new ActivModel();
            List<ActivModel.ActivInfoModel> dataList = new ArrayList<>();
            // data.string() reads the whole body in one go. An IOException here jumps to the catch
            // at the bottom, so the view gets neither a success nor an error callback.
            JSONObject jsonObject = JSONObject.parseObject(data.string());
            // If the body parses to null, only status and message defaults remain and setData is
            // never called before the status check.
            if (jsonObject != null) {
                //具体数据
                JSONObject data1 = jsonObject.getJSONObject("data");
                int status = jsonObject.getIntValue("status");
                String message = jsonObject.getString("message");

                model.setStatus(status);
                model.setMessage(message);
                // A missing "data" object yields no rows; the recommend, ad and list arrays are
                // read without null checks, and a missing key throws NullPointerException, which
                // the IOException catch does not handle.
                if (data1 != null && cur_page==1){
                    //推荐数据
                    JSONArray recommend = data1.getJSONArray("recommend");
                    for (int i = 0; i < recommend.size(); i++) {
                        JSONObject jsonObject1 = recommend.getJSONObject(i);
                        List<String> photos1 = new ArrayList<>();
                        ActivModel.ActivInfoModel activInfoModel = new ActivModel.ActivInfoModel();
                        // Type 0 rows keep their own recommend fields, and the fragment opens
                        // details with recommendId for them.
                        activInfoModel.setType(0);
                        activInfoModel.setRecommendId(jsonObject1.getString("id"));
                        activInfoModel.setRecommendSummary(jsonObject1.getString("summary"));
                        activInfoModel.setRecommendTitle(jsonObject1.getString("title"));
                        // Each recommend row gets its own new list of photo strings copied from
                        // the array.
                        JSONArray photos = jsonObject1.getJSONArray("photos");
                        for (int y = 0; y < photos.size(); y++) {
                            photos1.add(photos.getString(y));
                        }
                        activInfoModel.setRecommendPhotos(photos1);
                        dataList.add(activInfoModel);

                    }
                    //广告数据
                    JSONArray ad = data1.getJSONArray("ad");
                    for (int i = 0; i < ad.size(); i++) {
                        JSONObject jsonObject1 = ad.getJSONObject(i);
                        ActivModel.ActivInfoModel activInfoModel = new ActivModel.ActivInfoModel();
                        // Ad rows carry only an id and an image.
                        activInfoModel.setType(2);
                        activInfoModel.setAdId(jsonObject1.getString("id"));
                        activInfoModel.setAdImage(jsonObject1.getString("ad_image"));
                        dataList.add(activInfoModel);
                    }

                    JSONArray notice = data1.getJSONArray("notice");
                    //轮播信息
                    if (notice!=null&&notice.size()>0){
                        ActivModel.ActivInfoModel activInfoModel = new ActivModel.ActivInfoModel();
                        List<ActivModel.ActivInfoModel.Notice> notices = new ArrayList<>();
                        activInfoModel.setType(3);
                        for (int i = 0; i < notice.size(); i++) {
                            ActivModel.ActivInfoModel.Notice notice1 = new ActivModel.ActivInfoModel.Notice();
                            JSONObject jsonObject1 = notice.getJSONObject(i);
                            notice1.setNoticeNickname(jsonObject1.getString("nickname"));
                            notice1.setNoticePrice(jsonObject1.getBigDecimal("price"));
                            notice1.setNoticePrizeName(jsonObject1.getString("prize_name"));
                            notice1.setNoticePrize(jsonObject1.getString("prize"));
                            notices.add(notice1);
                        }
                        activInfoModel.setNotice(notices);
                        dataList.add(activInfoModel);
                    }
                }


                //专场推荐
                JSONArray list = data1 == null ? new JSONArray() : data1.getJSONArray("list");
                // size counts only list entries, not header rows. A first page with 2 recommends,
                // 1 ad and 20 entries has size 20 but 23 rows, and the fragment pages on size.
                model.setSize(list.size());
                for (int i = 0; i < list.size(); i++) {
                    ActivModel.ActivInfoModel activInfoModel = new ActivModel.ActivInfoModel();
                    List<ActivModel.ActivInfoModel.PrizeBean> prizeBeanList=new ArrayList<>();
                    // Type 1 rows are the paged entries. Their prize fields, including num and
                    // sale_price, are kept as strings.
                    activInfoModel.setType(1);
                    JSONObject jsonObject1 = list.getJSONObject(i);
                    activInfoModel.setId(jsonObject1.getString("id"));
                    activInfoModel.setTitle(jsonObject1.getString("title"));
                    activInfoModel.setSummary(jsonObject1.getString("summary"));
                    JSONArray prize = jsonObject1.getJSONArray("prize");
                    for (int y = 0; y < prize.size(); y++) {
                        ActivModel.ActivInfoModel.PrizeBean prizeBean = new ActivModel.ActivInfoModel.PrizeBean();
                        JSONObject jsonObject2 = prize.getJSONObject(y);
                        prizeBean.setName(jsonObject2.getString("name"));
                        prizeBean.setGoods_name(jsonObject2.getString("goods_name"));
                        prizeBean.setGoods_id(jsonObject2.getString("goods_id"));
                        prizeBean.setNum(jsonObject2.getString("num"));
                        prizeBean.setSale_price(jsonObject2.getString("sale_price"));
                        prizeBean.setDefault_image(jsonObject2.getString("default_image"));
                        prizeBeanList.add(prizeBean);
                    }
                    // Each entry owns a new prize list, so an empty prize array gives an empty
                    // list.
                    activInfoModel.setPrize(prizeBeanList);
                    dataList.add(activInfoModel);
                }
                model.setData(dataList);

            }
            // Status 0 is success. For -1, tokenOut runs and the server message is replaced by a
            // log-in prompt before the error display. Any other non-zero status is shown with the
            // server's own message.
            if (model.getStatus() == 0) {
                dismissProgressSuccess(isOKHttp, mode, style);
                onChildRequestSuccess(model, mode);
            } else {
                if (-1==model.getStatus()){   //退出登陆
                    mBaseView.tokenOut();
                    model.setMessage("请登陆！");
                }
                dismissProgressError(model, mode, style);
            }
        } catch (
                IOException e) {
            // The failure is only logged here, and no progress helper is called.
            Log.d("ActivPresenter", "e:" + e);
        }


    }
}
