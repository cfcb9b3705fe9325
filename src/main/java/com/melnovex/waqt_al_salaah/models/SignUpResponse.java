package com.melnovex.waqt_al_salaah.models;

/**
 * Response body of a call whose fields the app does not read.
 */
public class SignUpResponse {
}
