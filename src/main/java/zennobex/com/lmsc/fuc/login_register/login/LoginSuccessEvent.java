package zennobex.com.lmsc.fuc.login_register.login;

/**
 * Posted on AppBus once a user has signed in or registered.
 */
public class LoginSuccessEvent {
}
