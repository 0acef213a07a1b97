/*
 * Opens the PPT sort screen with two page URLs, a name, an id and an extra value in its intent,
 * then checks two paths. Saving the order posts those values back. Tapping a page opens the
 * full-screen viewer on that page. Both tests share open(), so the saved body and the viewer's
 * page count both follow from the same two URLs.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.ppt.ppt_sort;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview.PhotoViewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zennobex.com.lmsc.fuc.main.mine.Screen.withText;

/** A PPT's pages in sort order (PPTSortActivity, as the PPT list's sort button opens it), and a page viewed full screen. */
public class PPTSortActivityTest extends AppTest {

    private PPTSortActivity open() {
        signIn("42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTSortActivity.class);
        // The order of this list is the order that is saved: "/p1.png" before "/p2.png" reappears
        // in that order in the content field.
        intent.putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList("/p1.png", "/p2.png")));
        intent.putExtra("image_name", "Slide one");
        intent.putExtra("image_id", "4");
        intent.putExtra("image_other", "x");
        return Robolectric.buildActivity(PPTSortActivity.class, intent).setup().get();
    }

    @Test
    public void savePptSortOrder() throws Exception {
        PPTSortActivity activity = open();
        reply("{\"status\":0,\"message\":\"ok\",\"data\":null}");
        withText(activity, "更新排序").performClick();
        waitUntil(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The body is URL-decoded before the comparison. type is 0, id and name come from image_id
        // and image_name, content is the URL list as a JSON array, and other comes from
        // image_other.
        assertEquals("type=0&id=4&name=Slide one&content=[\"/p1.png\",\"/p2.png\"]&other=x",
                URLDecoder.decode(request().getBody().readUtf8(), "UTF-8"));
    }

    @Test
    public void viewPptPageFullScreen() throws Exception {
        PPTSortActivity activity = open();
        RecyclerView pages = activity.findViewById(R.id.recyclerView);
        // A RecyclerView binds no rows until it is measured and laid out, and until then
        // findViewHolderForAdapterPosition returns null. Here the width is fixed at 1080 and the
        // height capped at 1920.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pages.layout(0, 0, 1080, pages.getMeasuredHeight());
        // Position 1 is the second page, "/p2.png".
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        // The viewer opens on the clicked page, index 1, and shows one indicator point per page,
        // two in all.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((LinearLayout) photos.findViewById(R.id.point_container)).getChildCount());
    }
}
