/*
 * Callback that is given a sender name and message text to show.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface PublicChatReply
{
    void showReply(String name,String text);
}
