/*
 * One level row's icon path, title and text, shown by MyLevelAdapter.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

public class LevelModel {

    public String icon;
    public String content;
    public String title;
}
