/*
 * Mirrors the Firestore "banners" collection into a Compose state list, keeping only banners with
 * a non-blank imageUrl. They are ordered by orderIndex ascending, then newest first. When nothing
 * usable remains, a single placeholder banner is shown instead.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.firestore.FirebaseFirestore

internal fun syncBanners(
    db: FirebaseFirestore,
    bannerList: SnapshotStateList<HomeBanner>
) {
    // A null snapshot (a listener error) yields an empty list, which also leads to the
    // placeholder.
    db.collection("banners").addSnapshotListener { snapshot, _ ->
        val banners = snapshot?.mapNotNull { doc ->
            try {
                HomeBanner(
                    id = doc.id,
                    title = doc.getString("title") ?: "",
                    subtitle = doc.getString("subtitle") ?: "",
                    imageUrl = doc.getString("imageUrl") ?: "",
                    orderIndex = doc.getLong("orderIndex")?.toInt() ?: 0,
                    timestamp = doc.getLong("timestamp") ?: System.currentTimeMillis()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.filter { it.imageUrl.isNotBlank() } ?: emptyList()
        bannerList.clear()
        if (banners.isNotEmpty()) {
            // For example, (index 0, ts 5), (index 1, ts 9) and (index 0, ts 9) end up ordered as
            // (0,9), (0,5), (1,9).
            bannerList.addAll(banners.sortedWith(compareBy({ it.orderIndex }, { -it.timestamp })))
        } else {
            // The placeholder has a blank imageUrl, so it exists only here and never comes from
            // Firestore.
            bannerList.add(
                HomeBanner(
                    id = "default",
                    title = "✨ Festive & Wedding Special Collection",
                    subtitle = "Pure Hallmarked Gold with Certified Purity",
                    imageUrl = "",
                    orderIndex = 0
                )
            )
        }
    }
}
