package ir.symebex.zabanbaaz4000.retrofit.classes;

/**
 * The element type of MessageModel's "messages" list. No code reads a member of it, so it maps no
 * key.
 */
public class Message {
}
