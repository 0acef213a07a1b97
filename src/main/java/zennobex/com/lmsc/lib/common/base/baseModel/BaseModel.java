package zennobex.com.lmsc.lib.common.base.baseModel;

import java.io.Serializable;

/**
 * The server's reply envelope: status 0 is success, -1 means the sign-in has expired, any other
 * value is a failure described by message.
 */
public class BaseModel implements Serializable {

    /**
     * An int that is never set stays 0, which BasePresenter treats as success.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
