/*
 * Declares a public class with no fields or methods.
 */
package com.bilibili.boxing.utils.compresshelper;

public class CompressHelper {}
