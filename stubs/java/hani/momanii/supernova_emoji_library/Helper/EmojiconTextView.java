// Stand-in for hani.momanii.supernova_emoji_library.Helper.EmojiconTextView (SuperNova-Emoji library): a TextView; emoji are Unicode text drawn by the system font.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class EmojiconTextView extends AppCompatTextView {
    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
