/*
 * Callback for a four-wheel picker reporting four string values.
 */
package com.bigkoo.pickerview.view;

public interface FourWheelOptions$OnSlipListener {
        void onSlip(String one,String two, String three,String four);
    }
