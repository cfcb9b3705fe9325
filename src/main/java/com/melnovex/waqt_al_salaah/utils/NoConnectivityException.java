/*
 * IOException whose message is always "No Internet Connection".
 */
package com.melnovex.waqt_al_salaah.utils;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override public String getMessage() {
        return "No Internet Connection";
    }
}
