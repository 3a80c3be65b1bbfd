/*
 * Decodes thirteen parcelable classes with one Parcelable.Creator, picking the class by the int
 * given at construction: values 0 to 11 each map to one class and every other value maps to
 * SingleIndex. Every createFromParcel branch follows the same path. It reads a header that yields
 * the end position of the object's region, then loops over field headers and routes each known
 * field id to a CommonUtils reader. Unknown ids are skipped, the end is checked, and the
 * constructor is called. Fields absent from the parcel keep their Java defaults of null, 0 or
 * false. newArray uses the same type-to-class mapping.
 */
package app.ads2;

import app.analytics.CommonUtils;

// Creates the parcelable kind selected by type.
public final class ParcelCreator implements android.os.Parcelable.Creator {

    /**
     * Fixed for the life of the creator. Negative values and values above 11 all fall to the
     * default branches.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * The parcel must be positioned at the start of an object of the class chosen by type. On
     * return the position sits at the end computed from the header.
     */
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        switch (type) {
            case 0: {
                // The returned value is compared against dataPosition below, so it is an absolute
                // parcel position that marks where this object's fields stop.
                int end = CommonUtils.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                // Each inner-switch branch must move the position past the field it handles. A
                // reader that consumed nothing would leave the position below end and keep this
                // loop running.
                while (parcel.dataPosition() < end) {
                    // One int per field carries the field id. The whole int is passed to the
                    // reader, and only its low half picks the branch.
                    int raw = parcel.readInt();
                    // The char cast keeps the low 16 bits as an unsigned number: a header of
                    // 0x00080002 becomes id 2, whatever its upper half holds.
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readString(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readString(parcel, raw);
                            break;
                        default:
                            // Unknown ids are consumed rather than rejected, so a parcel carrying
                            // extra ids still decodes, and its known fields keep their values.
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                // Runs only after the loop has read up to end, and it uses the same end value the
                // header produced.
                CommonUtils.checkParcelEnd(parcel, end);
                // Id 1 feeds the first argument and id 2 the second. A parcel with only id 2
                // yields a StringPair whose first value is null.
                return new StringPair(field1, field2);
            }
            // Only id 2 is read here; id 1 and every other id are skipped, and a missing id 2
            // leaves the count at 0.
            case 1: {
                int end = CommonUtils.readHeader(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Same wire shape as the default branch, but it builds a CountHolder instead of a
                // SingleIndex.
                return new CountHolder(field2);
            }
            // NoTransition holds an int, two strings, another NoTransition and a binder, under ids
            // 1 to 5 in that order.
            case 2: {
                int end = CommonUtils.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                NoTransition field4 = null;
                android.os.IBinder field5 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readString(parcel, raw);
                            break;
                        case 3:
                            field3 = CommonUtils.readString(parcel, raw);
                            break;
                        case 4:
                            // Decodes a NoTransition inside a NoTransition through the same
                            // CREATOR, so these objects can nest to any depth the writer produced.
                            field4 = (NoTransition) CommonUtils.readParcelable(parcel, raw, NoTransition.CREATOR);
                            break;
                        case 5:
                            // A binder field keeps the live object reference the parcel carries
                            // rather than a copy of its data.
                            field5 = CommonUtils.readBinder(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                return new NoTransition(field1, field2, field3, field4, field5);
            }
            // RangeHolder reads two ints under ids 1 and 2 and a string under id 3.
            case 3: {
                int end = CommonUtils.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 3:
                            field3 = CommonUtils.readString(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Arguments follow id order: id 1, id 2, then the id-3 string.
                return new RangeHolder(field1, field2, field3);
            }
            // ItemHolder mixes a string, two ints and a nested RequestData, under ids 1 to 4 with
            // the nested object under id 3.
            case 4: {
                int end = CommonUtils.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                RequestData field3 = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readString(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 3:
                            // The nested RequestData goes through case 8 of its own CREATOR, so
                            // all 27 of its fields are decoded before the loop reaches id 4.
                            field3 = (RequestData) CommonUtils.readParcelable(parcel, raw, RequestData.CREATOR);
                            break;
                        case 4:
                            field4 = CommonUtils.readIntField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Arguments follow id order, so the nested RequestData is the third argument.
                return new ItemHolder(field1, field2, field3, field4);
            }
            // TtsData reads two ints under ids 1 and 2. Any other id, including id 3, is skipped.
            case 5: {
                int end = CommonUtils.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // A parcel holding neither id yields TtsData(0, 0).
                return new TtsData(field1, field2);
            }
            // Only id 15 is read here; ids 1 to 14 and every other id are skipped.
            case 6: {
                int end = CommonUtils.readHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        // A string written under any id other than 15 is skipped, and the
                        // resulting TextHolder holds null.
                        case 15:
                            field1 = CommonUtils.readString(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                return new TextHolder(field1);
            }
            // FlagHolder reads three booleans under ids 2, 3 and 4, and skips id 1.
            case 7: {
                int end = CommonUtils.readHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        // Id 2 sets the first flag, id 3 the second and id 4 the third, so each id
                        // is one above its argument position.
                        case 2:
                            field1 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 3:
                            field2 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 4:
                            field3 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Absent flags stay false, so an empty region yields three false values.
                return new FlagHolder(field1, field2, field3);
            }
            // RequestData takes 27 fields, and id n feeds constructor argument n for every n from
            // 1 to 27.
            case 8: {
                int end = CommonUtils.readHeader(parcel);
                int field1 = 0;
                long field2 = 0;
                android.os.Bundle field3 = null;
                int field4 = 0;
                java.util.ArrayList field5 = null;
                boolean field6 = false;
                int field7 = 0;
                boolean field8 = false;
                String field9 = null;
                TextHolder field10 = null;
                android.location.Location field11 = null;
                String field12 = null;
                android.os.Bundle field13 = null;
                android.os.Bundle field14 = null;
                java.util.ArrayList field15 = null;
                String field16 = null;
                String field17 = null;
                boolean field18 = false;
                StringPair field19 = null;
                int field20 = 0;
                String field21 = null;
                java.util.ArrayList field22 = null;
                int field23 = 0;
                String field24 = null;
                int field25 = 0;
                long field26 = 0;
                long field27 = 0;
                // The ids use several reader kinds: ints, longs under ids 2, 26 and 27, bundles
                // under ids 3, 13 and 14, string lists under ids 5, 15 and 22, and three nested
                // parcelables.
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 2:
                            // A long field must go through the long reader; reading it as an int
                            // would leave the position inside the field.
                            field2 = CommonUtils.readLongField(parcel, raw);
                            break;
                        case 3:
                            field3 = CommonUtils.readBundle(parcel, raw);
                            break;
                        case 4:
                            field4 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 5:
                            field5 = CommonUtils.readStringList(parcel, raw);
                            break;
                        case 6:
                            field6 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 7:
                            field7 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 8:
                            field8 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 9:
                            field9 = CommonUtils.readString(parcel, raw);
                            break;
                        case 10:
                            // The nested TextHolder is decoded by case 6, so only its id-15 string
                            // survives.
                            field10 = (TextHolder) CommonUtils.readParcelable(parcel, raw, TextHolder.CREATOR);
                            break;
                        case 11:
                            // Location uses the platform's own CREATOR, while the other nested
                            // values use this class.
                            field11 = (android.location.Location) CommonUtils.readParcelable(parcel, raw, android.location.Location.CREATOR);
                            break;
                        case 12:
                            field12 = CommonUtils.readString(parcel, raw);
                            break;
                        case 13:
                            field13 = CommonUtils.readBundle(parcel, raw);
                            break;
                        case 14:
                            field14 = CommonUtils.readBundle(parcel, raw);
                            break;
                        case 15:
                            field15 = CommonUtils.readStringList(parcel, raw);
                            break;
                        case 16:
                            field16 = CommonUtils.readString(parcel, raw);
                            break;
                        case 17:
                            field17 = CommonUtils.readString(parcel, raw);
                            break;
                        case 18:
                            field18 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 19:
                            // The nested StringPair is decoded by case 0 of its CREATOR.
                            field19 = (StringPair) CommonUtils.readParcelable(parcel, raw, StringPair.CREATOR);
                            break;
                        case 20:
                            field20 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 21:
                            field21 = CommonUtils.readString(parcel, raw);
                            break;
                        case 22:
                            field22 = CommonUtils.readStringList(parcel, raw);
                            break;
                        case 23:
                            field23 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 24:
                            field24 = CommonUtils.readString(parcel, raw);
                            break;
                        case 25:
                            field25 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 26:
                            field26 = CommonUtils.readLongField(parcel, raw);
                            break;
                        case 27:
                            field27 = CommonUtils.readLongField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // The argument list must stay in id order; adding a field means adding a local, a
                // case and an argument at the same position.
                return new RequestData(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27);
            }
            // ScopedNode handles ids 2 to 16 and skips id 1. Its local names do not line up with
            // the ids.
            case 9: {
                int end = CommonUtils.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                int field3 = 0;
                boolean field4 = false;
                int field5 = 0;
                int field6 = 0;
                boolean field7 = false;
                boolean field8 = false;
                boolean field9 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                // This local carries the id-8 array, and the constructor takes it as its seventh
                // argument, between the ints and the booleans.
                ScopedNode[] field16 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 2:
                            field1 = CommonUtils.readString(parcel, raw);
                            break;
                        case 3:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 4:
                            field3 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 5:
                            field4 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 6:
                            field5 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 7:
                            field6 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 8:
                            // Each element of the array goes through case 9 of the same CREATOR,
                            // so ScopedNode values form a tree of any depth.
                            field16 = (ScopedNode[]) CommonUtils.readTypedArray(parcel, raw, ScopedNode.CREATOR);
                            break;
                        case 9:
                            // Ids 9 to 16 feed field7 to field14. For example, id 9 reaches
                            // field7, which is the eighth constructor argument because the array
                            // comes before it.
                            field7 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 10:
                            field8 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 11:
                            field9 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 12:
                            field10 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 13:
                            field11 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 14:
                            field12 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 15:
                            field13 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        case 16:
                            field14 = CommonUtils.readBoolean(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Argument order is ids 2 to 7, then id 8 as the array, then ids 9 to 16. This
                // differs from the local names, which skip from field6 to field16.
                return new ScopedNode(field1, field2, field3, field4, field5, field6, field16, field7, field8, field9, field10, field11, field12, field13, field14);
            }
            // TimedItem reads ints under ids 1 and 2, a string under id 3 and a long under id 4.
            case 10: {
                int end = CommonUtils.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                long field3 = 0;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        case 3:
                            // The id-3 string is stored in field4 because the constructor takes
                            // the string last.
                            field4 = CommonUtils.readString(parcel, raw);
                            break;
                        case 4:
                            // The id-4 long is stored in field3, so it becomes the third
                            // constructor argument even though it appears fourth on the wire.
                            field3 = CommonUtils.readLongField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Arguments are the id-1 int, the id-2 int, the id-4 long and the id-3 string.
                return new TimedItem(field1, field2, field3, field4);
            }
            // ExtraData reads eight fields under ids 1 to 8: a string, a long, a nested
            // NoTransition, a bundle and four more strings.
            case 11: {
                int end = CommonUtils.readHeader(parcel);
                String field1 = null;
                long field2 = 0;
                NoTransition field3 = null;
                android.os.Bundle field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        case 1:
                            field1 = CommonUtils.readString(parcel, raw);
                            break;
                        case 2:
                            field2 = CommonUtils.readLongField(parcel, raw);
                            break;
                        case 3:
                            // The nested NoTransition is decoded by case 2, including any
                            // NoTransition nested inside it.
                            field3 = (NoTransition) CommonUtils.readParcelable(parcel, raw, NoTransition.CREATOR);
                            break;
                        case 4:
                            field4 = CommonUtils.readBundle(parcel, raw);
                            break;
                        case 5:
                            field5 = CommonUtils.readString(parcel, raw);
                            break;
                        case 6:
                            field6 = CommonUtils.readString(parcel, raw);
                            break;
                        case 7:
                            field7 = CommonUtils.readString(parcel, raw);
                            break;
                        case 8:
                            field8 = CommonUtils.readString(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // Arguments follow id order from 1 to 8. A parcel without id 3 gives a null
                // NoTransition.
                return new ExtraData(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Every type value outside 0 to 11 lands here, negatives included.
            default: {
                int end = CommonUtils.readHeader(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int raw = parcel.readInt();
                    switch ((char) raw) {
                        // As in case 1, only id 2 is read and any other id is skipped.
                        case 2:
                            field2 = CommonUtils.readIntField(parcel, raw);
                            break;
                        default:
                            CommonUtils.skipField(parcel, raw);
                            break;
                    }
                }
                CommonUtils.checkParcelEnd(parcel, end);
                // A missing id 2 yields SingleIndex(0).
                return new SingleIndex(field2);
            }
        }
    }

    /**
     * The mapping from type to class must match createFromParcel exactly. Otherwise the array's
     * element type would not accept the objects this creator builds.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each array is created with the given size and filled with nulls.
        switch (type) {
            case 0: return new StringPair[size];
            case 1: return new CountHolder[size];
            case 2: return new NoTransition[size];
            case 3: return new RangeHolder[size];
            case 4: return new ItemHolder[size];
            case 5: return new TtsData[size];
            case 6: return new TextHolder[size];
            case 7: return new FlagHolder[size];
            case 8: return new RequestData[size];
            case 9: return new ScopedNode[size];
            case 10: return new TimedItem[size];
            case 11: return new ExtraData[size];
            // The default matches the createFromParcel default, so any type outside 0 to 11
            // produces SingleIndex arrays.
            default: return new SingleIndex[size];
        }
    }
}
