/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.dormeza.android.countdown.http.bean.resp;

public class CheckVersionRespBean_$$ExternalSynthetic0 {
}
