/*
 * Holds an optional code and display name for one choosable item.
 */
package com.lh.compat

class ItemChoiceBean( val code: String? = null, val name: String? = null)
