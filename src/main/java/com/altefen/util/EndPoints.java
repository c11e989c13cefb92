/*
 * Builds plain-HTTP server URLs from AppController.IP when the class initializes: a quotes base,
 * its register script and an ads-id script.
 */
package com.altefen.util;

import com.altefen.quote.AppController;

public class EndPoints {

	public static final String BASE_URL = "http://" + AppController.IP + "/android/quotes/";

	public static final String REGISTER = BASE_URL + "register.php";

	public static String BASE_URL_ADS = "http://" + AppController.IP + "/android/ads/ids.php";
}
