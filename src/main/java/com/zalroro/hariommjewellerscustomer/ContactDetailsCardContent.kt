/*
 * Draws four contact rows, each an icon, a 10 dp gap and 13 sp text, from string states that the
 * caller owns and passes in. Each row reads its state's value during composition, so a change to
 * any of the four states makes Compose redraw that text; nothing here writes to them. The icons
 * have no content description, so screen readers get only the text.
 */
package com.zalroro.hariommjewellerscustomer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content of the contact screen: address, phone, WhatsApp and e-mail rows.
@Composable
internal fun ColumnScope.ContactDetailsCardContent(
    shopAddress: MutableState<String>,
    shopPhone: MutableState<String>,
    shopWhatsApp: MutableState<String>,
    shopEmail: MutableState<String>
) {
// Although it is called in a ColumnScope, the function lays out its own padded Column with 12 dp
// between rows; the receiver scope itself is not used.
Column(modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every row follows the same pattern: a tinted icon, a fixed spacer, then darkText at
            // 13 sp.
            Icon(Icons.Default.LocationOn, null, tint = goldPrimary)
            Spacer(Modifier.width(10.dp))
            Text(shopAddress.value, fontSize = 13.sp, color = darkText)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Phone, null, tint = goldPrimary)
            Spacer(Modifier.width(10.dp))
            // The phone and WhatsApp rows get a label prefix, while address and e-mail show the
            // bare value, so an empty phone state still shows "Call: ".
            Text("Call: ${shopPhone.value}", fontSize = 13.sp, color = darkText)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only this icon uses a fixed color instead of goldPrimary.
            Icon(Icons.Default.Chat, null, tint = Color(0xFF25D366))
            Spacer(Modifier.width(10.dp))
            Text("WhatsApp: ${shopWhatsApp.value}", fontSize = 13.sp, color = darkText)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Email, null, tint = goldPrimary)
            Spacer(Modifier.width(10.dp))
            Text(shopEmail.value, fontSize = 13.sp, color = darkText)
        }
    }
}
