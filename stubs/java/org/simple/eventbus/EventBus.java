// Stand-in for AndroidEventBus (not served by any registry): only the members this app calls.
package org.simple.eventbus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) subscribers.remove(subscriber);
    }
}
