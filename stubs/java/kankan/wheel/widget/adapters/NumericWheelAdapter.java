/*
 * Stand-in for kankan.wheel.widget.adapters.NumericWheelAdapter (the android-wheel picker is not
 * served here): wheel items are the whole numbers from minValue to maxValue.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return Integer.toString(minValue + index);
    }

    @Override
    public int getItemsCount() {
        // When maxValue is below minValue this gives 0 items, while android-wheel returns the
        // negative difference.
        return Math.max(0, maxValue - minValue + 1);
    }
}
