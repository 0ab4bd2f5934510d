/*
 * Terminal check: observer.ok() when isDoctorAssistant() holds, otherwise failure code 1. It never
 * consults nextChecker, so any checker linked after it is skipped.
 */
package com.daldaro.aspectlibrary.permission.checkers.doctorassistant

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.isDoctorAssistant

class DoctorAssistantChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        if (isDoctorAssistant()) observer.ok() else observer.failure(PException(1))
    }
}
