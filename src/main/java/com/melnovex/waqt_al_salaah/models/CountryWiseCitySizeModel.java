package com.melnovex.waqt_al_salaah.models;

/**
 * Element type of a list that is declared but never filled.
 */
public class CountryWiseCitySizeModel {
}
