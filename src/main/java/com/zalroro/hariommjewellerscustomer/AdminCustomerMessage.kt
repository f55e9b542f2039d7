/*
 * A message from the shop's admin shown as a popup; while one is showing, no new-design alert is raised.
 */
package com.zalroro.hariommjewellerscustomer

data class AdminCustomerMessage(
    val id: String = "",
    val title: String = "",
    val message: String = ""
)
