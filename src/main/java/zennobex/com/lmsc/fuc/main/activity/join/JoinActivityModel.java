/*
 * One uploaded photo: its server URL and pixel size, as serialized into the join request.
 */
package zennobex.com.lmsc.fuc.main.activity.join;

public class JoinActivityModel {

    public String url;
    public int height;
    public int width;

}
