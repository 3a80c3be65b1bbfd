/*
 * Reads and writes Qualities as a JSON object with six string keys, using one string adapter from
 * the given Moshi instance. fromJson collects values into local nullable variables as it walks the
 * object. It rejects an explicit null at the moment the value is read, and after the object ends
 * it rejects any key that never appeared, so every Qualities it returns has all six links. Unknown
 * keys are skipped, and a repeated key keeps its last value. toJson writes the six keys in
 * declaration order.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class QualitiesJsonAdapter(moshi:Moshi) : JsonAdapter<Qualities>() {
    private val options:JsonReader.Options=JsonReader.Options.of("raw","full","regular","small","thumb","small_s3")
    private val stringAdapter:JsonAdapter<String> =moshi.adapter<String>(String::class.java,emptySet(),"raw")
    override fun fromJson(reader:JsonReader):Qualities{
        reader.beginObject()
        var raw:String?=null
        var full:String?=null
        var regular:String?=null
        var small:String?=null
        var thumb:String?=null
        var smallS3:String?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    // Both calls run so that the reader lands on the next key and the loop stays
                    // in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    val value=stringAdapter.fromJson(reader)
                    raw=value ?: throw Util.unexpectedNull("raw","raw",reader)
                }
                1->{
                    val value=stringAdapter.fromJson(reader)
                    full=value ?: throw Util.unexpectedNull("full","full",reader)
                }
                2->{
                    val value=stringAdapter.fromJson(reader)
                    regular=value ?: throw Util.unexpectedNull("regular","regular",reader)
                }
                3->{
                    val value=stringAdapter.fromJson(reader)
                    small=value ?: throw Util.unexpectedNull("small","small",reader)
                }
                4->{
                    val value=stringAdapter.fromJson(reader)
                    thumb=value ?: throw Util.unexpectedNull("thumb","thumb",reader)
                }
                5->{
                    val value=stringAdapter.fromJson(reader)
                    // Errors carry the Kotlin property name first and the JSON key second; the two
                    // differ only for this field.
                    smallS3=value ?: throw Util.unexpectedNull("smallS3","small_s3",reader)
                }
            }
        }
        reader.endObject()
        val result=raw
        // Checks run in constructor order, so when both small and thumb are absent, the error
        // names small.
        if(result==null){
            throw Util.missingProperty("raw","raw",reader)
        }
        val result1=full
        if(result1==null){
            throw Util.missingProperty("full","full",reader)
        }
        val result2=regular
        if(result2==null){
            throw Util.missingProperty("regular","regular",reader)
        }
        val result3=small
        if(result3==null){
            throw Util.missingProperty("small","small",reader)
        }
        val result4=thumb
        if(result4==null){
            throw Util.missingProperty("thumb","thumb",reader)
        }
        val result5=smallS3
        if(result5==null){
            throw Util.missingProperty("smallS3","small_s3",reader)
        }
        return Qualities(result,result1,result2,result3,result4,result5)
    }
    override fun toJson(writer:JsonWriter,value:Qualities?){
        if(value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raw")
        stringAdapter.toJson(writer,value.raw)
        writer.name("full")
        stringAdapter.toJson(writer,value.full)
        writer.name("regular")
        stringAdapter.toJson(writer,value.regular)
        writer.name("small")
        stringAdapter.toJson(writer,value.small)
        writer.name("thumb")
        stringAdapter.toJson(writer,value.thumb)
        writer.name("small_s3")
        stringAdapter.toJson(writer,value.smallS3)
        writer.endObject()
    }
    /**
     * The 31 passed equals the length of the label string.
     */
    override fun toString():String=HashUtil.withCapacity(31,"GeneratedJsonAdapter(Qualities)")
}
