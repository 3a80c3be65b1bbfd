package textlimits

import api.ApiErrorParser
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import textstyle.AreaTextStyle

/** A text area's counter and most letters for [text] (ApiErrorParser.textStyleFor, as the scene's text editor's). */
object TextLimitsCalculator {
    fun calculate(area: Area, text: String, scale: Double): AreaTextStyle = ApiErrorParser.textStyleFor(area, text, scale)
}
