/*
 * Orders products newest first by comparing b's timestamp against a's.
 */
package com.zalroro.hariommjewellerscustomer

class ProductTimestampDescComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int {
        return compareValues(b.timestamp, a.timestamp)
    }
}
