// Stand-in for the Rong Cloud IM text message (io.rong.message.TextMessage): encodes as {"content": text}.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String mContent;

    private TextMessage(String content) {
        mContent = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return mContent;
    }

    /**
     * Encodes only the text; the SDK's TextMessage also encodes its extra field and sender info.
     */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", mContent).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
