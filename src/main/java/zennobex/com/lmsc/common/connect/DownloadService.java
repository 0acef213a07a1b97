/*
 * Declares two streaming GET downloads to an absolute URL with a RANGE header. download2 wraps the
 * body in Response so callers also see the status and headers.
 */
package zennobex.com.lmsc.common.connect;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * With download2, a 206 status means the server honoured the range, while a 200 means it sent the
 * whole file.
 */
public interface DownloadService {

    /**
     * 下载接口
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);

    /**
     * 下载接口 包含返回码
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> download2(@Header("RANGE") String range, @Url String url);
}
