/*
 * Mirrors the Firestore "products" collection into a Compose state list through a snapshot
 * listener, and can raise a single new-design alert. On each snapshot, every document is mapped to
 * a Product with a fallback for each missing field, and documents whose mapping throws are
 * dropped. The results are sorted newest first and replace the list wholesale. The newest product
 * becomes activeNewDesignAlert only when a series of gates all pass; those gates read the shared
 * last-seen, saved-alert and popup states, which this function never writes.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.firestore.FirebaseFirestore

internal fun syncProducts(
    db: FirebaseFirestore,
    productList: SnapshotStateList<Product>,
    isLoading: MutableState<Boolean>,
    lastSeenDesignId: MutableState<String>,
    lastSeenDesignTs: MutableLongState,
    savedNewDesignAlert: MutableState<NewDesignAlert?>,
    activeNewDesignAlert: MutableState<NewDesignAlert?>,
    activePopupMessage: MutableState<AdminCustomerMessage?>
) {
    // A listener error ends the loading; a null snapshot leaves the list unchanged.
    db.collection("products").addSnapshotListener { snapshot, error ->
        if (error != null) isLoading.value = false
        snapshot?.let { docs ->
            val products = docs.mapNotNull { doc ->
                try {
                    // Falling back to the Firestore document id means every product gets a
                    // non-null id.
                    val id = doc.getString("id") ?: doc.id
                    val title = doc.getString("title") ?: ""
                    val category = doc.getString("category") ?: "Gold Earrings"
                    val purity = doc.getString("purity") ?: "22K Gold"
                    val weight = doc.getString("weight") ?: "5.0g"
                    
                    // "imageUrls" wins over the older "images" field; a single image URL is the last resort
                    val imagesList = (doc["imageUrls"] as? List<*>)?.filterIsInstance<String>()?.filter { it.isNotBlank() }
                        ?: (doc["images"] as? List<*>)?.filterIsInstance<String>()?.filter { it.isNotBlank() }
                        ?: emptyList()
                    // An imageUrls list that holds only blank entries becomes an empty list, not
                    // null, so "images" is not consulted and this single-URL fallback applies.
                    val singleImage = doc.getString("imageUri") ?: doc.getString("imageUrl")
                    val finalImages = if (imagesList.isNotEmpty()) {
                        imagesList
                    } else if (!singleImage.isNullOrBlank()) {
                        listOf(singleImage)
                    } else {
                        emptyList()
                    }

                    val status = doc.getString("status") ?: "Available"
                    // A missing timestamp becomes the current time, so that product sorts first
                    // and clears the timestamp gate below.
                    val timestamp = doc.getLong("timestamp") ?: System.currentTimeMillis()

                    Product(
                        id = id,
                        title = title,
                        category = category,
                        purity = purity,
                        weight = weight,
                        price = doc.getString("price") ?: "",
                        imageUri = finalImages.firstOrNull(),
                        imageUrls = finalImages,
                        status = status,
                        timestamp = timestamp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Returning null makes mapNotNull drop only the faulty document instead of the
                    // whole snapshot.
                    null
                }
            }.sortedByDescending { it.timestamp }
            // Each snapshot carries the full collection, so the list is rebuilt from scratch
            // rather than merged.
            productList.clear()
            productList.addAll(products)
            // This is cleared even when the snapshot is empty, so an empty catalog stops loading
            // too.
            isLoading.value = false
            val latestProduct = products.firstOrNull()
            // Any single true condition skips the alert: no products, not uploaded today, already
            // seen by id or by a newer-or-equal timestamp, already saved, or another alert or
            // popup is still showing.
            if (latestProduct == null ||
                !isUploadedToday(latestProduct.timestamp) ||
                latestProduct.id == lastSeenDesignId.value ||
                latestProduct.timestamp <= lastSeenDesignTs.longValue ||
                savedNewDesignAlert.value?.productId == latestProduct.id ||
                activeNewDesignAlert.value != null ||
                activePopupMessage.value != null
            ) {
                return@addSnapshotListener
            }
            // The alert carries the product's own timestamp and puts its title, purity and weight
            // into the body.
            activeNewDesignAlert.value =
                NewDesignAlert(
                    productId = latestProduct.id,
                    title = "Naya Design Aaya Hai!",
                    body = "${latestProduct.title} (${latestProduct.purity}, ${latestProduct.weight}) ab catalog mein available hai.",
                    timestamp = latestProduct.timestamp
                )
        }
    }
}
