// Stand-in for the Boxing media picker's crop interface (com.bilibili:boxing), which is not served.
// The picker's crop flow is not in this tree, so no member of it is called.
package com.bilibili.boxing.loader;

public interface IBoxingCrop {
}
