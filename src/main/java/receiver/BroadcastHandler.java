/*
 * One no-argument callback; the handler is passed no intent or context.
 */
package receiver;

/**
 * Called by a ReceiverDispatcher of kind 2 on each broadcast it receives.
 */
public interface BroadcastHandler {
    void handleBroadcast();
}
