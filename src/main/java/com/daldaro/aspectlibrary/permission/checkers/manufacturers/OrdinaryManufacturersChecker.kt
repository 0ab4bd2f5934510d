/*
 * Lets a user through when isOrdinaryManufacturers() or isV1Manufacturers() holds, passing on to
 * nextChecker, or observer.ok() when last in the chain. Any other user goes straight to V1
 * manufacturers certification with no prompt and no settings lookup. A true callback result
 * resumes the chain, and false ends with failure code 16.
 */
package com.daldaro.aspectlibrary.permission.checkers.manufacturers

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.isOrdinaryManufacturers
import com.daldaro.aspectlibrary.permission.isV1Manufacturers

class OrdinaryManufacturersChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        if (isOrdinaryManufacturers() || isV1Manufacturers()) {
            if (nextChecker != null) {
                nextChecker!!.check(data, observer)
            } else {
                observer.ok()
            }
        } else {
            // Review and rejected states are not inspected here, so users in those states are also
            // sent directly to certification.
            startV1ManufacturersCertification(data, observer)
        }
    }

    private fun startV1ManufacturersCertification(data: PData, observer: PCheckObserver) {
        PRepository.permissionUsers.startV1ManufacturersCertification(data) {
            if (it) {
                if (nextChecker != null) {
                    nextChecker!!.check(data, observer)
                } else {
                    observer.ok()
                }
            } else {
                observer.failure(PException(16))
            }
        }
    }
}
