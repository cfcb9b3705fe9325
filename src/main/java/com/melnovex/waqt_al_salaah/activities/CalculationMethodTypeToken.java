/*
 * Subclass whose generic supertype carries ArrayList<CalculationMethodModel>, letting Gson recover
 * the full list type despite erasure.
 */
package com.melnovex.waqt_al_salaah.activities;

import com.melnovex.waqt_al_salaah.models.CalculationMethodModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CalculationMethodTypeToken extends TypeToken<ArrayList<CalculationMethodModel>> {
}
