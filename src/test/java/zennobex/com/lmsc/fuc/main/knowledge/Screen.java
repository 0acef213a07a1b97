package zennobex.com.lmsc.fuc.main.knowledge;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** What the knowledge tests do on a screen: answer by path, read the visible texts, tap a row. */
public final class Screen {

    private Screen() {
    }

    /**
     * Answers each request with the reply for its path (a status-0 reply with empty data when none;
     * a reply of "500" is an HTTP 500) and returns the list of the paths asked, with their queries.
     */
    public static List<String> route(MockWebServer server, final Map<String, String> replies) {
        // Synchronized because the dispatcher adds from the server thread while tests read on
        // theirs.
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path includes the query, so tests can match on page and class parameters.
                asked.add(request.getPath());
                String body = reply(replies, request.getRequestUrl());
                // Status only, no body, so the app sees an HTTP failure rather than a JSON reply.
                if ("500".equals(body)) return new MockResponse().setResponseCode(500);
                // With no reply for the path, the default is a status-0 reply with empty data.
                return new MockResponse().setBody(body != null ? body : "{\"status\":0,\"message\":\"ok\",\"data\":{}}");
            }
        });
        return asked;
    }

    /** A key "path?name=value" answers requests on that path whose query has those values. */
    private static String reply(Map<String, String> replies, HttpUrl url) {
        // The plain-path entry is the fallback; any entry whose query matches replaces it.
        String found = replies.get(url.encodedPath());
        for (Map.Entry<String, String> entry : replies.entrySet()) {
            // For example "/api/knowledge/album?album_class_id=7" splits into the path,
            // "album_class_id" and "7"; a plain path gives one part and never matches here.
            String[] key = entry.getKey().split("[?&=]");
            boolean match = key.length > 1 && key[0].equals(url.encodedPath());
            // Every name=value pair in the key must equal the request's parameter; extra request
            // parameters are ignored.
            for (int i = 1; match && i + 1 < key.length; i += 2) match = key[i + 1].equals(url.queryParameter(key[i]));
            // When several query keys match, the last one in the HashMap's iteration order wins,
            // and that order is not fixed.
            if (match) found = entry.getValue();
        }
        return found;
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so texts of off-screen pages are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The first visible TextView showing this text. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Exact match on the whole text, depth first; the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the view and runs the main looper around it (butterknife's click debouncing re-enables
     * clicks through a posted task).
     */
    public static void click(View view) {
        // Runs pending tasks first so an earlier click's debouncing has re-enabled clicks.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a request whose path and query start with this was asked. */
    public static boolean asked(List<String> asked, String start) {
        // Iterating a synchronized list needs its lock, because the server thread may add while
        // this loops.
        synchronized (asked) {
            for (String path : asked) if (path.startsWith(start)) return true;
        }
        return false;
    }

    /** Taps the list row that shows this text. */
    public static void tapRow(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no row shows " + text + " in " + texts(root));
        ViewParent parent = view.getParent();
        // Climbs to the row, the direct child of the RecyclerView; the text must sit inside a
        // RecyclerView.
        while (!(parent instanceof RecyclerView)) {
            view = (View) parent;
            parent = view.getParent();
        }
        click(view);
    }
}
