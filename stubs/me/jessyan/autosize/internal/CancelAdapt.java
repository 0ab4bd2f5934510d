// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves.
package me.jessyan.autosize.internal;

/** Marks an Activity or Fragment whose density is not to be adapted. */
public interface CancelAdapt {
}
