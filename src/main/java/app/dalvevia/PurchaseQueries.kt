package app.dalvevia

import androidx.room.util.performSuspending

/**
 * The purchases DAO's queries on [GifDecoderWrapper] (its Room implementation; table purchases):
 * a purchase started for a project waits, unverified, for the store's token and then for the
 * backend's word.
 */
suspend fun GifDecoderWrapper.hasPendingPurchase(skuId: String): Boolean =
    performSuspending(source, true, false) { connection ->
        val statement = connection.prepare("select count(*) from purchases where sku_id = ? and is_backend_verified = 0")
        try {
            statement.bindText(1, skuId)
            statement.step() && statement.getLong(0) > 0
        } finally {
            statement.close()
        }
    }

/** Keeps the store's token on the unverified purchase of [skuId]. */
suspend fun GifDecoderWrapper.setPurchaseToken(purchaseToken: String, skuId: String) {
    performSuspending(source, false, true) { connection ->
        val statement = connection.prepare("update purchases set purchase_token = ? where sku_id = ? and is_backend_verified = 0")
        try {
            statement.bindText(1, purchaseToken)
            statement.bindText(2, skuId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}

/** Marks the purchase holding [purchaseToken] as verified by the backend. */
suspend fun GifDecoderWrapper.setVerifiedFromBackend(purchaseToken: String) {
    performSuspending(source, false, true) { connection ->
        val statement = connection.prepare("update purchases set is_backend_verified = 1 where purchase_token = ?")
        try {
            statement.bindText(1, purchaseToken)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
