/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread a
 * subscriber method is called on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: at once when posted there, else queued to the main looper. */
    MAIN,
    /** On the posting thread, at once. */
    POST,
    /** On a background thread of the bus. */
    ASYNC
}
