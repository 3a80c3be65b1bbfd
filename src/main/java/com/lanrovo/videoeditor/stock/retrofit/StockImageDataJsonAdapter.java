/*
 * Reads and writes StockImageData as a JSON object with seven keys, handing the strings, the
 * nested qualities object and the two long sizes to adapters obtained from the moshi instance in
 * the constructor. id, qualities, author, portfolio, width and height are required. An explicit
 * null for one of them throws as soon as it is read, and a key that never appeared throws once the
 * object is closed. description is the only optional key and may stay null. Writing handles the
 * fields in the order of the options list.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import dc.z_2;

import eg.c_2;

import java.util.Objects;

import ph.h0_2;

public final class StockImageDataJsonAdapter extends m_2 {
    /**
     * This adapter serves the required id, author and portfolio strings, and the read path throws
     * whenever it yields null for any of them.
     */
    public final m_2<String> nullableStringAdapter;
    public final m_2<Qualities> qualitiesAdapter;
    /**
     * A separate String adapter used only for description, the one field whose null value is
     * accepted.
     */
    public final m_2<String> descriptionAdapter;
    /**
     * The switch indexes below follow this order: 0 id, 1 qualities, 2 description, 3 author, 4
     * portfolio, 5 width, 6 height.
     */
    public final r_2.a_2 options = r_2.a_2.a("id", "qualities", "description", "author", "portfolio", "width", "height");
    public final m_2<Long> longAdapter;

    public StockImageDataJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        this.nullableStringAdapter = moshi.c(String.class, vg.r_2.u, "id");
        this.qualitiesAdapter = moshi.c(Qualities.class, vg.r_2.u, "qualities");
        this.descriptionAdapter = moshi.c(String.class, vg.r_2.u, "description");
        // Long.TYPE is the primitive long class, but the adapter is typed to return a boxed Long,
        // so the read path checks each result for null before unboxing it.
        this.longAdapter = moshi.c(Long.TYPE, vg.r_2.u, "width");
    }

    @Override
    public Object a(r_2 reader) {
        h0_2.e(reader, "reader");
        reader.d();
        String str = null;
        Qualities qualities = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Long l = null;
        Long l2 = null;
        while (reader.B()) {
            switch (reader.X(this.options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    str = this.nullableStringAdapter.a(reader);
                    if (str == null)
                        throw c_2.m("id", "id", reader);
                    break;
                case 1:
                    qualities = this.qualitiesAdapter.a(reader);
                    if (qualities == null)
                        throw c_2.m("qualities", "qualities", reader);
                    break;
                case 2:
                    // There is no null check here: a JSON null or an absent description leaves
                    // str2 null, and the constructor stores it unchanged.
                    str2 = this.descriptionAdapter.a(reader);
                    break;
                case 3:
                    str3 = this.nullableStringAdapter.a(reader);
                    if (str3 == null)
                        throw c_2.m("author", "author", reader);
                    break;
                case 4:
                    str4 = this.nullableStringAdapter.a(reader);
                    if (str4 == null)
                        throw c_2.m("portfolio", "portfolio", reader);
                    break;
                case 5:
                    l = this.longAdapter.a(reader);
                    if (l == null)
                        throw c_2.m("width", "width", reader);
                    break;
                case 6:
                    l2 = this.longAdapter.a(reader);
                    if (l2 == null)
                        throw c_2.m("height", "height", reader);
                    break;
                default:
            }
        }
        reader.i();
        // These checks run after the object is closed. Example:
        // {"id":"x","qualities":{...},"author":"a"} passes the id, qualities and author checks and
        // fails on portfolio; description is never checked.
        if (str == null)
            throw c_2.f("id", "id", reader);
        if (qualities == null)
            throw c_2.f("qualities", "qualities", reader);
        if (str3 == null)
            throw c_2.f("author", "author", reader);
        if (str4 == null)
            throw c_2.f("portfolio", "portfolio", reader);
        if (l == null)
            throw c_2.f("width", "width", reader);
        // width is unboxed only after its null check, and height is handled the same way below, so
        // neither unboxing can meet a null.
        long longValue = l.longValue();
        if (l2 == null)
            throw c_2.f("height", "height", reader);
        return new StockImageData(str, qualities, str2, str3, str4, longValue, l2.longValue());
    }

    @Override
    public void g(x_2 writer, Object value) {
        StockImageData stockImageData = (StockImageData) value;
        h0_2.e(writer, "writer");
        // A null StockImageData is refused with a NullPointerException carrying this message.
        Objects.requireNonNull(stockImageData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("id");
        this.nullableStringAdapter.g(writer, stockImageData.id);
        writer.C("qualities");
        this.qualitiesAdapter.g(writer, stockImageData.qualities);
        writer.C("description");
        this.descriptionAdapter.g(writer, stockImageData.description);
        writer.C("author");
        this.nullableStringAdapter.g(writer, stockImageData.author);
        writer.C("portfolio");
        this.nullableStringAdapter.g(writer, stockImageData.portfolio);
        writer.C("width");
        // The width value is passed to z_2.a together with the long adapter, the writer and the
        // name height; the next line then writes the height value itself, boxed as a Long.
        z_2.a(stockImageData.width, this.longAdapter, writer, "height");
        this.longAdapter.g(writer, Long.valueOf(stockImageData.height));
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StockImageData)";
    }
}
