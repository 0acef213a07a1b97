// Stand-in for hani.momanii.supernova_emoji_library.Helper.EmojiconEditText (SuperNova-Emoji library): an EditText; emoji are typed as Unicode text and drawn by the system font.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EmojiconEditText extends AppCompatEditText {
    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
