package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.bridge2.a_2
import app.serial.b0_2
import app.serial.m_2
import app.serial.p_2
import app.serial.s_2
import qg0.f_2

class ImageCropParamsJsonAdapter(moshi: b0_2) : m_2<ImageCropParams?>() {
    /**
     * Branch i of the when below handles the name at position i here, so reorder these names only
     * together with the branches, or fields get mixed up.
     */
    private val options: a_2 = a_2.x("width", "height", "left", "top", "transform")

    /**
     * One adapter serves all five fields. Int::class.java is the primitive int class, but reads
     * are typed Int?, so each branch checks for null.
     */
    private val intAdapter: m_2<Int?> = moshi.b(Int::class.java, emptySet(), "width")

    override fun b(reader: p_2): ImageCropParams {
        var width: Int? = null
        var height: Int? = null
        var left: Int? = null
        var top: Int? = null
        var transform: Int? = null
        reader.d()
        while (reader.n()) {
            // A repeated name overwrites the earlier value. An explicit null throws at once rather
            // than after the object ends.
            when (reader.G(options)) {
                -1 -> {
                    reader.Y()
                    reader.c0()
                }
                0 -> {
                    width = intAdapter.b(reader)
                    if (width == null) {
                        throw f_2.k(
                            "width",
                            "width",
                            reader
                        )
                    }
                }
                1 -> {
                    height = intAdapter.b(reader)
                    if (height == null) {
                        throw f_2.k(
                            "height",
                            "height",
                            reader
                        )
                    }
                }
                2 -> {
                    left = intAdapter.b(reader)
                    if (left == null) {
                        throw f_2.k(
                            "left",
                            "left",
                            reader
                        )
                    }
                }
                3 -> {
                    top = intAdapter.b(reader)
                    if (top == null) {
                        throw f_2.k(
                            "top",
                            "top",
                            reader
                        )
                    }
                }
                4 -> {
                    transform = intAdapter.b(reader)
                    if (transform == null) {
                        throw f_2.k(
                            "transform",
                            "transform",
                            reader
                        )
                    }
                }
            }
        }
        reader.l()
        // Missing fields are reported only after the object ends, and only one at a time in the
        // order width, height, left, top, transform, so just the first absent one shows up.
        if (width == null) {
            throw f_2.e("width", "width", reader)
        } else if (height == null) {
            throw f_2.e("height", "height", reader)
        } else if (left == null) {
            throw f_2.e("left", "left", reader)
        } else if (top == null) {
            throw f_2.e("top", "top", reader)
        } else if (transform != null) {
            return ImageCropParams(
                width!!, height!!, left!!, top!!, transform!!
            )
        } else {
            throw f_2.e(
                "transform",
                "transform",
                reader
            )
        }
    }

    /**
     * All five names are always written in this fixed order. A null value throws instead of being
     * written as null.
     */
    override fun g(writer: s_2, value_: ImageCropParams?) {
        if (value_ != null) {
            writer.d()
            writer.m("width")
            intAdapter.g(writer, value_.width)
            writer.m("height")
            intAdapter.g(writer, value_.height)
            writer.m("left")
            intAdapter.g(writer, value_.left)
            writer.m("top")
            intAdapter.g(writer, value_.top)
            writer.m("transform")
            intAdapter.g(writer, value_.transform)
            writer.i()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageCropParams)"
    }
}
