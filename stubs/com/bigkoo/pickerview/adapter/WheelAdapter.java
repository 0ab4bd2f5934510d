// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, fork), not served: the
// data source of a wheel, as the app's wheels read it.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
