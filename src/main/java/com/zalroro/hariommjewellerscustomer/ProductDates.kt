/*
 * The "uploaded today" gate of the product sync.
 */
package com.zalroro.hariommjewellerscustomer

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

// Whether the epoch-millisecond time falls on today's date in the device's time zone.
fun isUploadedToday(timestamp: Long): Boolean =
    Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
