// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (MagicIndicator library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0..1 as the page moves away from this title. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** enterPercent goes 0..1 as the page moves onto this title. */
    void onEnter(int index, int totalCount, float enterPercent);
}
