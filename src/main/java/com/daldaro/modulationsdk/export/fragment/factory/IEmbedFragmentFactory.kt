/*
 * Creates the fragment for a view type; returning null makes EmbedFragmentFactory fall back to an
 * empty Fragment.
 */
package com.daldaro.modulationsdk.export.fragment.factory

import androidx.fragment.app.Fragment

interface IEmbedFragmentFactory {
    fun newInstance(isInViewpager: Boolean, viewType: String?): Fragment?
}
