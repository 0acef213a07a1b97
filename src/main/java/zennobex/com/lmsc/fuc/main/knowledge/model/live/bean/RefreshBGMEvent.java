/*
 * Carries no data; only its type distinguishes it.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

// 用于给变化后台输音乐的event类
public class RefreshBGMEvent {

    public RefreshBGMEvent() {
    }
}
