/*
 * Declares one Retrofit endpoint that POSTs a caller-built RequestBody unchanged and parses the
 * reply into FollowModel.
 */
package zennobex.com.lmsc.common.connect;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;

/**
 * The path has no leading slash, so Retrofit resolves it relative to the base URL's path, not the
 * host root.
 */
public interface ConnectService {
    /**
     * @return 获取智库的提问列表
     */
    @POST("ace-app/query/faq")
    Observable<FollowModel> getQuestion2ListUrl(@Body RequestBody parames);
}
