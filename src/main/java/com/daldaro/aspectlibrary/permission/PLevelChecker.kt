/*
 * Base of a chain of checkers, each optionally linked to the next through nextChecker.
 */
package com.daldaro.aspectlibrary.permission

abstract class PLevelChecker {

    var nextChecker: PLevelChecker? = null

    abstract fun check(
        data: PData,
        observer: PCheckObserver
    )
}
