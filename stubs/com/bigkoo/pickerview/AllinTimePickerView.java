// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, fork), not served: only
// the picker's column set, which the app's own AllinTimePickerView takes.
package com.bigkoo.pickerview;

public class AllinTimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }
}
