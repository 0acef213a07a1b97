// Stand-in for the event bus bundled with the Rong Cloud IM kit (io.rong.eventbus.EventBus):
// the app only posts to it and nothing in it subscribes, so a post reaches no one.
package io.rong.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
