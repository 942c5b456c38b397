/*
 * Internal holder for one mutable File reference, which stays null unless a caller sets one.
 */
package com.dormeza.android.countdown.utils

import java.io.File

internal class OutputFileTaker(var file: File? = null)
