// Stand-in for the Boxing picker's select-media callback (com.bilibili:boxing, the app's fork, shrunk there to
// model.callback.c), which is not served. The picker fragment keeps one but never calls it.
package com.bilibili.boxing.model.callback;

public interface SelectMediaCallback {
}
