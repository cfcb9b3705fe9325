/*
 * Captures the generic type ArrayList<CountryModel> so that Gson can turn a JSON array into a list
 * of country models.
 */
package com.melnovex.waqt_al_salaah.activities;

import com.melnovex.waqt_al_salaah.models.CountryModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CountryListTypeToken extends TypeToken<ArrayList<CountryModel>> {
}
