package ir.symebex.zabanbaaz4000.classes;

import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;

/**
 * EventBus event for a public chat message that arrived by push. MyFirebaseMessagingService posts
 * it and the open PublicChatFragment adds the message to its list.
 */
public class PublicMessageEvent {

    public PublicChat publicChat;

    public PublicMessageEvent(PublicChat publicChat) {
        this.publicChat = publicChat;
    }
}
