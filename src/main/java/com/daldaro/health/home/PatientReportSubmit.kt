package com.daldaro.health.home

/**
 * Response item that GetReportStatusObserver casts its payload to; the callers read no fields of it.
 */
class PatientReportSubmit
