/*
 * Home banner record; every field has a default, with timestamp set to the creation time in epoch
 * milliseconds.
 */
package com.zalroro.hariommjewellerscustomer

data class HomeBanner(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val orderIndex: Int = 0,
    val timestamp: Long = System.currentTimeMillis()
)
