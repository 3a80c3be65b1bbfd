/*
 * Reads and writes Qualities as a JSON object with six string keys, all required. Reading walks
 * the object's names, maps each one through the options list to an index and stores its value in a
 * local. An explicit null value throws the exception built by c_2.m at once, while a key that
 * never appeared throws the one built by c_2.f after the object ends. Writing emits all six keys
 * in a fixed order, using one String adapter from the moshi instance.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.util.Objects;

import ph.h0_2;

public final class QualitiesJsonAdapter extends m_2 {
    public final m_2<String> stringAdapter;
    /**
     * The order of these names fixes the switch indexes below: 0 raw, 1 full, 2 regular, 3 small,
     * 4 thumb, 5 small_s3.
     */
    public final r_2.a_2 options = r_2.a_2.a("raw", "full", "regular", "small", "thumb", "small_s3");

    public QualitiesJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        this.stringAdapter = moshi.c(String.class, vg.r_2.u, "raw");
    }

    @Override
    public Object a(r_2 reader) {
        h0_2.e(reader, "reader");
        reader.d();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (reader.B()) {
            // -1 marks a key that is in none of the options; that case calls f0 and g0 and assigns
            // no local.
            switch (reader.X(this.options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    str = this.stringAdapter.a(reader);
                    // A key that is present with a null value fails here, and the error call is
                    // given both the property name and the JSON key.
                    if (str == null)
                        throw c_2.m("raw", "raw", reader);
                    break;
                case 1:
                    str2 = this.stringAdapter.a(reader);
                    if (str2 == null)
                        throw c_2.m("full", "full", reader);
                    break;
                case 2:
                    str3 = this.stringAdapter.a(reader);
                    if (str3 == null)
                        throw c_2.m("regular", "regular", reader);
                    break;
                case 3:
                    str4 = this.stringAdapter.a(reader);
                    if (str4 == null)
                        throw c_2.m("small", "small", reader);
                    break;
                case 4:
                    str5 = this.stringAdapter.a(reader);
                    if (str5 == null)
                        throw c_2.m("thumb", "thumb", reader);
                    break;
                case 5:
                    str6 = this.stringAdapter.a(reader);
                    // The first argument is the property name smallS3 and the second the JSON key
                    // small_s3; every other case passes the same word twice.
                    if (str6 == null)
                        throw c_2.m("smallS3", "small_s3", reader);
                    break;
                default:
            }
        }
        reader.i();
        // These checks run after the object is closed and catch keys that never appeared. For
        // example, {"raw":"a","full":"b"} fails on regular, the first missing key in this order.
        if (str == null)
            throw c_2.f("raw", "raw", reader);
        if (str2 == null)
            throw c_2.f("full", "full", reader);
        if (str3 == null)
            throw c_2.f("regular", "regular", reader);
        if (str4 == null)
            throw c_2.f("small", "small", reader);
        if (str5 == null)
            throw c_2.f("thumb", "thumb", reader);
        if (str6 == null)
            throw c_2.f("smallS3", "small_s3", reader);
        return new Qualities(str, str2, str3, str4, str5, str6);
    }

    @Override
    public void g(x_2 writer, Object value) {
        Qualities qualities = (Qualities) value;
        h0_2.e(writer, "writer");
        // A null Qualities is refused with a NullPointerException carrying this message.
        Objects.requireNonNull(qualities, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("raw");
        this.stringAdapter.g(writer, qualities.raw);
        writer.C("full");
        this.stringAdapter.g(writer, qualities.full);
        writer.C("regular");
        this.stringAdapter.g(writer, qualities.regular);
        writer.C("small");
        this.stringAdapter.g(writer, qualities.small);
        writer.C("thumb");
        this.stringAdapter.g(writer, qualities.thumb);
        writer.C("small_s3");
        this.stringAdapter.g(writer, qualities.smallS3);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Qualities)";
    }
}
