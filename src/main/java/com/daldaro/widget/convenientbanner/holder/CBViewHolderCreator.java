/*
 * Supplies a banner's page layout resource and wraps each inflated page view in a Holder.
 */
package com.daldaro.widget.convenientbanner.holder;

import android.view.View;

/**
 * Makes the holders of a banner's pages from the page layout.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
