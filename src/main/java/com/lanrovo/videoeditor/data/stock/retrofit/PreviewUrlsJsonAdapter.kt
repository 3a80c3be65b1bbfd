/*
 * Reads and writes PreviewUrls as a JSON object keyed _180p, _360p, _480p and _720p, with one
 * nullable string adapter shared by all four values. Every field is optional, so fromJson never
 * rejects a missing or null key; it leaves that link null, and it skips unknown keys. toJson
 * always writes all four keys in resolution order.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.common.text.HashUtil

class PreviewUrlsJsonAdapter(moshi:Moshi) : JsonAdapter<PreviewUrls>() {
    /**
     * The position of each key here is the index matched in fromJson, so 0 is _180p and 3 is
     * _720p.
     */
    private val options:JsonReader.Options=JsonReader.Options.of("_180p","_360p","_480p","_720p")
    private val stringAdapter:JsonAdapter<String?> =moshi.adapter(String::class.java,emptySet(),"p180")
    override fun fromJson(reader:JsonReader):PreviewUrls{
        reader.beginObject()
        var p180:String?=null
        var p360:String?=null
        var p480:String?=null
        var p720:String?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0->p180=stringAdapter.fromJson(reader)
                1->p360=stringAdapter.fromJson(reader)
                2->p480=stringAdapter.fromJson(reader)
                3->p720=stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PreviewUrls(p180,p360,p480,p720)
    }
    override fun toJson(writer:JsonWriter,value:PreviewUrls?){
        if(value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_180p")
        stringAdapter.toJson(writer,value.p180)
        writer.name("_360p")
        stringAdapter.toJson(writer,value.p360)
        writer.name("_480p")
        stringAdapter.toJson(writer,value.p480)
        writer.name("_720p")
        stringAdapter.toJson(writer,value.p720)
        writer.endObject()
    }
    override fun toString():String=HashUtil.withCapacity(33,"GeneratedJsonAdapter(PreviewUrls)")
}
