/*
 * Checks that VaryViewHelperController swaps a content view for a loading, empty or network-error
 * view at the same place in its parent, and puts the content back on restore. The first test
 * follows one controller through every state inside a vertical layout with a header before the
 * content. The second checks the empty view's default message when no text is given.
 */
package zennobex.com.lmsc.lib.common.loading;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zennobex.com.lib.mowtogether.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The loading / empty / network-error views taking the content's place, and the content coming back. */
@RunWith(RobolectricTestRunner.class)
public class VaryViewHelperControllerTest {

    @Test
    public void switchesBetweenLoadingEmptyErrorAndContent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout page = new LinearLayout(activity);
        View header = new View(activity);
        FrameLayout content = new FrameLayout(activity);
        // Width MATCH_PARENT, height 0 and weight 1. This same params object must move to each
        // replacement view and then back to the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0, 1);
        page.addView(header);
        page.addView(content, params);
        activity.setContentView(page);
        VaryViewHelperController controller = new VaryViewHelperController(content);

        controller.showLoading();
        // The parent still has two children: the header stays first and the replacement takes the
        // content's slot at index 1.
        assertEquals(2, page.getChildCount());
        assertSame(header, page.getChildAt(0));
        assertTrue(page.getChildAt(1) != content);
        assertSame(params, page.getChildAt(1).getLayoutParams());

        controller.showEmpty("No albums yet");
        // The text passed to showEmpty must appear in the no-data text view of the view now at
        // index 1.
        assertEquals("No albums yet", ((TextView) page.getChildAt(1).findViewById(R.id.tv_view_pager_no_data_content)).getText().toString());

        // An array cell lets the lambda record the click, because a lambda can only capture
        // effectively final locals.
        final boolean[] retried = {false};
        controller.showNetworkError(v -> retried[0] = true);
        TextView retry = page.getChildAt(1).findViewById(R.id.tv_view_pager_error_load);
        assertNotNull(retry);
        retry.performClick();
        assertTrue(retried[0]);

        // restore must put the original content object back at index 1, still holding the same
        // params object.
        controller.restore();
        assertEquals(2, page.getChildCount());
        assertSame(content, page.getChildAt(1));
        assertSame(params, content.getLayoutParams());
    }

    @Test
    public void emptyWithoutTextKeepsTheDefaultMessage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout page = new FrameLayout(activity);
        View content = new View(activity);
        page.addView(content);
        // Here the content is the only child of a frame layout, so the empty view lands at index
        // 0. Passing null must keep the default no-data string.
        new VaryViewHelperController(content).showEmpty(null);
        assertEquals(activity.getString(R.string.mow_pager_no_data_text),
                ((TextView) page.getChildAt(0).findViewById(R.id.tv_view_pager_no_data_content)).getText().toString());
    }
}
