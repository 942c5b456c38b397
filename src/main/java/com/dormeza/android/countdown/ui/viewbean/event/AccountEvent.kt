/*
 * Declares an empty marker class with no fields or behaviour.
 */
package com.dormeza.android.countdown.ui.viewbean.event

class AccountEvent
