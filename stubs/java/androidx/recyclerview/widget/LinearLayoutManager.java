// Stand-in for AndroidX's LinearLayoutManager: reports which rows of its RecyclerView are on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public int getItemCount() {
        // Throws without an attached RecyclerView or adapter; AndroidX's layout manager returns 0
        // then.
        return recyclerView.getAdapter().getItemCount();
    }

    public int getChildCount() {
        return visibleRows()[1];
    }

    public int findFirstVisibleItemPosition() {
        return visibleRows()[0];
    }

    /** The first row inside the list's window (-1 if none) and how many rows are inside it. */
    private int[] visibleRows() {
        int[] rows = {-1, 0};
        int top = recyclerView.getScrollY();
        int bottom = top + recyclerView.getHeight();
        for (int i = 0; i < recyclerView.column.getChildCount(); i++) {
            View row = recyclerView.column.getChildAt(i);
            if (row.getBottom() > top && row.getTop() < bottom && rows[1]++ == 0) {
                rows[0] = i;
            }
        }
        return rows;
    }
}
