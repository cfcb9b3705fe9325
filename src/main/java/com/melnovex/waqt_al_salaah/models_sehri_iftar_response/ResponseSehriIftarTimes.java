/*
 * Response holder whose getters always return fixed defaults: code 0, a null status and null Data.
 * Its toString returns matching constant text.
 */
package com.melnovex.waqt_al_salaah.models_sehri_iftar_response;

import com.melnovex.waqt_al_salaah.models_prayer_response.Data;

public class ResponseSehriIftarTimes {

    public int getCode() {
        return 0;
    }

    public String getStatus() {
        return null;
    }

    public Data getData() {
        return null;
    }

    @Override
    public String toString() {
        return "ResponsePrayerTimes{code=0, data=null, status='null'}";
    }
}
