// Stand-in for the Rong Cloud IM message body base class (io.rong.imlib.model.MessageContent).
package io.rong.imlib.model;

public abstract class MessageContent {

    public abstract byte[] encode();
}
