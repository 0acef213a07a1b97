// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator (MagicIndicator library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onPageScrollStateChanged.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Title bounds in the indicator's coordinates: for title i, bounds[i] = {left, right,
     * contentLeft, contentRight}.
     */
    void onPositionDataProvide(int[][] bounds);
}
