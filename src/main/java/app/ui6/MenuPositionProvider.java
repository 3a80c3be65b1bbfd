package app.ui6;

public final class MenuPositionProvider implements l4.d0_2 {

    public final int offset;

    public MenuPositionProvider(int offset) {
        super();
        this.offset = offset;
    }

    @Override
    public final long E(h4.k intRect, long l2, h4.m_2 layoutDirection, long l4) {
        final int intValue = intRect.a;
        int i = intRect.d();
        final int i2 = (int) (l4 >> 32);
        // Centered horizontally on the anchor, kept inside the window
        int i4 = (i - i2) / 2 + intValue;
        if (i4 < 0) {
            i4 = intRect.a;
        } else if (i4 + i2 > (int) (l2 >> 32)) {
            i4 = intRect.c - i2;
        }
        int i5 = intRect.b - (int) (l4 & 4294967295L);
        int offset = this.offset;
        // Above the anchor, or below it when there is no room
        int i6 = i5 - offset;
        // Masking the low half stops a negative y from spilling into the x bits.
        return (i6 < 0 ? intRect.d + offset : i6) & 4294967295L | (long) i4 << 32;
    }
}
