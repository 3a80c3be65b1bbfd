/*
 * Converts `Template` objects to and from JSON using per-type adapters that the constructor gets
 * from `moshi.c`. Reading walks the keys, matches each against the seventeen names in `options`
 * and stores its value in a local. It also keeps a bit mask of which of the eleven defaultable
 * fields were seen. When all eleven were seen, the public `Template` constructor is called
 * directly. Otherwise a 19-argument constructor is looked up by reflection once, cached in
 * `constructorRef`, and called with the mask. Writing visits all seventeen fields in the same
 * order as the names in `options`.
 */
package com.lanrovo.templates.models;

import b6.q_2;

import cg.b0_2;
import cg.f0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import ld.TemplateType;

import ph.h0_2;

public final class TemplateJsonAdapter extends m_2<Template> {
    public final r_2.a_2 options;
    /**
     * Shared by `description`, `thumb`, `thumbnail` and `previewUrl`, all nullable strings with no
     * null check on read.
     */
    public final m_2<String> descriptionAdapter;
    public final m_2<List<Durations>> durationsAdapter;
    public final m_2<Boolean> favoriteAdapter;
    /**
     * Requested for primitive `int` and shared by `id` and `maxQuality`; a null read for either is
     * rejected.
     */
    public final m_2<Integer> idAdapter;
    /**
     * Shared by the nullable integer fields `templateId`, `numberOfScreens`, `rendCount` and
     * `order`.
     */
    public final m_2<Integer> templateIdAdapter;
    public final m_2<TemplateType> typeAdapter;
    /**
     * Also used for `videoUrl`; both `title` and `videoUrl` reject a null value.
     */
    public final m_2<String> titleAdapter;
    /**
     * Requested for primitive `boolean` and reused for `hasPremiumScreens`.
     */
    public final m_2<Boolean> isPremiumAdapter;
    /**
     * Filled on the first read that takes the reflective branch. It is `volatile`, so a
     * constructor stored by one thread is seen by others, and a race only repeats the lookup.
     */
    public volatile Constructor<Template> constructorRef;

    public TemplateJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        // The switch in `a` depends on this order: case 0 is `description` and case 16 is
        // `hasPremiumScreens`. Reordering the list without reordering the cases would send values
        // to the wrong fields.
        this.options = r_2.a_2.a("description", "durations", "favorite", "id", "templateId", "numberOfScreens", "type", "rendCount", "thumb", "thumbnail", "title", "videoUrl", "order", "maxQuality", "previewUrl", "isPremium", "hasPremiumScreens");
        vg.r_2 emptySet = vg.r_2.u;
        this.descriptionAdapter = moshi.c(String.class, emptySet, "description");
        this.durationsAdapter = moshi.c(f0_2.e(List.class, Durations.class), emptySet, "durations");
        this.favoriteAdapter = moshi.c(Boolean.class, emptySet, "favorite");
        this.idAdapter = moshi.c(Integer.TYPE, emptySet, "id");
        this.templateIdAdapter = moshi.c(Integer.class, emptySet, "templateId");
        this.typeAdapter = moshi.c(TemplateType.class, emptySet, "type");
        this.titleAdapter = moshi.c(String.class, emptySet, "title");
        this.isPremiumAdapter = moshi.c(Boolean.TYPE, emptySet, "isPremium");
    }

    @Override
    public Template a(r_2 reader) {
        // Every throwable inside, including the ones built by `c_2.m` and `c_2.f` for bad or
        // missing fields, reaches the catch and is rethrown unchanged.
        try {
            h0_2.e(reader, "reader");
            // Starts at 0, so an absent `maxQuality` reaches the reflective constructor as 0
            // rather than null.
            Integer maxQuality = 0;
            reader.d();
            // All bits set. A defaultable field clears its bit when read: `templateId` 4,
            // `numberOfScreens` 5, `type` 6, `rendCount` 7, `thumb` 8, `thumbnail` 9, `order` 12,
            // `maxQuality` 13, `previewUrl` 14, `isPremium` 15, `hasPremiumScreens` 16. Required
            // and plain nullable fields leave the mask alone.
            int mask = -1;
            Integer id = null;
            String description = null;
            List<Durations> durations = null;
            Boolean favorite = null;
            Integer templateId = null;
            Integer numberOfScreens = null;
            TemplateType type = null;
            Integer rendCount = null;
            String thumb = null;
            String thumbnail = null;
            String title = null;
            String videoUrl = null;
            Integer order = null;
            String previewUrl = null;
            Boolean isPremium = Boolean.FALSE;
            // Both boolean flags start as `FALSE`, the value passed on when the key is absent.
            Boolean hasPremiumScreens = isPremium;
            while (reader.B()) {
                int previousMask = mask;
                // The case number is the position of the matched name in `options`; -1 means the
                // name is not in the list.
                switch (reader.X(this.options)) {
                    case -1:
                        // An unmatched key does not fail the read; `f0` and `g0` are called and
                        // the mask is kept as it was.
                        reader.f0();
                        reader.g0();
                        mask = previousMask;
                        break;
                    case 0:
                        description = this.descriptionAdapter.a(reader);
                        mask = previousMask;
                        break;
                    case 1:
                        durations = this.durationsAdapter.a(reader);
                        mask = previousMask;
                        break;
                    case 2:
                        favorite = this.favoriteAdapter.a(reader);
                        mask = previousMask;
                        break;
                    case 3:
                        id = this.idAdapter.a(reader);
                        // A present `id` with a null value fails at once through `c_2.m`; an
                        // absent `id` is caught after the loop through `c_2.f` instead.
                        if (id != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw c_2.m("id", "id", reader);
                        }
                    case 4:
                        templateId = this.templateIdAdapter.a(reader);
                        // -17 is ~16, so this clears bit 4 and marks `templateId` as seen even
                        // when its value was null.
                        mask = previousMask & -17;
                        break;
                    case 5:
                        numberOfScreens = this.templateIdAdapter.a(reader);
                        mask = previousMask & -33;
                        break;
                    case 6:
                        type = this.typeAdapter.a(reader);
                        mask = previousMask & -65;
                        break;
                    case 7:
                        rendCount = this.templateIdAdapter.a(reader);
                        mask = previousMask & -129;
                        break;
                    case 8:
                        thumb = this.descriptionAdapter.a(reader);
                        mask = previousMask & -257;
                        break;
                    case 9:
                        thumbnail = this.descriptionAdapter.a(reader);
                        mask = previousMask & -513;
                        break;
                    case 10:
                        title = this.titleAdapter.a(reader);
                        if (title != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw c_2.m("title", "title", reader);
                        }
                    case 11:
                        videoUrl = this.titleAdapter.a(reader);
                        if (videoUrl != null) {
                            mask = previousMask;
                            break;
                        } else {
                            throw c_2.m("videoUrl", "videoUrl", reader);
                        }
                    case 12:
                        order = this.templateIdAdapter.a(reader);
                        mask = previousMask & -4097;
                        break;
                    case 13:
                        // `maxQuality` reuses the `int` adapter, so it keeps the same null
                        // rejection as `id`.
                        maxQuality = this.idAdapter.a(reader);
                        if (maxQuality != null) {
                            mask = previousMask & -8193;
                            break;
                        } else {
                            throw c_2.m("maxQuality", "maxQuality", reader);
                        }
                    case 14:
                        previewUrl = this.descriptionAdapter.a(reader);
                        mask = previousMask & -16385;
                        break;
                    case 15:
                        Boolean premium = this.isPremiumAdapter.a(reader);
                        // Only a non-null value replaces the `FALSE` start value; a null fails the
                        // read.
                        if (premium != null) {
                            isPremium = premium;
                            mask = previousMask & -32769;
                            break;
                        } else {
                            throw c_2.m("isPremium", "isPremium", reader);
                        }
                    case 16:
                        Boolean premiumScreens = this.isPremiumAdapter.a(reader);
                        if (premiumScreens != null) {
                            hasPremiumScreens = premiumScreens;
                            mask = previousMask & -65537;
                            break;
                        } else {
                            throw c_2.m("hasPremiumScreens", "hasPremiumScreens", reader);
                        }
                    default:
                        mask = previousMask;
                        break;
                }
            }
            int finalMask = mask;
            reader.i();
            // -127985 is ~127984, the mask with all eleven bits cleared: bits 4–9 sum to 1008 and
            // bits 12–16 to 126976. If only `thumb` is missing, bit 8 stays set, giving -127729,
            // and the reflective branch runs.
            if (finalMask == -127985) {
                // Required fields are checked in the order `id`, `title`, `videoUrl`, so the first
                // missing one in that order is the one reported.
                if (id == null) {
                    throw c_2.f("id", "id", reader);
                } else if (title == null) {
                    throw c_2.f("title", "title", reader);
                } else if (videoUrl != null) {
                    return new Template(description, durations, favorite, id.intValue(), templateId, numberOfScreens, type, rendCount, thumb, thumbnail, title, videoUrl, order, maxQuality.intValue(), previewUrl, isPremium, hasPremiumScreens);
                } else {
                    throw c_2.f("videoUrl", "videoUrl", reader);
                }
            } else {
                Constructor<Template> constructor = this.constructorRef;
                if (constructor == null) {
                    // The list must match a declared `Template` constructor exactly: the seventeen
                    // field types, an `int` for the mask, then the class held in `c_2.c`.
                    // `getDeclaredConstructor` throws if any entry differs.
                    Class[] parameterTypes = new Class[19];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = List.class;
                    parameterTypes[2] = Boolean.class;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = Integer.class;
                    parameterTypes[5] = Integer.class;
                    parameterTypes[6] = TemplateType.class;
                    parameterTypes[7] = Integer.class;
                    parameterTypes[8] = String.class;
                    parameterTypes[9] = String.class;
                    parameterTypes[10] = String.class;
                    parameterTypes[11] = String.class;
                    parameterTypes[12] = Integer.class;
                    parameterTypes[13] = Integer.TYPE;
                    parameterTypes[14] = String.class;
                    parameterTypes[15] = Boolean.TYPE;
                    parameterTypes[16] = Boolean.TYPE;
                    parameterTypes[17] = Integer.TYPE;
                    parameterTypes[18] = c_2.c;
                    constructor = Template.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = constructor;
                    h0_2.d(constructor, "Template::class.java.get\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[19];
                args[0] = description;
                args[1] = durations;
                args[2] = favorite;
                // The mask says nothing about `id`, `title` or `videoUrl`, so their presence is
                // checked again on this branch.
                if (id == null) {
                    throw c_2.f("id", "id", reader);
                }
                args[3] = Integer.valueOf(id.intValue());
                args[4] = templateId;
                args[5] = numberOfScreens;
                args[6] = type;
                args[7] = rendCount;
                args[8] = thumb;
                args[9] = thumbnail;
                if (title == null) {
                    throw c_2.f("title", "title", reader);
                }
                args[10] = title;
                if (videoUrl == null) {
                    throw c_2.f("videoUrl", "videoUrl", reader);
                }
                args[11] = videoUrl;
                args[12] = order;
                // Holds the 0 start value when `maxQuality` was never read.
                args[13] = maxQuality;
                args[14] = previewUrl;
                args[15] = isPremium;
                args[16] = hasPremiumScreens;
                // Bits still set here mark the defaultable fields that were absent from the input.
                args[17] = Integer.valueOf(finalMask);
                args[18] = null;
                Template newInstance = constructor.newInstance(args);
                h0_2.d(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void g(x_2 writer, Template value) {
        Template template = value;
        h0_2.e(writer, "writer");
        // A null value fails with this message before anything is written.
        Objects.requireNonNull(template, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("description");
        this.descriptionAdapter.g(writer, template.description);
        writer.C("durations");
        this.durationsAdapter.g(writer, template.durations);
        writer.C("favorite");
        this.favoriteAdapter.g(writer, template.favorite);
        writer.C("id");
        // No `writer.C("templateId")` comes next. That name goes to `q_2.c` with the `id` value,
        // and the next line writes the `templateId` value. `previewUrl` and `hasPremiumScreens`
        // are handled the same way below.
        q_2.c(template.id, this.idAdapter, writer, "templateId");
        this.templateIdAdapter.g(writer, template.templateId);
        writer.C("numberOfScreens");
        this.templateIdAdapter.g(writer, template.numberOfScreens);
        writer.C("type");
        this.typeAdapter.g(writer, template.type);
        writer.C("rendCount");
        this.templateIdAdapter.g(writer, template.rendCount);
        writer.C("thumb");
        this.descriptionAdapter.g(writer, template.thumb);
        writer.C("thumbnail");
        this.descriptionAdapter.g(writer, template.thumbnail);
        writer.C("title");
        this.titleAdapter.g(writer, template.title);
        writer.C("videoUrl");
        this.titleAdapter.g(writer, template.videoUrl);
        writer.C("order");
        this.templateIdAdapter.g(writer, template.order);
        writer.C("maxQuality");
        q_2.c(template.maxQuality, this.idAdapter, writer, "previewUrl");
        this.descriptionAdapter.g(writer, template.previewUrl);
        writer.C("isPremium");
        g1.x_2.b(template.isPremium, this.isPremiumAdapter, writer, "hasPremiumScreens");
        // The boolean is boxed because the shared adapter is typed on `Boolean`.
        this.isPremiumAdapter.g(writer, Boolean.valueOf(template.hasPremiumScreens));
        writer.o();
    }

    public String toString() {
        return "GeneratedJsonAdapter(Template)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
