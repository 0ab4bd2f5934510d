package android.support.v4.app;

/** Seen by kapt only (never compiled): arouter-compiler 1.5.2 looks this type up unconditionally. */
public class Fragment {}
