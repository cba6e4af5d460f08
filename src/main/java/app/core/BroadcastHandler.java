package app.core;

/**
 * What StateReceiver releases for any kind other than 0 and 1 (the shrinker merged that receiver
 * into it); the app registers no StateReceiver of such a kind.
 */
public interface BroadcastHandler {
    void release();
}
