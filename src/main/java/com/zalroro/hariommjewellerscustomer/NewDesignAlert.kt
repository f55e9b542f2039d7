/*
 * Product alert record; every field defaults to empty or zero.
 */
package com.zalroro.hariommjewellerscustomer

data class NewDesignAlert(
    val productId: String = "",
    val title: String = "",
    val body: String = "",
    val timestamp: Long = 0L
)
