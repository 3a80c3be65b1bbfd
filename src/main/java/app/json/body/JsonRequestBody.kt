/*
 * Turns any value into a JSON request body: the converter writes the value through a BufferWriter
 * into a fresh Buffer, and the whole buffer is then read out as bytes.
 */
package app.json.body

import app.body.ContentBody
import app.converter.RequestBodyConverter
import app.io.Buffer
import app.serial.BufferWriter
import app.serial.CacheEntry
import app.templates2.UiUtils

class JsonRequestBody(private val converter: CacheEntry) : RequestBodyConverter<Any> {

    companion object {
        /**
         * Parsed once and shared by every body this class creates.
         */
        val JSON_MEDIA_TYPE = UiUtils.parseMediaType("application/json; charset=UTF-8")
    }

    override fun convert(value: Any): ContentBody {
        val buffer = Buffer()
        val writer = BufferWriter(buffer)
        converter.write(writer,value)
        // Reading buffer.size bytes takes everything the converter wrote.
        val content = buffer.readByteString(buffer.size)
        return ContentBody(JSON_MEDIA_TYPE,content)
    }
}
