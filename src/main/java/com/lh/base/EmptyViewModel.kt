/*
 * A ViewModel that holds no state and defines no behavior of its own.
 */
package com.lh.base

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel() {


}
