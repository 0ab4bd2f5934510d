/*
 * Callback for a two-wheel picker reporting two integer values.
 */
package com.bigkoo.pickerview.view;

public interface TwoWheelOptions$OnSlipListener {
        void onSlip(int one,int two);
    }
