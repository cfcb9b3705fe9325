/*
 * Declares an empty public class with no fields or methods.
 */
package com.melnovex.waqt_al_salaah.api_services;

public class CustomCache {
}
