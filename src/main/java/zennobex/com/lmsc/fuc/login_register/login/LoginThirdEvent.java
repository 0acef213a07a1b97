package zennobex.com.lmsc.fuc.login_register.login;

/**
 * Posted on AppBus when a third-party sign-in returns its code; type 1 is WeChat.
 */
public class LoginThirdEvent {

    /**
     * 1 is WeChat, the only type LoginActivity acts on; code comes with it.
     */
    private int type;
    private String code;

    public LoginThirdEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
