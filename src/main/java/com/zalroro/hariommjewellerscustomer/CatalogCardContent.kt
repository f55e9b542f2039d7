/*
 * Lays out one catalog tile: a square image with rounded corners, the category name, and a small
 * "VIEW ->" caption, centred in a padded column. A column content slot invokes an instance with
 * its ColumnScope. The caller supplies
 * the category label and the latest sub-product, whose image represents the category.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CatalogCardContent(
    private val cat: String,
    private val latestSubProduct: Product?
) {

    /**
     * The scope passed in becomes the receiver for content(), so the tile's items are emitted into
     * the caller's column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) = columnScope.run { content() }

    @Composable
    private fun ColumnScope.content() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // aspectRatio(1f) makes the height equal to the full width, so the image area is
            // always square; clip comes before background so the fill also gets the rounded
            // corners.
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(10.dp)).background(surfaceElevated),
                contentAlignment = Alignment.Center
            ) {
                // With no latest sub-product the image URI is null; the category name goes in as
                // productName.
                JewelleryProductImage(
                    imageUri = latestSubProduct?.imageUri,
                    productName = cat,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    fallbackIconSize = 32.dp
                )
            }
            Spacer(Modifier.height(8.dp))
            // maxLines = 1 keeps a long category name to one line.
            Text(cat, color = darkText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 1)
            Text("VIEW ->", color = goldDark, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        }
    }
}
