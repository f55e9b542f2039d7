/*
 * Validates a customer's name and phone, saves the inquiry as a new Firestore document in
 * "inquiries", then opens a WhatsApp chat pre-filled with the inquiry details. The steps must run
 * in this order, because the chat text includes the ID Firestore assigns to the new document.
 * Invalid input throws IllegalArgumentException before anything is written. A failed write throws
 * from await, so no chat opens. Callers must run this in a coroutine and handle both exceptions.
 */
package com.zalroro.hariommjewellerscustomer

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

object InquiryManager {
    private val db = FirebaseFirestore.getInstance()

    suspend fun submitInquiry(
        context: Context,
        name: String,
        phone: String,
        message: String,
        productId: String,
        productName: String,
        productImage: String
    ) {
        // 1. Validation Logic
        if (name.isBlank()) {
            throw IllegalArgumentException("अपना नाम भरें।")
        }

        // Only the digits count, so "98765 43210" becomes ten digits and passes, while "+91
        // 98765-43210" becomes twelve digits and is rejected.
        val cleanPhone = phone.filter { it.isDigit() }
        if (cleanPhone.length != 10) {
            throw IllegalArgumentException("सही 10 अंकों का मोबाइल नंबर भरें।")
        }

        // 2. Save to Firebase Firestore
        val inquiryData = hashMapOf(
            "name" to name.trim(),
            "phone" to cleanPhone,
            "message" to message.trim(),
            "productId" to productId,
            "productName" to productName,
            "productImage" to productImage,
            "createdAt" to Timestamp.now(),
            "status" to "New"
        )

        // Suspends until the server assigns the document ID; the saved record keeps status "New"
        // and the message exactly as trimmed, even if it is empty.
        val docRef = db.collection("inquiries")
            .add(inquiryData)
            .await()

        // 3. Format Hindi WhatsApp Message
        val customerName = name.trim()
        // The default text replaces a blank message in the chat only, not in the stored document.
        val customerMessage = message.trim().ifBlank { "Please share price and details." }
        val inquiryId = docRef.id

        val shortMessage = """
            नमस्कार Example Gold Store,

            मुझे इस Jewellery Design की जानकारी चाहिए।

            Design: ${productName}
            Customer Name: ${customerName}
            Mobile: ${cleanPhone}
            Message: ${customerMessage}

            Design Photo: ${productImage}
            Inquiry ID: ${inquiryId}
        """.trimIndent()

        // 4. Encode Message for WhatsApp Intent and open the shop's WhatsApp chat
        val shopWhatsAppNumber = "910000000000"
        // Percent-encodes spaces, newlines and the non-ASCII text so the whole message survives as
        // the text query parameter.
        val encodedMessage = Uri.encode(shortMessage)
        val whatsAppUrl = "https://wa.me/$shopWhatsAppNumber?text=$encodedMessage"

        val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)).apply {
            // Required because the caller may pass a non-Activity context, from which starting an
            // activity needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If nothing can open the link, the exception reaches the caller after the inquiry is
        // already saved.
        context.startActivity(whatsappIntent)
    }
}
