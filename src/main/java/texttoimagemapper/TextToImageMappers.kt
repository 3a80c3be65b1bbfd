package texttoimagemapper

import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import texttoimage.TextToImageResult

/** The AI image of a socket event (missing from the tree's mappers; written as its merged copies map it). */
fun TextToImageSocketEventDto.toTextToImageResult() = TextToImageResult(imageId, filePath, error, height, width)
