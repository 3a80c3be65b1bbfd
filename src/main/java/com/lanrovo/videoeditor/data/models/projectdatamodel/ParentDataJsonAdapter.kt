package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.bridge2.a_2
import app.serial.b0_2
import app.serial.m_2
import app.serial.p_2
import app.serial.s_2
import qg0.f_2

class ParentDataJsonAdapter(moshi: b0_2) : m_2<ParentData?>() {
    private val options: a_2 = a_2.x("data", "projectId")
    private val projectDataAdapter: m_2<ProjectData> = moshi.b(
        ProjectData::class.java,
        emptySet(), "data"
    )
    /**
     * javaObjectType gives the boxed Integer class, matching the Int? field, unlike the primitive
     * int class used in the crop params adapter.
     */
    private val nullableIntAdapter: m_2<Int?> = moshi.b(
        Int::class.javaObjectType,
        emptySet(), "projectId"
    )

    override fun b(reader: p_2): ParentData {
        var data: ProjectData? = null
        var projectId: Int? = null
        reader.d()
        while (reader.n()) {
            when (reader.G(options)) {
                -1 -> {
                    reader.Y()
                    reader.c0()
                }
                0 -> {
                    data = projectDataAdapter.b(reader)
                    if (data == null) {
                        // The first name passed is data_ while the key read is data.
                        throw f_2.k(
                            "data_",
                            "data",
                            reader
                        )
                    }
                }
                // An explicit null and an absent key both leave projectId null, and neither
                // throws.
                1 -> projectId = nullableIntAdapter.b(reader)
            }
        }
        reader.l()
        return if (data != null) {
            ParentData(data, projectId)
        } else {
            throw f_2.e(
                "data_",
                "data",
                reader
            )
        }

    }

    override fun g(writer: s_2, value_: ParentData?) {
        if (value_ != null) {
            writer.d()
            writer.m("data")
            projectDataAdapter.g(writer, value_.data)
            // The projectId key is always written, and its value is passed on even when null.
            writer.m("projectId")
            nullableIntAdapter.g(writer, value_.projectId)
            writer.i()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParentData)"
    }
}
