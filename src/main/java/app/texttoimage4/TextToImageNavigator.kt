/*
 * Extension that navigates to the text-to-image route in its create mode, built fresh on each
 * call.
 */
package app.texttoimage4

import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout
import androidx.navigation.NavController

fun NavController.navigateToTextToImage() {
    val prompt = TextToImageMode.Create()
    navigate(TextToImageRout(prompt))
}
