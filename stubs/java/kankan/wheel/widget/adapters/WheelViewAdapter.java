/*
 * Stand-in for kankan.wheel.widget.adapters.WheelViewAdapter (the android-wheel picker is not
 * served here): the items a WheelView shows, one view per item.
 */
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The view of the item at index; convertView is an earlier item view that may be reused. */
    View getItem(int index, View convertView, ViewGroup parent);

    /** The view shown where there is no item (before the first or after the last); may be null. */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
