/*
 * Marks DSL receiver types so nested blocks can't implicitly use outer receivers.
 */
package com.daldaro.bigimageview.view.operateview.listeners

@DslMarker
annotation class OperationDsl
