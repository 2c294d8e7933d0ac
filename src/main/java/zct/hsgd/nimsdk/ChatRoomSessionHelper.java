package zct.hsgd.nimsdk;

/**
 * Customisation of chat-room screens.
 */
public class ChatRoomSessionHelper {

    /**
     * The app opens no chat rooms, so there is nothing to register; the step stays so the UIKit
     * set-up runs in its usual order.
     */
    public static void init() {
    }
}
