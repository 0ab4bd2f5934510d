/*
 * Holds six guide names as string constants; being const, their values are inlined wherever read.
 */
package com.daldaro.health.home

object GuideMgr {
    const val main_guide:String = "mainGuide"
    const val thplain_guide:String = "thplainguide"
    const val phaseTraining_guide:String = "phaseTrainingGuide"
    const val sure_date_guide = "suredategguide"
    const val phaseReport_guide = "phaseReportGuide"
    const val heightWeight_guide = "heightWeightGuide"
}
