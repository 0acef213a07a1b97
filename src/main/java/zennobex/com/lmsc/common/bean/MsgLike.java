/*
 * Carries one like event with the viewer's id and name. The id can be set but has no getter in
 * this class.
 */
package zennobex.com.lmsc.common.bean;

/**
 * A viewer liked the anchor.
 */
public class MsgLike extends IMsgBean {
    private String userId;
    private String name;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
