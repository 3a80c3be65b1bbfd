/*
 * Holds a fixed typography table as static final constants: for each numbered style, a font
 * family, a weight, and three packed longs named line height, font size and letter spacing. The
 * longs come from s0_2.r when given a double and from s0_2.s when given an int, and one is derived
 * by negate. Most families and all weights copy an earlier style's field, so the table is filled
 * in declaration order during class initialization. Style 0 has no family field and style 30 has
 * only one.
 */
package text.style;

import app.ui.density.o_2;

import app.ui.compose4.s0_2;

public abstract class TextStyleTokens {
    /**
     * Every weight below copies this one, either directly or through the chain of earlier weights,
     * so changing it changes the weight of all thirty styles numbered 0 to 29.
     */
    public static final y3.t_2 typeStyle0Weight = y3.i_2.r;
    /**
     * Style 0 passes 24.0 for line height, 16 for size and 0.5 for spacing; later styles follow
     * the same split, with doubles going to r and ints going to s.
     */
    public static final long typeStyle0LineHeight = s0_2.r(24.0d);
    public static final long typeStyle0FontSize = s0_2.s(16);
    public static final long typeStyle0LetterSpacing = s0_2.r(0.5d);
    /**
     * Styles 2 to 9 each copy the previous family, so styles 1 to 9 share this one; style 13 later
     * returns to it by copying style 9.
     */
    public static final y3.r_2 typeStyle1Family = FontKt.defaultFamily;
    public static final y3.t_2 typeStyle1Weight = typeStyle0Weight;
    public static final long typeStyle1LineHeight = s0_2.r(20.0d);
    public static final long typeStyle1FontSize = s0_2.s(14);
    public static final long typeStyle1LetterSpacing = s0_2.r(0.2d);
    public static final y3.r_2 typeStyle2Family = typeStyle1Family;
    public static final y3.t_2 typeStyle2Weight = typeStyle1Weight;
    public static final long typeStyle2LineHeight = s0_2.r(16.0d);
    public static final long typeStyle2FontSize = s0_2.s(12);
    public static final long typeStyle2LetterSpacing = s0_2.r(0.4d);
    public static final y3.r_2 typeStyle3Family = typeStyle2Family;
    public static final y3.t_2 typeStyle3Weight = typeStyle2Weight;
    /**
     * Styles 3 to 8 form a descending series of line height and size pairs: 64/57, 52/45, 44/36,
     * 40/32, 36/28 and 32/24. Styles 18 to 23 repeat the same pairs in the same order.
     */
    public static final long typeStyle3LineHeight = s0_2.r(64.0d);
    public static final long typeStyle3FontSize = s0_2.s(57);
    /**
     * This is the only letter spacing built through negate: 0.2 goes to s0_2.r, then negate
     * rebuilds it with the opposite sign, so it differs from style 18, which has the same pair but
     * spacing s0_2.s(0).
     */
    public static final long typeStyle3LetterSpacing = negate(s0_2.r(0.2d));
    public static final y3.r_2 typeStyle4Family = typeStyle3Family;
    public static final y3.t_2 typeStyle4Weight = typeStyle3Weight;
    public static final long typeStyle4LineHeight = s0_2.r(52.0d);
    public static final long typeStyle4FontSize = s0_2.s(45);
    public static final long typeStyle4LetterSpacing = s0_2.r(0.0d);
    public static final y3.r_2 typeStyle5Family = typeStyle4Family;
    public static final y3.t_2 typeStyle5Weight = typeStyle4Weight;
    public static final long typeStyle5LineHeight = s0_2.r(44.0d);
    public static final long typeStyle5FontSize = s0_2.s(36);
    public static final long typeStyle5LetterSpacing = s0_2.r(0.0d);
    public static final y3.r_2 typeStyle6Family = typeStyle5Family;
    public static final y3.t_2 typeStyle6Weight = typeStyle5Weight;
    public static final long typeStyle6LineHeight = s0_2.r(40.0d);
    public static final long typeStyle6FontSize = s0_2.s(32);
    public static final long typeStyle6LetterSpacing = s0_2.r(0.0d);
    public static final y3.r_2 typeStyle7Family = typeStyle6Family;
    public static final y3.t_2 typeStyle7Weight = typeStyle6Weight;
    public static final long typeStyle7LineHeight = s0_2.r(36.0d);
    public static final long typeStyle7FontSize = s0_2.s(28);
    public static final long typeStyle7LetterSpacing = s0_2.r(0.0d);
    public static final y3.r_2 typeStyle8Family = typeStyle7Family;
    public static final y3.t_2 typeStyle8Weight = typeStyle7Weight;
    public static final long typeStyle8LineHeight = s0_2.r(32.0d);
    public static final long typeStyle8FontSize = s0_2.s(24);
    public static final long typeStyle8LetterSpacing = s0_2.r(0.0d);
    public static final y3.r_2 typeStyle9Family = typeStyle8Family;
    public static final y3.t_2 typeStyle9Weight = typeStyle8Weight;
    /**
     * Styles 24 to 29 repeat the pairs of styles 9 to 14 in order, namely 20/14, 16/12, 16/11,
     * 28/22, 24/16 and 20/14; spacing matches as well, except for styles 27 and 28.
     */
    public static final long typeStyle9LineHeight = s0_2.r(20.0d);
    public static final long typeStyle9FontSize = s0_2.s(14);
    public static final long typeStyle9LetterSpacing = s0_2.r(0.1d);
    /**
     * This starts a second family; styles 11 and 12 chain from it, style 14 copies it back from
     * style 12, and styles 14 to 24 and 28 all end up on it.
     */
    public static final y3.r_2 typeStyle10Family = FontKt.altFamily;
    public static final y3.t_2 typeStyle10Weight = typeStyle9Weight;
    public static final long typeStyle10LineHeight = s0_2.r(16.0d);
    public static final long typeStyle10FontSize = s0_2.s(12);
    public static final long typeStyle10LetterSpacing = s0_2.r(0.5d);
    public static final y3.r_2 typeStyle11Family = typeStyle10Family;
    public static final y3.t_2 typeStyle11Weight = typeStyle10Weight;
    public static final long typeStyle11LineHeight = s0_2.r(16.0d);
    /**
     * Styles 11 and 26 are the only ones with size 11, and both keep line height 16, just as
     * styles 10 and 25 do at size 12.
     */
    public static final long typeStyle11FontSize = s0_2.s(11);
    public static final long typeStyle11LetterSpacing = s0_2.r(0.5d);
    public static final y3.r_2 typeStyle12Family = typeStyle11Family;
    public static final y3.t_2 typeStyle12Weight = typeStyle11Weight;
    public static final long typeStyle12LineHeight = s0_2.r(28.0d);
    public static final long typeStyle12FontSize = s0_2.s(22);
    public static final long typeStyle12LetterSpacing = s0_2.r(0.0d);
    /**
     * This copies style 9's family rather than style 12's, so style 13 returns to the first family
     * while its weight still follows the chain.
     */
    public static final y3.r_2 typeStyle13Family = typeStyle9Family;
    public static final y3.t_2 typeStyle13Weight = typeStyle12Weight;
    public static final long typeStyle13LineHeight = s0_2.r(24.0d);
    public static final long typeStyle13FontSize = s0_2.s(16);
    public static final long typeStyle13LetterSpacing = s0_2.r(0.2d);
    public static final y3.r_2 typeStyle14Family = typeStyle12Family;
    public static final y3.t_2 typeStyle14Weight = typeStyle13Weight;
    public static final long typeStyle14LineHeight = s0_2.r(20.0d);
    public static final long typeStyle14FontSize = s0_2.s(14);
    public static final long typeStyle14LetterSpacing = s0_2.r(0.1d);
    public static final y3.r_2 typeStyle15Family = typeStyle14Family;
    public static final y3.t_2 typeStyle15Weight = typeStyle14Weight;
    public static final long typeStyle15LineHeight = s0_2.r(24.0d);
    public static final long typeStyle15FontSize = s0_2.s(16);
    public static final long typeStyle15LetterSpacing = s0_2.r(0.15d);
    public static final y3.r_2 typeStyle16Family = typeStyle15Family;
    public static final y3.t_2 typeStyle16Weight = typeStyle15Weight;
    public static final long typeStyle16LineHeight = s0_2.r(20.0d);
    public static final long typeStyle16FontSize = s0_2.s(14);
    public static final long typeStyle16LetterSpacing = s0_2.r(0.25d);
    public static final y3.r_2 typeStyle17Family = typeStyle16Family;
    public static final y3.t_2 typeStyle17Weight = typeStyle16Weight;
    public static final long typeStyle17LineHeight = s0_2.r(16.0d);
    public static final long typeStyle17FontSize = s0_2.s(12);
    public static final long typeStyle17LetterSpacing = s0_2.r(0.4d);
    public static final y3.r_2 typeStyle18Family = typeStyle17Family;
    public static final y3.t_2 typeStyle18Weight = typeStyle17Weight;
    public static final long typeStyle18LineHeight = s0_2.r(64.0d);
    public static final long typeStyle18FontSize = s0_2.s(57);
    /**
     * Styles 18 to 23 and 27 build zero spacing with the int factory s0_2.s(0), whereas styles 4
     * to 8 and 12 pass 0.0 to s0_2.r; keep each form as written when copying values between
     * styles, since they are separate factory calls.
     */
    public static final long typeStyle18LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle19Family = typeStyle18Family;
    public static final y3.t_2 typeStyle19Weight = typeStyle18Weight;
    public static final long typeStyle19LineHeight = s0_2.r(52.0d);
    public static final long typeStyle19FontSize = s0_2.s(45);
    public static final long typeStyle19LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle20Family = typeStyle19Family;
    public static final y3.t_2 typeStyle20Weight = typeStyle19Weight;
    public static final long typeStyle20LineHeight = s0_2.r(44.0d);
    public static final long typeStyle20FontSize = s0_2.s(36);
    public static final long typeStyle20LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle21Family = typeStyle20Family;
    public static final y3.t_2 typeStyle21Weight = typeStyle20Weight;
    public static final long typeStyle21LineHeight = s0_2.r(40.0d);
    public static final long typeStyle21FontSize = s0_2.s(32);
    public static final long typeStyle21LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle22Family = typeStyle21Family;
    public static final y3.t_2 typeStyle22Weight = typeStyle21Weight;
    public static final long typeStyle22LineHeight = s0_2.r(36.0d);
    public static final long typeStyle22FontSize = s0_2.s(28);
    public static final long typeStyle22LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle23Family = typeStyle22Family;
    public static final y3.t_2 typeStyle23Weight = typeStyle22Weight;
    public static final long typeStyle23LineHeight = s0_2.r(32.0d);
    public static final long typeStyle23FontSize = s0_2.s(24);
    public static final long typeStyle23LetterSpacing = s0_2.s(0);
    public static final y3.r_2 typeStyle24Family = typeStyle23Family;
    public static final y3.t_2 typeStyle24Weight = typeStyle23Weight;
    public static final long typeStyle24LineHeight = s0_2.r(20.0d);
    public static final long typeStyle24FontSize = s0_2.s(14);
    public static final long typeStyle24LetterSpacing = s0_2.r(0.1d);
    /**
     * This starts a third family; styles 26 and 27 chain from it, and styles 29 and 30 reach it by
     * copying style 27.
     */
    public static final y3.r_2 typeStyle25Family = FontKt.family;
    public static final y3.t_2 typeStyle25Weight = typeStyle24Weight;
    public static final long typeStyle25LineHeight = s0_2.r(16.0d);
    public static final long typeStyle25FontSize = s0_2.s(12);
    public static final long typeStyle25LetterSpacing = s0_2.r(0.5d);
    public static final y3.r_2 typeStyle26Family = typeStyle25Family;
    public static final y3.t_2 typeStyle26Weight = typeStyle25Weight;
    public static final long typeStyle26LineHeight = s0_2.r(16.0d);
    public static final long typeStyle26FontSize = s0_2.s(11);
    public static final long typeStyle26LetterSpacing = s0_2.r(0.5d);
    public static final y3.r_2 typeStyle27Family = typeStyle26Family;
    public static final y3.t_2 typeStyle27Weight = typeStyle26Weight;
    public static final long typeStyle27LineHeight = s0_2.r(28.0d);
    public static final long typeStyle27FontSize = s0_2.s(22);
    public static final long typeStyle27LetterSpacing = s0_2.s(0);
    /**
     * This copies style 24's family, skipping the third family used by styles 25 to 27, so style
     * 28 is back on the second family; its 24/16 pair matches style 13, but its spacing is 0.15
     * rather than 0.2.
     */
    public static final y3.r_2 typeStyle28Family = typeStyle24Family;
    public static final y3.t_2 typeStyle28Weight = typeStyle27Weight;
    public static final long typeStyle28LineHeight = s0_2.r(24.0d);
    public static final long typeStyle28FontSize = s0_2.s(16);
    public static final long typeStyle28LetterSpacing = s0_2.r(0.15d);
    /**
     * This copies style 27's family, not style 28's; with the same 20/14/0.1 values as style 24,
     * style 29 differs from it only in family.
     */
    public static final y3.r_2 typeStyle29Family = typeStyle27Family;
    public static final y3.t_2 typeStyle29Weight = typeStyle28Weight;
    public static final long typeStyle29LineHeight = s0_2.r(20.0d);
    public static final long typeStyle29FontSize = s0_2.s(14);
    public static final long typeStyle29LetterSpacing = s0_2.r(0.1d);
    /**
     * Style 30 declares only a family, the third one, reached through style 29, and has no weight
     * or size values.
     */
    public static final y3.r_2 typeStyle30Family = typeStyle29Family;

    /** Returns the given text unit with its value negated, keeping its unit type. */
    private static long negate(long unit) {
        s0_2.f(unit);
        // The mask 0xff00000000L keeps only bits 32 to 39 of the input and passes them on; for
        // example, an input whose bits 32 to 39 hold 0x01 passes 0x100000000L as the second
        // argument, and all other bits come from the negated number.
        return s0_2.C(-o_2.c(unit), unit & 0xff00000000L);
    }
}
