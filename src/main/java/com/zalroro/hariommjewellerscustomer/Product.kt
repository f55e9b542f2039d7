/*
 * Immutable product record with text fields, image references and a creation time.
 */
package com.zalroro.hariommjewellerscustomer

/**
 * Every property has a default, so a no-argument constructor exists; timestamp defaults to
 * construction time in epoch milliseconds.
 */
data class Product(
    val id: String = "",
    val title: String = "",
    val category: String = "",
    val purity: String = "22K Gold",
    val weight: String = "",
    val price: String = "",
    val imageUri: String? = null,
    val imageUrls: List<String> = emptyList(),
    val status: String = "Available",
    val timestamp: Long = System.currentTimeMillis()
)
