package zennobex.com.lmsc;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep tabs in a list of their own and never add their views to
 * the TabWidget, which MainActivity reads. These empty shadows take their place, so both run their
 * real code (registered for every test in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Lets TabSpec run its real code too. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
