/*
 * Orders products from dearest to cheapest by swapping the operands, so "Rs 1,200" (1200) comes
 * before "Rs 950" (950).
 */
package com.zalroro.hariommjewellerscustomer

class DescendingPriceComparator : Comparator<Product> {
    // Prices are compared by their digits only; unparsable prices count as 0
    override fun compare(a: Product, b: Product): Int {
        val pa = b.price.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        val pb = a.price.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        return pa.compareTo(pb)
    }
}
