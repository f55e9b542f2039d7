/*
 * Field checks of the customer auth form. Each returns null when the value is fine, else the
 * message to show under the field.
 */
package com.zalroro.hariommjewellerscustomer

fun validateFullName(name: String): String? = when {
    name.isBlank() -> "Kripya apna poora naam darj karein."
    name.trim().length < 3 -> "Naam kam se kam 3 akshar ka hona chahiye."
    !name.trim().all { it.isLetter() || it == ' ' || it == '.' } -> "Naam mein sirf akshar hone chahiye."
    else -> null
}

// An Indian mobile number: ten digits, the first of them 6, 7, 8 or 9.
fun validateIndianPhone(phone: String): String? = when {
    phone.isBlank() -> "Kripya Mobile Number darj karein."
    !phone.matches(Regex("[6-9][0-9]{9}")) -> "Sahi 10-digit Mobile Number darj karein (6, 7, 8 ya 9 se shuru)."
    else -> null
}

fun validateAddress(address: String): String? = when {
    address.isBlank() -> "Kripya apna Address darj karein."
    address.trim().length < 5 -> "Address kam se kam 5 akshar ka hona chahiye."
    else -> null
}

fun validateCity(city: String): String? = when {
    city.isBlank() -> "Kripya apni City darj karein."
    city.trim().length < 2 -> "City ka naam sahi darj karein."
    else -> null
}

// The rule the password field's hint states: 8 characters, 1 capital, 1 number, 1 special symbol.
fun validatePassword(password: String): String? = when {
    password.length < 8 -> "Password kam se kam 8 characters ka hona chahiye."
    password.none { it.isUpperCase() } -> "Password mein kam se kam 1 Capital letter hona chahiye."
    password.none { it.isDigit() } -> "Password mein kam se kam 1 Number hona chahiye."
    password.all { it.isLetterOrDigit() } -> "Password mein kam se kam 1 Special Symbol hona chahiye."
    else -> null
}
