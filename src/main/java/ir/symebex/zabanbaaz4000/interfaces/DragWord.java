/*
 * Callback contract with two actions: reloading words and stopping a timer.
 */
package ir.symebex.zabanbaaz4000.interfaces;

public interface DragWord
{
    void loadWords();
    void stopTime();
}
