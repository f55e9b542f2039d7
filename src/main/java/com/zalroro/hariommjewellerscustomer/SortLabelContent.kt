/*
 * Draws the label of a sort control: a gold sort icon, a 4 dp gap, then "Sort: " followed by the
 * current sort choice. A row's content slot invokes an instance with its RowScope. It reads sortBy.value during composition, so the label recomposes whenever that
 * state changes.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SortLabelContent(
    private val sortBy: MutableState<String>
) {

    /**
     * The RowScope parameter is unused, and the icon has no description because the text beside it
     * names the sort.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Icon(
            Icons.Default.Sort, contentDescription = null,
            modifier = Modifier.size(16.dp), tint = goldPrimary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            "Sort: ${sortBy.value}",
            color = goldPrimary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold
        )
    }
}
