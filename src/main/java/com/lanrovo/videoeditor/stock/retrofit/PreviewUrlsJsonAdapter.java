/*
 * Converts PreviewUrls to and from a JSON object with the keys _180p, _360p, _480p and _720p,
 * using one String adapter from the moshi instance for all four values. No check in the read path
 * rejects a missing or null value, so absent keys simply leave their field null. Writing names all
 * four keys in a fixed order.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import java.util.Objects;

import ph.h0_2;

public final class PreviewUrlsJsonAdapter extends m_2 {
    public final m_2<String> nullableStringAdapter;
    public final r_2.a_2 options = r_2.a_2.a("_180p", "_360p", "_480p", "_720p");

    public PreviewUrlsJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        this.nullableStringAdapter = moshi.c(String.class, vg.r_2.u, "p180");
    }

    @Override
    public Object a(r_2 reader) {
        h0_2.e(reader, "reader");
        reader.d();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (reader.B()) {
            // The index is the key's position in options, from 0 for _180p to 3 for _720p; -1
            // means the key matched none of them, and that branch calls f0 and g0 but assigns no
            // local.
            int index = reader.X(this.options);
            if (index == -1) {
                reader.f0();
                reader.g0();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            str4 = this.nullableStringAdapter.a(reader);
                        }
                    } else {
                        str3 = this.nullableStringAdapter.a(reader);
                    }
                } else {
                    str2 = this.nullableStringAdapter.a(reader);
                }
            } else {
                str = this.nullableStringAdapter.a(reader);
            }
        }
        // Keys that never appeared leave their local null. If a key repeats, the later value wins,
        // because each match simply reassigns its local.
        reader.i();
        return new PreviewUrls(str, str2, str3, str4);
    }

    @Override
    public void g(x_2 writer, Object value) {
        PreviewUrls previewUrls = (PreviewUrls) value;
        h0_2.e(writer, "writer");
        // A null PreviewUrls is refused here with a NullPointerException carrying this message
        // rather than written out.
        Objects.requireNonNull(previewUrls, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("_180p");
        this.nullableStringAdapter.g(writer, previewUrls.p180);
        writer.C("_360p");
        this.nullableStringAdapter.g(writer, previewUrls.p360);
        writer.C("_480p");
        this.nullableStringAdapter.g(writer, previewUrls.p480);
        writer.C("_720p");
        this.nullableStringAdapter.g(writer, previewUrls.p720);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PreviewUrls)";
    }
}
