/*
 * Drives the search entry screen against stored search history and checks what each action writes
 * back. Each test seeds the history string with open before the activity is built, taps controls,
 * then reads the stored string back with history. The stored format puts a separator before every
 * term, newest first, and keeps at most ten terms.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zennobex.com.lmsc.AppTest;
import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.main.knowledge.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search entry screen: earlier searches listed, a new term saved first and searched. */
public class SearchActivityTest extends AppTest {

    /**
     * The history must be written before setup, because the earlier-search checks read it from the
     * screen as built.
     */
    private Activity open(String history) {
        MowApplication.getDataManager().mSharedPreferenceUtil.setHistory(history);
        return Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
    }

    private static String history() {
        return MowApplication.getDataManager().mSharedPreferenceUtil.getHistory();
    }

    @Test
    public void searchSavesTheTermFirstAndOpensResults() {
        // The seed holds the single term "old" behind one separator, so the list shows one earlier
        // search.
        Activity search = open("，old");
        assertTrue(Screen.texts(search.getWindow().getDecorView()).contains("old"));
        ((EditText) search.findViewById(R.id.search_name)).setText(" rome ");
        // With text entered, the cancel button's label switches to the search text, so the same
        // button both searches and closes.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.cancel)).getText().toString());
        Screen.click(search.findViewById(R.id.cancel));

        // The new term goes in front of the older ones: "，old" becomes "，rome，old".
        assertEquals("，rome，old", history());
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("rome", results.getStringExtra("searchName"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void blankTermOnlyCloses() {
        Activity search = open("，old");
        ((EditText) search.findViewById(R.id.search_name)).setText("   ");
        Screen.click(search.findViewById(R.id.cancel));
        assertTrue(search.isFinishing());
        // Whitespace-only input counts as blank, so nothing is started and the history stays as it
        // was.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertEquals("，old", history());
    }

    @Test
    public void tappingAnEarlierSearchRunsItAndClearingEmptiesTheList() {
        Activity search = open("，old，older");
        // Tapping an earlier-search row runs that term directly, with nothing typed.
        Screen.tapRow(search.getWindow().getDecorView(), "older");
        assertEquals("older", shadowOf(search).getNextStartedActivity().getStringExtra("searchName"));

        Activity again = open("，old");
        Screen.click(again.findViewById(R.id.delete_record));
        // After clearing, the stored history is empty, and neither the old rows nor the clear
        // control remain in the view tree.
        assertEquals("", history());
        assertEquals(null, Screen.find(again.getWindow().getDecorView(), "old"));
        assertEquals(null, Screen.find(again.getWindow().getDecorView(), ((TextView) again.findViewById(R.id.delete_record)).getText().toString()));
        // the next search on the same screen saves only itself
        ((EditText) again.findViewById(R.id.search_name)).setText("new");
        Screen.click(again.findViewById(R.id.cancel));
        assertEquals("，new", history());
    }

    @Test
    public void tenthSearchDropsTheOldest() {
        // Ten stored terms is the cap, so adding one more must push out "10", the oldest, which
        // sits at the end.
        Activity search = open("，1，2，3，4，5，6，7，8，9，10");
        ((EditText) search.findViewById(R.id.search_name)).setText("new");
        Screen.click(search.findViewById(R.id.cancel));
        // Eleven terms are trimmed back to ten: "new", then 1 through 9.
        assertEquals("，new，1，2，3，4，5，6，7，8，9", history());
    }
}
