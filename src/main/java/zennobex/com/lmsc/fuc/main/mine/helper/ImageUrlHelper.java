/*
 * Turns a server-relative image path into an absolute URL by prefixing the fixed site host. Null,
 * empty and http- or https-prefixed values are returned unchanged.
 */
package zennobex.com.lmsc.fuc.main.mine.helper;

import android.text.TextUtils;

public class ImageUrlHelper {

    public static String getRealImageUrl(String oldUrl){
        if(TextUtils.isEmpty(oldUrl)){
            return oldUrl;
        }

        if(oldUrl.startsWith("http")){
            return oldUrl;
        }else{
            return "http://www.market.example"+oldUrl;
        }
    }
}
