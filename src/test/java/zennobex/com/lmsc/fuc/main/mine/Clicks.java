package zennobex.com.lmsc.fuc.main.mine;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps a view. ButterKnife's DebouncingOnClickListener keeps a static "enabled" flag that it sets
 * back only from a main-looper post; a test that ends before that post leaves every later tap
 * ignored, so the flag is set back before each tap.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void click(View view) {
        // Pending main-looper posts run first, so a screen's own queued work lands before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or gone, the test fails here instead of tapping into a
            // debounce that drops the tap.
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
