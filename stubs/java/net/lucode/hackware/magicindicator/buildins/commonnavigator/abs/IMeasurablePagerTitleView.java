// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView (MagicIndicator library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    /** Left edge of the drawn content, relative to the title's own left. */
    int getContentLeft();

    /** Right edge of the drawn content, relative to the title's own left. */
    int getContentRight();
}
