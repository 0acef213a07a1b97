/*
 * Holds constants shared by HTTP Runnable subclasses: timeouts, buffer sizes and a default
 * character encoding. It adds no run logic itself.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils;

public abstract class HttpCommon implements Runnable {
    //自定义参数
    public static final int TIMEOUT_SHORT = 10*1000;
    /**
     * Timeouts are in milliseconds, so 30*1000 is 30 seconds.
     */
    public static final int TIMEOUT = 30*1000;
    public static final int TIMEOUT_2G = 30*1000;
    public static final int TIMEOUT_3G = 10*1000;
    public static final int TIMEOUT_WIFI_4G = 8*1000;   //wifi和4g设置超时时间8秒

    //从socket中存入buffer中的缓存容量(2048字节)
    protected static final int SOCKET_BUFFER_SIZE = 2048;
    //从buffer中一次读到string的缓存容量(2048*4)
    protected static final int BUFFERED_READER_SIZE = SOCKET_BUFFER_SIZE*4;
    //字符编码
    protected String mEncoding = "UTF-8";
}
