/*
 * Converts FinalizedProject to and from a JSON object with the keys projectData and duration,
 * passing each value to an adapter taken from the given Moshi instance. fromJson accepts keys in
 * any order and skips unknown ones. A key that is explicitly null fails at once, and one that is
 * absent fails after the object closes, so no partial object is returned. toJson writes both keys,
 * projectData first.
 */
package com.lanrovo.videoeditor.data.repo

import com.lanrovo.videoeditor.data.Duration
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class FinalizedProjectJsonAdapter(moshi:Moshi) : JsonAdapter<FinalizedProject>() {
    /**
     * The position of each key here is the index the when in fromJson matches: 0 is projectData
     * and 1 is duration.
     */
    private val options:JsonReader.Options=JsonReader.Options.of("projectData","duration")
    private val projectDataAdapter:JsonAdapter<ProjectData> =moshi.adapter<ProjectData>(ProjectData::class.java,emptySet(),"projectData")
    private val durationAdapter:JsonAdapter<Duration> =moshi.adapter<Duration>(Duration::class.java,emptySet(),"duration")
    override fun fromJson(reader:JsonReader):FinalizedProject{
        reader.beginObject()
        var projectData:ProjectData?=null
        var duration:Duration?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    val value=projectDataAdapter.fromJson(reader)
                    projectData=value ?: throw Util.unexpectedNull("projectData","projectData",reader)
                }
                1->{
                    val value=durationAdapter.fromJson(reader)
                    duration=value ?: throw Util.unexpectedNull("duration","duration",reader)
                }
            }
        }
        reader.endObject()
        val result=projectData
        // These checks come after endObject because absence is known only then; if both keys are
        // absent, projectData is reported.
        if(result==null){
            throw Util.missingProperty("projectData","projectData",reader)
        }
        val result1=duration
        if(result1==null){
            throw Util.missingProperty("duration","duration",reader)
        }
        return FinalizedProject(result,result1)
    }
    override fun toJson(writer:JsonWriter,value_:FinalizedProject?){
        if(value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectData")
        projectDataAdapter.toJson(writer,value_.projectData)
        writer.name("duration")
        durationAdapter.toJson(writer,value_.duration)
        writer.endObject()
    }
    override fun toString():String=HashUtil.withCapacity(38,"GeneratedJsonAdapter(FinalizedProject)")
}
