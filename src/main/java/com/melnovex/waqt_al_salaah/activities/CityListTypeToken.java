/*
 * Captures the generic type ArrayList<CityModel> so that Gson can turn a JSON array into a list of
 * city models.
 */
package com.melnovex.waqt_al_salaah.activities;

import com.melnovex.waqt_al_salaah.models.CityModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CityListTypeToken extends TypeToken<ArrayList<CityModel>> {
}
