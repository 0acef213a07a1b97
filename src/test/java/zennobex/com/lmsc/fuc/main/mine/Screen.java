/*
 * Lays out an activity's window at a fixed 1080x1920 size and walks its view tree depth-first.
 * texts collects every non-empty text of the visible TextViews. withText returns the first visible
 * TextView whose text equals the given string. withText calls texts only for its measure and
 * layout pass, then searches the same tree.
 */
package zennobex.com.lmsc.fuc.main.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a user sees on a screen (visible TextViews, laid out). */
public final class Screen {

    private Screen() {
    }

    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view gives every view a size before the walk. Both
        // passes use the same exact bounds each time.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The visible view showing this text, or null. */
    public static View withText(Activity activity, String text) {
        texts(activity);
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A view that is invisible or gone hides its whole subtree, so the search stops there and
        // never descends.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so a spanned or styled text matches as long as its
        // characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped. The list is in pre-order, so a parent's text comes before the
        // texts of its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
