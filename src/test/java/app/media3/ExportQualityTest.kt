package app.media3

import android.content.Context
import app.flow3.SubscriptionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/** The quality a render gets from the stored plans: without a plan in force that drops the watermark, the watermarked 720p. */
@RunWith(AppRunner::class)
class ExportQualityTest {

    @After
    fun tearDown() = stopKoin()

    private fun plan(status: String, credits: Double, noWatermark: Boolean) =
        """{"creditRate":1,"credits":$credits,"endDate":"","fontLimit":0,"gateway":"google","hd1080Videos":0,
        "hd720Videos":0,"hdMax":720,"id":1,"noWatermark":$noWatermark,"orderNumber":"o","startDate":"","status":"$status",
        "tariffId":1,"title":"t","type":"pro","videoLimitUpdateCount":0,"videoUnlimited":false,"videoUpdatePeriod":"month",
        "nextBillingDate":"","addOns":[]}"""

    private fun qualityWith(vararg plans: String): VideoQuality {
        RuntimeEnvironment.getApplication().getSharedPreferences("subscription_shared_pref_file_name", Context.MODE_PRIVATE)
            .edit().putString("subscription_data_object_key", plans.joinToString(",", "[", "]")).commit()
        return runBlocking { QualityMapper.resolveQuality(GlobalContext.get().get<SubscriptionRepository>()) }
    }

    @Test
    fun onlyAPlanInForceWithCreditsAndNoWatermarkRendersWithoutIt() {
        assertEquals(VideoQuality.HD720Watermark, qualityWith())
        assertEquals(VideoQuality.HD720, qualityWith(plan("active", 3.0, true)))
        // A closed plan no longer counts, nor does one whose credits are spent or that keeps the watermark.
        assertEquals(VideoQuality.HD720Watermark, qualityWith(plan("close", 3.0, true)))
        assertEquals(VideoQuality.HD720Watermark, qualityWith(plan("active", 0.0, true)))
        assertEquals(VideoQuality.HD720Watermark, qualityWith(plan("active", 3.0, false)))
        // The quality's label and height go to the render request; the free qualities share a label.
        assertEquals("free", QualityMapper.toLabel(VideoQuality.HD720Watermark))
        assertEquals(1080, QualityMapper.toHeight(VideoQuality.HD1080))
        assertEquals(VideoQuality.HD720Watermark, QualityMapper.fromHeight(0))
        assertEquals(VideoQuality.FastPreview, QualityMapper.fromHeight(480))
    }
}
