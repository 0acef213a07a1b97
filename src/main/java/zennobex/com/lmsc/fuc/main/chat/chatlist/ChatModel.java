/*
 * Row data for the conversation list, filled in two steps: conversation fields come from RongIM,
 * then name, avatar and level come from the server.
 */
package zennobex.com.lmsc.fuc.main.chat.chatlist;

import java.io.Serializable;

public class ChatModel implements Serializable {

    public String id;           //对方ID

    public String name;         //昵称
    public String header;       //头像
    public String summary;
    public String lv;           //vip等级

    public String signature;    //最新一条消息内容
    public String grade;
    public long time;           //消息发送时间
    public int number;          //消息未读数量

}
