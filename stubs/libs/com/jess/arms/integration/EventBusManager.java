/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the framework's door to the
 * app's event bus (AndroidEventBus).
 */
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;

public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
