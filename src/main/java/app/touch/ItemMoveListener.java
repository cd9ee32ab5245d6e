/*
 * Callbacks for moving RecyclerView items; onMove receives both holders with their positions and
 * returns a boolean.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    void onClear();
    boolean onMove(RecyclerView.ViewHolder source, int fromPosition, RecyclerView.ViewHolder target,
                   int toPosition);
}
