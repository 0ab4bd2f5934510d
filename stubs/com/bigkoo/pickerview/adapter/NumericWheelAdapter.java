// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, fork), not served: the
// whole numbers from minValue to maxValue, both included, as wheel items.
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Integer o) {
        // A null argument throws here when it is unboxed; the library's adapter catches that and
        // gives -1.
        return o - minValue;
    }
}
