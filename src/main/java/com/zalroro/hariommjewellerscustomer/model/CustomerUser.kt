/*
 * A shop's user record as the login reads it, and the shop (company) that the user belongs to.
 */
package com.zalroro.hariommjewellerscustomer.model

data class CustomerUser(
    val name: String = "",
    val role: String = "",
    val isDeleted: Boolean = false
)

data class CustomerShopConfig(
    val companyId: String = "",
    val userPhone: String = ""
)
