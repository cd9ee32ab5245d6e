/*
 * Callbacks for swiping list items, with start and end hooks and a swipe notification carrying the
 * position.
 */
package app.touch;

public interface ItemSwipeListener {
    void onStart();
    void onSwiped(int position);
    void onEnd();
}
