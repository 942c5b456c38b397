/*
 * Event object carrying one refresh flag for schedule data.
 */
package com.dormeza.android.countdown.ui.viewbean.event

class RefreshScheduleEvent(val refresh:Boolean)
