/*
 * Orders products by timestamp, largest first, by swapping the operands.
 */
package com.zalroro.hariommjewellerscustomer

class NewestFirstComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = b.timestamp.compareTo(a.timestamp)
}
