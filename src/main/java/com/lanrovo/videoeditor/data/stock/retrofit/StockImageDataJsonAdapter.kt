/*
 * Reads and writes StockImageData as a JSON object with seven keys. Values go to four adapters
 * from the given Moshi instance: required strings, the nested Qualities, the nullable description,
 * and Long. fromJson fills nullable locals as keys arrive in any order, throws when a required
 * value is explicitly null, and skips unknown keys. After endObject it throws for the first
 * required key that never appeared. description is the only field that may be null or absent.
 * toJson writes all seven keys in declaration order.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class StockImageDataJsonAdapter(moshi:Moshi) : JsonAdapter<StockImageData>() {
    private val options:JsonReader.Options=JsonReader.Options.of("id","qualities","description","author","portfolio","width","height")
    /**
     * Shared by id, author and portfolio, whose branches each reject a null result.
     */
    private val stringAdapter:JsonAdapter<String> =moshi.adapter<String>(String::class.java,emptySet(),"id")
    private val qualitiesAdapter:JsonAdapter<Qualities> =moshi.adapter<Qualities>(Qualities::class.java,emptySet(),"qualities")
    /**
     * Kept apart from stringAdapter so that description can take null: its branch assigns the
     * result directly, and a missing key leaves it null.
     */
    private val descriptionAdapter:JsonAdapter<String?> =moshi.adapter(String::class.java,emptySet(),"description")
    /**
     * Uses the primitive long type and serves both width and height; a JSON null for either one is
     * turned into an error by the branches below.
     */
    private val longAdapter:JsonAdapter<Long> =moshi.adapter<Long>(java.lang.Long.TYPE,emptySet(),"width")
    override fun fromJson(reader:JsonReader):StockImageData{
        reader.beginObject()
        var id:String?=null
        var qualities:Qualities?=null
        var description:String?=null
        var author:String?=null
        var portfolio:String?=null
        var width:Long?=null
        var height:Long?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    val value=stringAdapter.fromJson(reader)
                    id=value ?: throw Util.unexpectedNull("id","id",reader)
                }
                1->{
                    // The nested object goes through the Moshi adapter for Qualities, so a
                    // Qualities object missing any of its own six keys fails the whole read.
                    val value=qualitiesAdapter.fromJson(reader)
                    qualities=value ?: throw Util.unexpectedNull("qualities","qualities",reader)
                }
                2->description=descriptionAdapter.fromJson(reader)
                3->{
                    val value=stringAdapter.fromJson(reader)
                    author=value ?: throw Util.unexpectedNull("author","author",reader)
                }
                4->{
                    val value=stringAdapter.fromJson(reader)
                    portfolio=value ?: throw Util.unexpectedNull("portfolio","portfolio",reader)
                }
                5->{
                    val value=longAdapter.fromJson(reader)
                    width=value ?: throw Util.unexpectedNull("width","width",reader)
                }
                6->{
                    val value=longAdapter.fromJson(reader)
                    height=value ?: throw Util.unexpectedNull("height","height",reader)
                }
            }
        }
        reader.endObject()
        val result=id
        if(result==null){
            throw Util.missingProperty("id","id",reader)
        }
        val result1=qualities
        if(result1==null){
            throw Util.missingProperty("qualities","qualities",reader)
        }
        val result2=author
        if(result2==null){
            throw Util.missingProperty("author","author",reader)
        }
        val result3=portfolio
        if(result3==null){
            throw Util.missingProperty("portfolio","portfolio",reader)
        }
        val result4=width
        // Only required fields are checked here; if author and width are both absent, the error
        // names author because it is checked first.
        if(result4==null){
            throw Util.missingProperty("width","width",reader)
        }
        val result5=result4
        val result6=height
        if(result6==null){
            throw Util.missingProperty("height","height",reader)
        }
        // Arguments follow the constructor order, so description sits between qualities and author
        // even though it was not checked above.
        return StockImageData(result,result1,description,result2,result3,result5,result6)
    }
    override fun toJson(writer:JsonWriter,value:StockImageData?){
        if(value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer,value.id)
        writer.name("qualities")
        qualitiesAdapter.toJson(writer,value.qualities)
        writer.name("description")
        descriptionAdapter.toJson(writer,value.description)
        writer.name("author")
        stringAdapter.toJson(writer,value.author)
        writer.name("portfolio")
        stringAdapter.toJson(writer,value.portfolio)
        writer.name("width")
        longAdapter.toJson(writer,value.width)
        writer.name("height")
        longAdapter.toJson(writer,value.height)
        writer.endObject()
    }
    /**
     * The 36 passed equals the length of the label string.
     */
    override fun toString():String=HashUtil.withCapacity(36,"GeneratedJsonAdapter(StockImageData)")
}
