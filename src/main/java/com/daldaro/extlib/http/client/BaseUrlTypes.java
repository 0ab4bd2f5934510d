/*
 * Each value spells its constant's own name, case included, so BASE_h5_green_URL_ALLIN keeps its
 * lower-case h5. @Keep stops code shrinking from removing or renaming the constants.
 */
package com.daldaro.extlib.http.client;

import androidx.annotation.Keep;

import com.daldaro.common.retrofithttputil.extra.annotation.TypeDef;

/**
 * The base URL types; a request names one in its Key$$_$$baseUrl header.
 */
@Keep
public interface BaseUrlTypes {
    @Keep
    @TypeDef
    String BASE_URL_ALLIN = "BASE_URL_ALLIN";
    @Keep
    @TypeDef
    String BASE_H5_HOS_PATIENT_URL_ALLIN = "BASE_H5_HOS_PATIENT_URL_ALLIN";
    @Keep
    @TypeDef
    String BASE_H5_PATIENT_URL_ALLIN = "BASE_H5_PATIENT_URL_ALLIN";
    @Keep
    @TypeDef
    String BASE_h5_green_URL_ALLIN = "BASE_h5_green_URL_ALLIN";
    @Keep
    @TypeDef
    String BASE_COMM_h5_ALLIN = "BASE_COMM_h5_ALLIN";
}
