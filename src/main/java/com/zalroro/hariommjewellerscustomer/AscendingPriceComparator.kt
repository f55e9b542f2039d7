/*
 * Orders products from cheapest to dearest, so "Rs 950" comes before "Rs 1,200" because 950 is
 * less than 1200.
 */
package com.zalroro.hariommjewellerscustomer

class AscendingPriceComparator : Comparator<Product> {
    // Prices are compared by their digits only; unparsable prices count as 0
    override fun compare(a: Product, b: Product): Int {
        val pa = a.price.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        val pb = b.price.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        return pa.compareTo(pb)
    }
}
