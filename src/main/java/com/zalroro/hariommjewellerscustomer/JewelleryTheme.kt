/*
 * The gold-on-light colours of the shop's screens, and the product image with its fallback icon.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage

val goldPrimary = Color(0xFFB8860B)
val goldDark = Color(0xFF8B6508)
val darkText = Color(0xFF2B2B2B)
val surfaceElevated = Color(0xFFFFF8E7)

// Shows the image at imageUri (a URL or a local file path); a missing or failed image shows a gold
// diamond icon named after the product instead.
@Composable
fun JewelleryProductImage(
    imageUri: String?,
    productName: String,
    modifier: Modifier,
    contentScale: ContentScale,
    fallbackIconSize: Dp
) {
    var failed by remember(imageUri) { mutableStateOf(false) }
    if (imageUri.isNullOrBlank() || failed) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Diamond, contentDescription = productName, modifier = Modifier.size(fallbackIconSize), tint = goldPrimary)
        }
    } else {
        AsyncImage(
            model = imageUri,
            contentDescription = productName,
            modifier = modifier,
            contentScale = contentScale,
            onError = { failed = true }
        )
    }
}
