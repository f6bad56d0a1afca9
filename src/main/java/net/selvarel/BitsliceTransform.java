/*
 * Applies a fixed, straight-line boolean circuit to the fields of one BitsliceState, updating them
 * in place each time transform is called. The constructor keeps the caller's state object, so the
 * caller and this transform share the same fields, and the results of one call are the inputs of
 * the next. Every step is a bitwise XOR, AND, OR or AND-NOT of two fields. Because of that, each
 * bit position across the fields is evaluated independently of every other position. Fields serve
 * both as inputs and as scratch registers that are overwritten and reused, so the order of
 * statements determines every result.
 */
package net.selvarel;

final class BitsliceTransform implements BlockTransform {

    /**
     * Shared with the code that built this transform. Each call to transform reads and overwrites
     * fields of this object, so values left by one call feed the next.
     */
    private final BitsliceState state;

    /**
     * Stores the given state without copying it, so changes made by transform are visible through
     * the caller's reference. A null state is accepted here, but then the first field access in
     * transform throws NullPointerException.
     */
    BitsliceTransform(BitsliceState state) {
        this.state = state;
    }

    // Runs one pass of the bitsliced boolean circuit over the shared state in place;
    // the byte arrays are neither read nor written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Each statement writes exactly one field, so a value stays visible only until that field
        // is next assigned. Here slice160 absorbs slice120 and then slice35, and the result is
        // folded into slice148 by XOR. After that, slice160 is free to be reused as scratch, which
        // happens a few statements later.
        state.slice160 = state.slice120 ^ state.slice160;
        state.slice160 = state.slice160 ^ state.slice35;
        state.slice148 = state.slice160 ^ state.slice148;
        // slice121 becomes slice150 XOR (slice35 AND slice121). This must come before the
        // statement after it replaces slice150 with slice36 XOR slice55, or the old slice150 would
        // be lost.
        state.slice121 = state.slice35 & state.slice121;
        state.slice121 = state.slice150 ^ state.slice121;
        state.slice150 = state.slice36 ^ state.slice55;
        state.slice160 = state.slice150 ^ state.slice24;
        // OR followed by XOR with one of its operands gives an AND-NOT: slice150 XOR (slice24 OR
        // slice150) equals slice24 AND NOT slice150. Per bit: with slice24=1 and slice150=0, the
        // OR is 1 and 0 XOR 1 gives 1. With both set, 1 XOR 1 gives 0. With slice24=0, the result
        // is 0.
        state.slice120 = state.slice24 | state.slice150;
        state.slice120 = state.slice150 ^ state.slice120;
        state.slice73 = state.slice120 ^ state.slice73;
        // The OR of slice24 and slice150 is recomputed rather than reused, because slice120 held
        // it only until the AND-NOT result replaced it two statements earlier.
        state.slice120 = state.slice24 | state.slice150;
        state.slice120 = state.slice120 & ~state.slice63;
        state.slice120 = state.slice155 ^ state.slice120;
        state.slice145 = state.slice120 ^ state.slice145;
        // slice120's previous value has already been folded into slice145, so overwriting it here
        // leaves that result intact. The new chain starts from (slice36 AND NOT slice24) XOR
        // slice55 and ends by absorbing the slice73 value written just above.
        state.slice120 = state.slice36 & ~state.slice24;
        state.slice120 = state.slice55 ^ state.slice120;
        state.slice120 = state.slice63 | state.slice120;
        state.slice120 = state.slice138 ^ state.slice120;
        state.slice120 = state.slice45 | state.slice120;
        state.slice120 = state.slice73 ^ state.slice120;
        // slice73 was updated and then read into slice120 just above, so it can now be recycled.
        // The end of this chain is XORed into slice99 and only then into slice0, so slice0
        // receives the change after slice99 has absorbed it.
        state.slice73 = state.slice36 ^ state.slice16;
        state.slice73 = state.slice73 & state.slice35;
        state.slice73 = state.slice147 ^ state.slice73;
        state.slice73 = state.slice63 & ~state.slice73;
        state.slice73 = state.slice121 ^ state.slice73;
        state.slice99 = state.slice73 ^ state.slice99;
        state.slice0 = state.slice99 ^ state.slice0;
        // Both statements read the slice0 value just updated, not the incoming one. slice99 is set
        // where slice0 is 1 and slice31 is 0; slice73 is set where either is 1. For slice0=1 and
        // slice31=0 both are 1. For slice0=0 and slice31=1 only slice73 is 1.
        state.slice99 = state.slice0 & ~state.slice31;
        state.slice73 = state.slice31 | state.slice0;
        // slice147's incoming value was already consumed in the slice73 chain above. It now holds
        // slice55 AND slice36, a shared intermediate read by slice138, slice135 and the slice91
        // steps below.
        state.slice147 = state.slice55 & state.slice36;
        state.slice138 = state.slice147 & state.slice63;
        state.slice138 = state.slice141 ^ state.slice138;
        state.slice138 = state.slice138 & ~state.slice45;
        state.slice135 = state.slice147 ^ state.slice135;
        state.slice70 = state.slice135 ^ state.slice70;
        state.slice70 = state.slice45 | state.slice70;
        // slice135 was just folded into slice70, so it is rebuilt here from slice147 AND NOT
        // slice24. The resulting chain updates slice85, which, after mixing in slice1 and slice72,
        // is folded into slice58.
        state.slice135 = state.slice147 & ~state.slice24;
        state.slice135 = state.slice150 ^ state.slice135;
        state.slice135 = state.slice63 | state.slice135;
        state.slice135 = state.slice160 ^ state.slice135;
        state.slice85 = state.slice135 ^ state.slice85;
        state.slice85 = state.slice85 | state.slice1;
        state.slice85 = state.slice72 ^ state.slice85;
        state.slice58 = state.slice85 ^ state.slice58;
        // Both statements read slice58 after its update. slice85 keeps the lanes where slice31 is
        // set and slice58 is clear; slice72 keeps the lanes where slice0 is set and slice58 is
        // clear. Both are picked up much later, when slice72 absorbs slice101 and slice85 absorbs
        // slice132.
        state.slice85 = state.slice31 & ~state.slice58;
        state.slice72 = state.slice0 & ~state.slice58;
        state.slice135 = state.slice24 | state.slice147;
        state.slice135 = state.slice91 ^ state.slice135;
        // AND-NOT followed by XOR with the same first operand gives a plain AND: slice147 XOR
        // (slice147 AND NOT slice24) equals slice147 AND slice24. With slice147=1 and slice24=1,
        // the inner term is 0 and the result is 1. With slice24=0, the inner term is 1 and 1 XOR 1
        // gives 0.
        state.slice91 = state.slice147 & ~state.slice24;
        state.slice91 = state.slice147 ^ state.slice91;
        state.slice150 = state.slice91 & ~state.slice63;
        state.slice150 = state.slice89 ^ state.slice150;
        state.slice138 = state.slice150 ^ state.slice138;
        state.slice138 = state.slice138 | state.slice1;
        state.slice138 = state.slice120 ^ state.slice138;
        // slice60 absorbs the chain built through slice150, slice138 and slice120 above. The block
        // after it reads this new slice60 again and again, together with slice22, slice21 and
        // slice41.
        state.slice60 = state.slice138 ^ state.slice60;
        state.slice138 = state.slice22 & state.slice60;
        state.slice120 = state.slice22 & ~state.slice60;
        state.slice120 = state.slice120 & state.slice41;
        state.slice120 = state.slice60 ^ state.slice120;
        state.slice111 = state.slice60 ^ state.slice111;
        state.slice150 = state.slice60 & ~state.slice21;
        // slice89 and slice150 receive the same value, slice22 AND (slice60 AND NOT slice21).
        // slice150 is extended at once, while slice89 keeps the plain product until it is ORed
        // with slice47 later.
        state.slice89 = state.slice22 & state.slice150;
        state.slice150 = state.slice22 & state.slice150;
        state.slice150 = state.slice60 ^ state.slice150;
        state.slice161 = state.slice150 ^ state.slice161;
        state.slice150 = state.slice150 & ~state.slice41;
        state.slice150 = state.slice60 ^ state.slice150;
        state.slice141 = state.slice21 & ~state.slice60;
        // slice155 becomes slice141 XOR (slice22 AND slice141), which reduces to slice141 AND NOT
        // slice22. With slice141=1 and slice22=1 the XOR gives 0; with slice22=0 it gives 1.
        state.slice155 = state.slice22 & state.slice141;
        state.slice155 = state.slice141 ^ state.slice155;
        state.slice155 = state.slice155 & ~state.slice41;
        state.slice141 = state.slice22 & state.slice141;
        state.slice141 = state.slice41 & ~state.slice141;
        state.slice141 = state.slice111 ^ state.slice141;
        // slice111 is repurposed right after being read into slice141. It holds slice21 OR slice60
        // for the next few statements, then is replaced by slice21 AND slice60. Statements in
        // between see the OR, and those after see the AND.
        state.slice111 = state.slice21 | state.slice60;
        state.slice106 = state.slice22 & ~state.slice111;
        state.slice138 = state.slice111 ^ state.slice138;
        state.slice138 = state.slice41 & ~state.slice138;
        state.slice132 = state.slice111 & ~state.slice60;
        state.slice132 = state.slice22 & ~state.slice132;
        state.slice132 = state.slice111 ^ state.slice132;
        state.slice111 = state.slice21 & state.slice60;
        state.slice97 = state.slice111 ^ state.slice22;
        state.slice97 = state.slice41 | state.slice97;
        state.slice108 = state.slice60 & ~state.slice111;
        state.slice110 = state.slice22 & ~state.slice108;
        state.slice66 = state.slice110 & state.slice41;
        state.slice110 = state.slice41 | state.slice110;
        state.slice110 = state.slice159 ^ state.slice110;
        state.slice108 = state.slice22 & ~state.slice108;
        state.slice108 = state.slice111 ^ state.slice108;
        state.slice97 = state.slice108 ^ state.slice97;
        state.slice92 = state.slice111 ^ state.slice92;
        state.slice92 = state.slice41 & state.slice92;
        state.slice92 = state.slice159 ^ state.slice92;
        // slice159's incoming value has been consumed by slice110 and slice92 just above, so it
        // can now hold slice21 XOR slice60, and then that value XOR slice22.
        state.slice159 = state.slice21 ^ state.slice60;
        state.slice136 = state.slice22 & ~state.slice159;
        state.slice136 = state.slice111 ^ state.slice136;
        state.slice138 = state.slice136 ^ state.slice138;
        state.slice159 = state.slice159 ^ state.slice22;
        state.slice66 = state.slice159 ^ state.slice66;
        state.slice157 = state.slice91 ^ state.slice157;
        state.slice157 = state.slice45 | state.slice157;
        state.slice157 = state.slice109 ^ state.slice157;
        state.slice157 = state.slice157 & ~state.slice1;
        state.slice157 = state.slice145 ^ state.slice157;
        state.slice25 = state.slice157 ^ state.slice25;
        // slice147 is updated from its own earlier value, slice55 AND slice36. slice55 AND NOT
        // (slice55 AND slice36) equals slice55 AND NOT slice36, which is then ORed with slice24
        // and combined with slice154.
        state.slice147 = state.slice55 & ~state.slice147;
        state.slice147 = state.slice24 | state.slice147;
        state.slice147 = state.slice154 ^ state.slice147;
        state.slice154 = state.slice63 & ~state.slice147;
        state.slice154 = state.slice160 ^ state.slice154;
        state.slice64 = state.slice154 ^ state.slice64;
        state.slice147 = state.slice147 & ~state.slice63;
        state.slice147 = state.slice135 ^ state.slice147;
        state.slice70 = state.slice147 ^ state.slice70;
        state.slice70 = state.slice70 & ~state.slice1;
        state.slice70 = state.slice64 ^ state.slice70;
        state.slice7 = state.slice70 ^ state.slice7;
        // Several products of the freshly updated slice7 with slice5 follow. slice64, slice154 and
        // slice157 all hold slice7 AND slice5; slice70 and slice145 both hold slice7 AND NOT
        // slice5. Each copy is later combined with different terms.
        state.slice70 = state.slice7 & ~state.slice5;
        state.slice64 = state.slice7 & state.slice5;
        state.slice147 = state.slice64 & ~state.slice44;
        state.slice135 = state.slice64 & ~state.slice44;
        state.slice154 = state.slice7 & state.slice5;
        // slice160 ends as slice7 OR slice5. (slice7 AND NOT slice5) XOR slice5 is 1 when exactly
        // one input is set, and 0 XOR 1 gives 1 when both are set. Only lanes with both clear give
        // 0.
        state.slice160 = state.slice7 & ~state.slice5;
        state.slice160 = state.slice5 ^ state.slice160;
        state.slice157 = state.slice7 & state.slice5;
        state.slice145 = state.slice7 & ~state.slice5;
        // slice109 now holds slice32 AND NOT slice36; its previous value was already consumed into
        // slice157. It feeds slice126 here and slice67 after the slice47 block.
        state.slice109 = state.slice32 & ~state.slice36;
        state.slice126 = state.slice109 ^ state.slice126;
        state.slice126 = state.slice126 & ~state.slice63;
        state.slice126 = state.slice121 ^ state.slice126;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice47 = state.slice151 ^ state.slice47;
        state.slice89 = state.slice47 | state.slice89;
        state.slice89 = state.slice120 ^ state.slice89;
        state.slice132 = state.slice47 | state.slice132;
        state.slice132 = state.slice108 ^ state.slice132;
        state.slice155 = state.slice47 | state.slice155;
        state.slice155 = state.slice97 ^ state.slice155;
        state.slice143 = state.slice47 ^ state.slice143;
        // Once slice47 is updated, this block derives products of slice3, slice47 and slice54. For
        // example, slice108 becomes (slice3 OR slice47) AND NOT slice47, which is slice3 AND NOT
        // slice47: 1 only for lanes with slice3=1 and slice47=0.
        state.slice97 = state.slice3 | state.slice47;
        state.slice108 = state.slice97 & ~state.slice47;
        state.slice120 = state.slice54 & ~state.slice108;
        state.slice120 = state.slice3 ^ state.slice120;
        state.slice151 = state.slice54 & ~state.slice97;
        // slice97 XOR (slice54 AND NOT slice97) reduces to slice97 OR slice54, so slice151 is set
        // wherever either input is set.
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice126 = state.slice54 & ~state.slice97;
        state.slice121 = state.slice3 & state.slice47;
        state.slice91 = state.slice54 & state.slice121;
        state.slice91 = state.slice3 ^ state.slice91;
        // slice159 and slice136 both start as slice54 AND slice121, the same value used inside
        // slice91. slice136 is XORed with slice47 at once, while slice159 keeps the product until
        // the slice62 block masks it.
        state.slice159 = state.slice54 & state.slice121;
        state.slice136 = state.slice54 & state.slice121;
        state.slice136 = state.slice47 ^ state.slice136;
        state.slice81 = state.slice3 & ~state.slice47;
        state.slice126 = state.slice81 ^ state.slice126;
        state.slice119 = state.slice54 & state.slice81;
        state.slice77 = state.slice81 ^ state.slice54;
        state.slice87 = state.slice54 & state.slice81;
        state.slice87 = state.slice47 ^ state.slice87;
        state.slice96 = state.slice54 & state.slice81;
        state.slice163 = state.slice54 & state.slice81;
        state.slice163 = state.slice121 ^ state.slice163;
        state.slice81 = state.slice54 & state.slice81;
        // slice111 still holds slice21 AND slice60. Masking it with NOT slice47 and XORing in
        // slice106 must happen before slice106 is reassigned right after.
        state.slice111 = state.slice111 & ~state.slice47;
        state.slice111 = state.slice106 ^ state.slice111;
        state.slice106 = state.slice54 & state.slice47;
        state.slice106 = state.slice121 ^ state.slice106;
        state.slice164 = state.slice47 & ~state.slice3;
        state.slice119 = state.slice164 ^ state.slice119;
        state.slice164 = state.slice54 & state.slice164;
        state.slice138 = state.slice47 | state.slice138;
        state.slice138 = state.slice141 ^ state.slice138;
        state.slice141 = state.slice54 & state.slice47;
        state.slice141 = state.slice3 ^ state.slice141;
        state.slice161 = state.slice161 & ~state.slice47;
        state.slice161 = state.slice92 ^ state.slice161;
        state.slice110 = state.slice110 & ~state.slice47;
        state.slice110 = state.slice66 ^ state.slice110;
        // slice66 is recycled only after its old value has been folded into slice110. It now holds
        // slice3 XOR slice47, which seeds slice92, slice164 and slice96. Then it is narrowed to
        // slice3 XOR (slice54 AND NOT (slice3 XOR slice47)).
        state.slice66 = state.slice3 ^ state.slice47;
        state.slice92 = state.slice54 & ~state.slice66;
        state.slice164 = state.slice66 ^ state.slice164;
        state.slice96 = state.slice66 ^ state.slice96;
        state.slice66 = state.slice54 & ~state.slice66;
        state.slice66 = state.slice3 ^ state.slice66;
        state.slice150 = state.slice150 & ~state.slice47;
        state.slice150 = state.slice83 ^ state.slice150;
        state.slice67 = state.slice109 ^ state.slice67;
        state.slice122 = state.slice67 ^ state.slice122;
        state.slice95 = state.slice122 ^ state.slice95;
        state.slice95 = state.slice9 & ~state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        // slice28 absorbs a chain through slice122, slice95, slice9 and slice29. The next four
        // statements split the new slice28 against slice44: slice95 and slice29 both hold slice44
        // AND NOT slice28, and slice122 and slice67 both hold slice28 OR slice44. Later steps
        // change each copy separately.
        state.slice28 = state.slice95 ^ state.slice28;
        state.slice95 = state.slice44 & ~state.slice28;
        state.slice29 = state.slice44 & ~state.slice28;
        state.slice122 = state.slice28 | state.slice44;
        state.slice67 = state.slice28 | state.slice44;
        state.slice109 = state.slice16 | state.slice36;
        // slice36 XOR (slice16 OR slice36) reduces to slice16 AND NOT slice36. With slice16=1 and
        // slice36=0 the result is 1. With slice36=1 the OR is 1 and 1 XOR 1 gives 0.
        state.slice109 = state.slice36 ^ state.slice109;
        state.slice109 = state.slice109 & state.slice35;
        state.slice109 = state.slice156 ^ state.slice109;
        state.slice90 = state.slice109 ^ state.slice90;
        state.slice90 = state.slice9 & ~state.slice90;
        state.slice90 = state.slice148 ^ state.slice90;
        state.slice42 = state.slice90 ^ state.slice42;
        // A new group reads slice104, slice50, slice139, slice56 and slice124 and ends in slice20.
        // Next, fields such as slice68, slice75, slice140 and slice74 each take a product with the
        // new slice20 before being XORed with a partner field.
        state.slice104 = state.slice104 & ~state.slice50;
        state.slice104 = state.slice139 ^ state.slice104;
        state.slice80 = state.slice104 ^ state.slice80;
        state.slice80 = state.slice56 | state.slice80;
        state.slice80 = state.slice124 ^ state.slice80;
        state.slice20 = state.slice80 ^ state.slice20;
        state.slice68 = state.slice20 & state.slice68;
        state.slice68 = state.slice37 ^ state.slice68;
        state.slice68 = state.slice68 | state.slice61;
        // slice37 is overwritten with slice20 AND slice75 only after its old value has gone into
        // slice68's chain. slice75 is read here with its incoming value and is replaced a few
        // statements later.
        state.slice37 = state.slice20 & state.slice75;
        state.slice37 = state.slice65 ^ state.slice37;
        state.slice37 = state.slice130 | state.slice37;
        state.slice140 = state.slice20 & state.slice140;
        state.slice140 = state.slice94 ^ state.slice140;
        state.slice78 = state.slice20 & ~state.slice78;
        state.slice78 = state.slice128 ^ state.slice78;
        state.slice74 = state.slice20 & state.slice74;
        state.slice74 = state.slice76 ^ state.slice74;
        state.slice74 = state.slice74 | state.slice61;
        state.slice76 = state.slice20 & ~state.slice118;
        state.slice76 = state.slice79 ^ state.slice76;
        state.slice37 = state.slice76 ^ state.slice37;
        state.slice75 = state.slice20 & state.slice75;
        state.slice75 = state.slice144 ^ state.slice75;
        state.slice75 = state.slice130 | state.slice75;
        state.slice125 = state.slice20 & state.slice125;
        state.slice125 = state.slice71 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice61;
        state.slice84 = state.slice20 & ~state.slice84;
        state.slice84 = state.slice69 ^ state.slice84;
        state.slice68 = state.slice84 ^ state.slice68;
        state.slice26 = state.slice68 ^ state.slice26;
        // With slice26 freshly updated, this block forms products of slice26, slice5, slice7 and
        // slice44, and masks several with slice3. slice68, slice84 and slice71 are each
        // overwritten and read back within a few statements, so their relative order matters.
        state.slice68 = state.slice5 & state.slice26;
        state.slice157 = state.slice68 ^ state.slice157;
        state.slice157 = state.slice44 | state.slice157;
        state.slice84 = state.slice5 & ~state.slice68;
        state.slice84 = state.slice7 & ~state.slice84;
        state.slice84 = state.slice68 ^ state.slice84;
        state.slice69 = state.slice7 & state.slice68;
        state.slice71 = state.slice7 & state.slice26;
        state.slice144 = state.slice71 & ~state.slice44;
        state.slice144 = state.slice160 ^ state.slice144;
        state.slice71 = state.slice44 | state.slice71;
        state.slice76 = state.slice5 & ~state.slice26;
        // XOR is commutative, so putting slice7 second instead of first does not change the value.
        state.slice76 = state.slice76 ^ state.slice7;
        state.slice135 = state.slice76 ^ state.slice135;
        state.slice135 = state.slice135 & ~state.slice3;
        state.slice79 = state.slice26 & ~state.slice5;
        state.slice128 = state.slice7 & state.slice79;
        state.slice128 = state.slice68 ^ state.slice128;
        state.slice128 = state.slice44 | state.slice128;
        state.slice128 = state.slice84 ^ state.slice128;
        state.slice154 = state.slice79 ^ state.slice154;
        state.slice84 = state.slice154 & ~state.slice44;
        state.slice84 = state.slice70 ^ state.slice84;
        state.slice84 = state.slice84 & ~state.slice3;
        state.slice84 = state.slice144 ^ state.slice84;
        state.slice154 = state.slice44 & ~state.slice154;
        state.slice154 = state.slice70 ^ state.slice154;
        state.slice154 = state.slice3 | state.slice154;
        state.slice144 = state.slice79 & ~state.slice3;
        state.slice79 = state.slice79 | state.slice44;
        // slice68 is recycled as slice26 OR slice5. slice94 then becomes slice68 AND NOT slice5,
        // which is slice26 AND NOT slice5, the same value slice79 was given a little earlier.
        state.slice68 = state.slice26 | state.slice5;
        state.slice94 = state.slice68 ^ state.slice7;
        state.slice157 = state.slice94 ^ state.slice157;
        state.slice94 = state.slice68 & ~state.slice5;
        state.slice145 = state.slice94 ^ state.slice145;
        state.slice65 = state.slice145 | state.slice44;
        state.slice65 = state.slice64 ^ state.slice65;
        state.slice65 = state.slice65 & ~state.slice3;
        state.slice145 = state.slice145 | state.slice44;
        state.slice145 = state.slice76 ^ state.slice145;
        state.slice154 = state.slice145 ^ state.slice154;
        state.slice145 = state.slice7 & ~state.slice68;
        state.slice145 = state.slice68 ^ state.slice145;
        state.slice145 = state.slice44 & ~state.slice145;
        state.slice145 = state.slice160 ^ state.slice145;
        state.slice144 = state.slice145 ^ state.slice144;
        // From here slice145 holds slice26 XOR slice5, and it is read four times below: as a mask
        // with slice7 for slice160, and as an XOR term into slice71, slice147 and slice69.
        state.slice145 = state.slice26 ^ state.slice5;
        state.slice160 = state.slice7 & state.slice145;
        state.slice160 = state.slice94 ^ state.slice160;
        state.slice79 = state.slice160 ^ state.slice79;
        state.slice79 = state.slice79 & ~state.slice3;
        state.slice79 = state.slice128 ^ state.slice79;
        state.slice71 = state.slice145 ^ state.slice71;
        state.slice135 = state.slice71 ^ state.slice135;
        state.slice147 = state.slice145 ^ state.slice147;
        state.slice147 = state.slice3 | state.slice147;
        state.slice147 = state.slice157 ^ state.slice147;
        state.slice69 = state.slice145 ^ state.slice69;
        state.slice69 = state.slice44 & state.slice69;
        state.slice69 = state.slice70 ^ state.slice69;
        state.slice65 = state.slice69 ^ state.slice65;
        // Another series of slice20 products begins. slice115, slice118, slice107 and slice117 are
        // each gated by slice20 and then combined with slice131, slice133, slice114 and slice142,
        // respectively. slice107's chain ends in the update of slice14.
        state.slice115 = state.slice20 & state.slice115;
        state.slice115 = state.slice131 ^ state.slice115;
        state.slice75 = state.slice115 ^ state.slice75;
        state.slice118 = state.slice20 & ~state.slice118;
        state.slice118 = state.slice133 ^ state.slice118;
        state.slice118 = state.slice118 | state.slice130;
        state.slice107 = state.slice20 & ~state.slice107;
        state.slice107 = state.slice114 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice61;
        state.slice107 = state.slice78 ^ state.slice107;
        state.slice14 = state.slice107 ^ state.slice14;
        // The new slice14 is combined with four earlier intermediates in turn, and each result is
        // folded into its own field: slice111 into slice23, slice89 into slice9, slice132 into
        // slice51 and slice161 into slice55.
        state.slice111 = state.slice14 & ~state.slice111;
        state.slice111 = state.slice110 ^ state.slice111;
        state.slice23 = state.slice111 ^ state.slice23;
        state.slice89 = state.slice89 & state.slice14;
        state.slice89 = state.slice150 ^ state.slice89;
        state.slice9 = state.slice89 ^ state.slice9;
        state.slice132 = state.slice14 & ~state.slice132;
        state.slice132 = state.slice138 ^ state.slice132;
        state.slice51 = state.slice132 ^ state.slice51;
        state.slice161 = state.slice14 & ~state.slice161;
        state.slice161 = state.slice155 ^ state.slice161;
        state.slice55 = state.slice161 ^ state.slice55;
        state.slice117 = state.slice20 & ~state.slice117;
        state.slice117 = state.slice142 ^ state.slice117;
        state.slice118 = state.slice117 ^ state.slice118;
        state.slice117 = state.slice59 & state.slice118;
        state.slice117 = state.slice75 ^ state.slice117;
        // slice62 is updated here. A long block then combines it with the slice3, slice47 and
        // slice54 products built earlier. Those products have to exist before this point, because
        // fields such as slice117, slice66, slice97 and slice87 are overwritten again inside the
        // block.
        state.slice62 = state.slice117 ^ state.slice62;
        state.slice117 = state.slice163 & ~state.slice62;
        state.slice117 = state.slice66 ^ state.slice117;
        state.slice117 = state.slice21 & ~state.slice117;
        state.slice66 = state.slice120 & ~state.slice62;
        state.slice66 = state.slice136 ^ state.slice66;
        state.slice97 = state.slice97 & ~state.slice62;
        state.slice97 = state.slice91 ^ state.slice97;
        state.slice97 = state.slice21 & ~state.slice97;
        state.slice87 = state.slice87 & ~state.slice62;
        state.slice87 = state.slice120 ^ state.slice87;
        state.slice91 = state.slice62 & ~state.slice119;
        state.slice91 = state.slice121 ^ state.slice91;
        state.slice151 = state.slice151 & ~state.slice62;
        state.slice151 = state.slice47 ^ state.slice151;
        state.slice97 = state.slice151 ^ state.slice97;
        state.slice97 = state.slice40 | state.slice97;
        state.slice151 = state.slice120 & ~state.slice62;
        state.slice151 = state.slice163 ^ state.slice151;
        state.slice151 = state.slice21 & state.slice151;
        state.slice141 = state.slice62 | state.slice141;
        state.slice141 = state.slice77 ^ state.slice141;
        state.slice151 = state.slice141 ^ state.slice151;
        state.slice97 = state.slice151 ^ state.slice97;
        state.slice4 = state.slice97 ^ state.slice4;
        state.slice65 = state.slice65 & ~state.slice62;
        state.slice65 = state.slice154 ^ state.slice65;
        // slice1 is updated from the slice65 chain, and the statements after it combine the new
        // slice1 with slice55. For example, slice97 becomes (slice1 OR slice55) AND NOT slice55,
        // which is slice1 AND NOT slice55, the same value given to slice77. Likewise slice141 ends
        // equal to slice142.
        state.slice1 = state.slice65 ^ state.slice1;
        state.slice65 = state.slice1 | state.slice55;
        state.slice97 = state.slice65 & ~state.slice55;
        state.slice151 = state.slice55 & state.slice1;
        state.slice141 = state.slice55 & ~state.slice151;
        state.slice77 = state.slice1 & ~state.slice55;
        state.slice136 = state.slice1 ^ state.slice55;
        state.slice142 = state.slice55 & ~state.slice1;
        state.slice96 = state.slice96 & ~state.slice62;
        state.slice96 = state.slice108 ^ state.slice96;
        state.slice108 = state.slice62 | state.slice164;
        state.slice108 = state.slice126 ^ state.slice108;
        state.slice108 = state.slice21 & ~state.slice108;
        state.slice108 = state.slice87 ^ state.slice108;
        state.slice84 = state.slice62 | state.slice84;
        state.slice84 = state.slice135 ^ state.slice84;
        state.slice84 = state.slice84 ^ state.slice130;
        // slice135 is rebuilt after its previous value was folded into slice84 just above. This
        // chain uses slice62 AND NOT slice3, slice163, slice21, slice91, slice40 and slice108, and
        // it ends by updating slice32.
        state.slice135 = state.slice62 & ~state.slice3;
        state.slice135 = state.slice163 ^ state.slice135;
        state.slice135 = state.slice21 & state.slice135;
        state.slice135 = state.slice91 ^ state.slice135;
        state.slice135 = state.slice40 | state.slice135;
        state.slice135 = state.slice108 ^ state.slice135;
        state.slice32 = state.slice135 ^ state.slice32;
        state.slice159 = state.slice159 & ~state.slice62;
        state.slice159 = state.slice81 ^ state.slice159;
        state.slice159 = state.slice21 & ~state.slice159;
        state.slice159 = state.slice66 ^ state.slice159;
        state.slice106 = state.slice62 | state.slice106;
        state.slice106 = state.slice119 ^ state.slice106;
        state.slice117 = state.slice106 ^ state.slice117;
        // slice79 is read here with the value from the slice26 block and becomes slice62 AND NOT
        // slice79. After it is folded into slice43, it is recycled as slice3 AND NOT slice62.
        state.slice79 = state.slice62 & ~state.slice79;
        state.slice79 = state.slice154 ^ state.slice79;
        state.slice43 = state.slice79 ^ state.slice43;
        state.slice79 = state.slice3 & ~state.slice62;
        state.slice79 = state.slice143 ^ state.slice79;
        state.slice79 = state.slice21 & ~state.slice79;
        state.slice144 = state.slice144 & ~state.slice62;
        state.slice144 = state.slice147 ^ state.slice144;
        state.slice30 = state.slice144 ^ state.slice30;
        // Five fields take slice9 AND slice30, and two take slice9 AND NOT slice30. slice106 then
        // becomes slice30 XOR (slice9 AND NOT slice30), which is slice30 OR slice9.
        state.slice144 = state.slice9 & state.slice30;
        state.slice147 = state.slice9 & state.slice30;
        state.slice143 = state.slice9 & ~state.slice30;
        state.slice154 = state.slice9 & state.slice30;
        state.slice106 = state.slice9 & ~state.slice30;
        state.slice106 = state.slice30 ^ state.slice106;
        state.slice119 = state.slice9 & state.slice30;
        state.slice66 = state.slice9 & state.slice30;
        state.slice120 = state.slice62 | state.slice120;
        state.slice120 = state.slice92 ^ state.slice120;
        state.slice79 = state.slice120 ^ state.slice79;
        state.slice79 = state.slice79 & ~state.slice40;
        state.slice79 = state.slice159 ^ state.slice79;
        state.slice61 = state.slice79 ^ state.slice61;
        // slice79 is recycled right after its value is folded into slice61. It now holds slice61
        // XOR slice1, built from the two fields most recently updated. It is masked with NOT
        // slice11 only once slice11 is computed, much further on.
        state.slice79 = state.slice61 ^ state.slice1;
        state.slice121 = state.slice62 | state.slice121;
        state.slice121 = state.slice164 ^ state.slice121;
        state.slice121 = state.slice21 & ~state.slice121;
        state.slice121 = state.slice96 ^ state.slice121;
        state.slice121 = state.slice40 | state.slice121;
        state.slice121 = state.slice117 ^ state.slice121;
        // The chain result stays in slice121, and slice59 is only read here and keeps its value.
        state.slice121 = state.slice121 ^ state.slice59;
        state.slice118 = state.slice118 | state.slice59;
        state.slice118 = state.slice75 ^ state.slice118;
        state.slice52 = state.slice118 ^ state.slice52;
        // slice52 has just been updated. The statements that follow form products of slice52 with
        // slice8, slice15, slice38 and slice22, gated by slice60. slice118, slice135 and slice81
        // are rebuilt more than once, so each read takes the most recent assignment above it.
        state.slice118 = state.slice8 | state.slice52;
        state.slice118 = state.slice15 & ~state.slice118;
        state.slice118 = state.slice52 ^ state.slice118;
        state.slice75 = state.slice52 & ~state.slice8;
        state.slice117 = state.slice52 & ~state.slice75;
        state.slice96 = state.slice38 | state.slice117;
        state.slice164 = state.slice15 & state.slice75;
        state.slice164 = state.slice75 ^ state.slice164;
        state.slice152 = state.slice75 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice38;
        state.slice152 = state.slice123 ^ state.slice152;
        state.slice152 = state.slice22 & state.slice152;
        state.slice159 = state.slice15 & state.slice75;
        state.slice129 = state.slice75 ^ state.slice129;
        state.slice152 = state.slice129 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice60;
        state.slice129 = state.slice15 & ~state.slice52;
        // These three statements act as a per-bit selector. slice52 XOR ((slice52 XOR slice102)
        // AND NOT slice38) yields slice52 where slice38 is 1 and the incoming slice102 where
        // slice38 is 0. For example, slice52=1, slice102=0 and slice38=0 gives 1 XOR 1 = 0, the
        // slice102 value.
        state.slice102 = state.slice52 ^ state.slice102;
        state.slice102 = state.slice102 & ~state.slice38;
        state.slice102 = state.slice52 ^ state.slice102;
        state.slice102 = state.slice22 & state.slice102;
        state.slice102 = state.slice118 ^ state.slice102;
        state.slice102 = state.slice60 | state.slice102;
        state.slice118 = state.slice52 & ~state.slice38;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice118 = state.slice22 & state.slice118;
        state.slice118 = state.slice112 ^ state.slice118;
        state.slice118 = state.slice60 | state.slice118;
        state.slice112 = state.slice8 & ~state.slice52;
        state.slice120 = state.slice15 & ~state.slice112;
        state.slice120 = state.slice52 ^ state.slice120;
        state.slice120 = state.slice38 | state.slice120;
        state.slice120 = state.slice159 ^ state.slice120;
        state.slice120 = state.slice22 & state.slice120;
        state.slice159 = state.slice15 & ~state.slice112;
        state.slice159 = state.slice159 & ~state.slice38;
        state.slice92 = state.slice112 & ~state.slice38;
        state.slice112 = state.slice15 & state.slice112;
        state.slice112 = state.slice8 ^ state.slice112;
        state.slice112 = state.slice112 & state.slice38;
        state.slice112 = state.slice22 & ~state.slice112;
        state.slice81 = state.slice8 & state.slice52;
        state.slice135 = state.slice15 & state.slice81;
        state.slice135 = state.slice52 ^ state.slice135;
        state.slice135 = state.slice135 & ~state.slice38;
        state.slice135 = state.slice164 ^ state.slice135;
        state.slice135 = state.slice22 & ~state.slice135;
        state.slice81 = state.slice81 ^ state.slice15;
        state.slice81 = state.slice81 & state.slice38;
        state.slice81 = state.slice123 ^ state.slice81;
        state.slice81 = state.slice22 & state.slice81;
        state.slice123 = state.slice8 ^ state.slice52;
        state.slice164 = state.slice15 & ~state.slice123;
        state.slice164 = state.slice117 ^ state.slice164;
        state.slice96 = state.slice164 ^ state.slice96;
        state.slice81 = state.slice96 ^ state.slice81;
        state.slice96 = state.slice123 ^ state.slice15;
        state.slice164 = state.slice96 ^ state.slice38;
        state.slice112 = state.slice164 ^ state.slice112;
        state.slice102 = state.slice112 ^ state.slice102;
        // slice13 absorbs the slice102 chain, which was built on the selector result above. The
        // next two statements mask slice106 with NOT slice13 and form slice13 AND slice9.
        state.slice13 = state.slice102 ^ state.slice13;
        state.slice106 = state.slice106 & ~state.slice13;
        state.slice102 = state.slice13 & state.slice9;
        state.slice129 = state.slice123 ^ state.slice129;
        state.slice159 = state.slice129 ^ state.slice159;
        state.slice135 = state.slice159 ^ state.slice135;
        state.slice118 = state.slice135 ^ state.slice118;
        state.slice17 = state.slice118 ^ state.slice17;
        // These are products of the new slice17 with slice51. slice159 and slice129 both equal
        // slice17 AND NOT slice51. slice164 becomes slice51 AND NOT (slice51 AND slice17), which
        // is slice51 AND NOT slice17. These feed the slice33 block near the end of the pass.
        state.slice118 = state.slice17 ^ state.slice51;
        state.slice135 = state.slice17 | state.slice51;
        state.slice159 = state.slice135 & ~state.slice51;
        state.slice129 = state.slice17 & ~state.slice51;
        state.slice112 = state.slice51 & state.slice17;
        state.slice164 = state.slice51 & ~state.slice112;
        state.slice117 = state.slice15 & state.slice123;
        state.slice117 = state.slice75 ^ state.slice117;
        state.slice92 = state.slice117 ^ state.slice92;
        state.slice117 = state.slice22 & state.slice92;
        state.slice117 = state.slice92 ^ state.slice117;
        state.slice117 = state.slice60 | state.slice117;
        state.slice117 = state.slice81 ^ state.slice117;
        // slice11 is updated here, and the mask pending on slice79 from the slice61 step is
        // applied right after, so slice79 reflects the new slice11.
        state.slice11 = state.slice117 ^ state.slice11;
        state.slice79 = state.slice79 & ~state.slice11;
        state.slice117 = state.slice15 & ~state.slice123;
        state.slice117 = state.slice123 ^ state.slice117;
        state.slice117 = state.slice38 | state.slice117;
        state.slice117 = state.slice96 ^ state.slice117;
        state.slice120 = state.slice117 ^ state.slice120;
        state.slice152 = state.slice120 ^ state.slice152;
        // slice16 was read at the start of the pass with its incoming value and is only now
        // replaced. Moving this update earlier would change the slice73 and slice109 chains that
        // read it.
        state.slice16 = state.slice152 ^ state.slice16;
        state.slice127 = state.slice20 & ~state.slice127;
        state.slice127 = state.slice82 ^ state.slice127;
        state.slice125 = state.slice127 ^ state.slice125;
        // slice2 is updated and then combined with slice0, slice31 and slice58 many times.
        // slice153 is set to slice0 AND slice2 here and later changed to slice2 OR slice0, so
        // every read in between sees the AND.
        state.slice2 = state.slice125 ^ state.slice2;
        state.slice149 = state.slice2 | state.slice149;
        state.slice149 = state.slice153 ^ state.slice149;
        state.slice149 = state.slice42 & ~state.slice149;
        state.slice153 = state.slice0 & state.slice2;
        state.slice125 = state.slice2 & ~state.slice153;
        state.slice127 = state.slice31 | state.slice125;
        state.slice127 = state.slice153 ^ state.slice127;
        state.slice82 = state.slice58 | state.slice127;
        state.slice152 = state.slice58 | state.slice125;
        state.slice73 = state.slice125 ^ state.slice73;
        // slice125 is XORed with slice31 only after its value has gone into slice127, slice152 and
        // slice73, so those three readers keep the earlier value.
        state.slice125 = state.slice125 ^ state.slice31;
        // slice120 is assigned twice in this stretch. First it becomes slice2 XOR (slice31 OR
        // slice153), which is read into slice99's chain. Then it is recomputed as slice31 AND NOT
        // slice153 and ORed with slice58.
        state.slice120 = state.slice31 | state.slice153;
        state.slice120 = state.slice2 ^ state.slice120;
        state.slice99 = state.slice153 ^ state.slice99;
        state.slice99 = state.slice58 | state.slice99;
        state.slice99 = state.slice120 ^ state.slice99;
        state.slice120 = state.slice31 | state.slice153;
        state.slice120 = state.slice153 ^ state.slice120;
        state.slice120 = state.slice58 | state.slice120;
        state.slice117 = state.slice31 | state.slice153;
        state.slice96 = state.slice101 & state.slice2;
        state.slice96 = state.slice158 ^ state.slice96;
        state.slice96 = state.slice42 & ~state.slice96;
        state.slice123 = state.slice2 & ~state.slice31;
        state.slice81 = state.slice58 | state.slice123;
        state.slice81 = state.slice125 ^ state.slice81;
        state.slice101 = state.slice101 & ~state.slice2;
        state.slice101 = state.slice137 ^ state.slice101;
        state.slice149 = state.slice101 ^ state.slice149;
        state.slice158 = state.slice2 | state.slice158;
        state.slice158 = state.slice116 ^ state.slice158;
        state.slice116 = state.slice0 & ~state.slice2;
        state.slice103 = state.slice2 | state.slice103;
        state.slice103 = state.slice146 ^ state.slice103;
        state.slice96 = state.slice103 ^ state.slice96;
        state.slice134 = state.slice134 & state.slice2;
        state.slice134 = state.slice137 ^ state.slice134;
        // slice137 has been read as an incoming input by slice101 and slice134 above. Only then is
        // it replaced by slice0 XOR slice2, which seeds slice117, slice103 and slice101.
        state.slice137 = state.slice0 ^ state.slice2;
        state.slice117 = state.slice137 ^ state.slice117;
        state.slice117 = state.slice117 & ~state.slice58;
        state.slice103 = state.slice137 & ~state.slice31;
        state.slice101 = state.slice31 | state.slice137;
        state.slice101 = state.slice116 ^ state.slice101;
        state.slice72 = state.slice101 ^ state.slice72;
        state.slice101 = state.slice137 & ~state.slice31;
        state.slice101 = state.slice0 ^ state.slice101;
        state.slice98 = state.slice98 & ~state.slice2;
        state.slice98 = state.slice146 ^ state.slice98;
        state.slice98 = state.slice42 & state.slice98;
        state.slice98 = state.slice158 ^ state.slice98;
        state.slice158 = state.slice58 & ~state.slice98;
        state.slice158 = state.slice149 ^ state.slice158;
        // slice63 is updated here although it was read many times from the start of the pass.
        // Those early reads used the incoming value; the block after slice24's update reads this
        // new one.
        state.slice63 = state.slice158 ^ state.slice63;
        state.slice98 = state.slice98 & ~state.slice58;
        state.slice98 = state.slice149 ^ state.slice98;
        state.slice53 = state.slice98 ^ state.slice53;
        // Three fields take slice53 OR slice23. slice158 is then turned into slice53 AND NOT
        // slice23 by XOR with slice23, while slice146 holds slice23 XOR slice53.
        state.slice98 = state.slice53 | state.slice23;
        state.slice149 = state.slice53 | state.slice23;
        state.slice158 = state.slice53 | state.slice23;
        state.slice158 = state.slice23 ^ state.slice158;
        state.slice146 = state.slice23 ^ state.slice53;
        state.slice100 = state.slice100 & ~state.slice2;
        state.slice100 = state.slice162 ^ state.slice100;
        state.slice100 = state.slice42 & state.slice100;
        state.slice100 = state.slice134 ^ state.slice100;
        state.slice134 = state.slice58 | state.slice100;
        state.slice134 = state.slice96 ^ state.slice134;
        state.slice12 = state.slice134 ^ state.slice12;
        // With slice12 updated, this block forms the two-input combinations of slice12 and slice13
        // and masks some of them with slice4. slice162 equals slice13 AND NOT (slice13 AND NOT
        // slice12), which is slice13 AND slice12, the same value as slice116.
        state.slice134 = state.slice13 & ~state.slice12;
        state.slice162 = state.slice13 & ~state.slice134;
        state.slice116 = state.slice12 & state.slice13;
        state.slice125 = state.slice12 & ~state.slice13;
        state.slice92 = state.slice13 | state.slice125;
        state.slice75 = state.slice125 & state.slice4;
        state.slice108 = state.slice125 & state.slice4;
        state.slice91 = state.slice12 ^ state.slice13;
        state.slice163 = state.slice12 | state.slice13;
        state.slice87 = state.slice4 & ~state.slice163;
        state.slice126 = state.slice4 & ~state.slice163;
        state.slice161 = state.slice163 & state.slice4;
        // slice100 still holds the value that was ORed into slice134 above. ANDing it with slice58
        // and XORing in slice96 gives the term folded into slice48.
        state.slice100 = state.slice100 & state.slice58;
        state.slice100 = state.slice96 ^ state.slice100;
        state.slice48 = state.slice100 ^ state.slice48;
        state.slice100 = state.slice2 & ~state.slice31;
        state.slice100 = state.slice137 ^ state.slice100;
        state.slice120 = state.slice100 ^ state.slice120;
        // slice100 is rebuilt several times from slice2, slice0 and slice31. The version built
        // here feeds slice96 and slice155, and the next one feeds slice82.
        state.slice100 = state.slice2 & ~state.slice0;
        state.slice96 = state.slice100 & ~state.slice31;
        state.slice96 = state.slice153 ^ state.slice96;
        state.slice155 = state.slice100 & ~state.slice31;
        state.slice155 = state.slice100 ^ state.slice155;
        state.slice117 = state.slice155 ^ state.slice117;
        state.slice100 = state.slice100 & ~state.slice31;
        state.slice100 = state.slice137 ^ state.slice100;
        state.slice82 = state.slice100 ^ state.slice82;
        state.slice100 = state.slice2 & ~state.slice31;
        state.slice100 = state.slice153 ^ state.slice100;
        state.slice100 = state.slice100 & ~state.slice58;
        // slice153 switches from slice0 AND slice2 to slice2 OR slice0. slice137 then becomes
        // slice153 XOR (slice153 AND NOT slice31), which is slice153 AND slice31, before being
        // gated by slice58 and XORed with slice123.
        state.slice153 = state.slice2 | state.slice0;
        state.slice100 = state.slice153 ^ state.slice100;
        state.slice137 = state.slice153 & ~state.slice31;
        state.slice137 = state.slice153 ^ state.slice137;
        state.slice137 = state.slice58 & state.slice137;
        state.slice137 = state.slice123 ^ state.slice137;
        state.slice123 = state.slice31 | state.slice153;
        state.slice123 = state.slice153 ^ state.slice123;
        state.slice155 = state.slice58 | state.slice123;
        state.slice155 = state.slice127 ^ state.slice155;
        state.slice152 = state.slice123 ^ state.slice152;
        state.slice127 = state.slice123 & state.slice58;
        state.slice132 = state.slice153 & ~state.slice2;
        state.slice85 = state.slice132 ^ state.slice85;
        state.slice127 = state.slice132 ^ state.slice127;
        state.slice132 = state.slice58 | state.slice132;
        state.slice132 = state.slice123 ^ state.slice132;
        state.slice103 = state.slice153 ^ state.slice103;
        state.slice103 = state.slice58 | state.slice103;
        state.slice103 = state.slice73 ^ state.slice103;
        state.slice93 = state.slice20 & ~state.slice93;
        state.slice93 = state.slice88 ^ state.slice93;
        state.slice74 = state.slice93 ^ state.slice74;
        // slice50 is updated here, and the block that follows combines it with slice28, slice44
        // and slice5. slice74 becomes slice50 XOR (slice0 AND NOT slice50), which is slice50 OR
        // slice0.
        state.slice50 = state.slice74 ^ state.slice50;
        state.slice74 = state.slice0 & ~state.slice50;
        state.slice74 = state.slice50 ^ state.slice74;
        state.slice93 = state.slice50 & ~state.slice28;
        state.slice88 = state.slice50 ^ state.slice28;
        state.slice73 = state.slice50 & ~state.slice44;
        state.slice153 = state.slice73 & ~state.slice28;
        state.slice122 = state.slice73 ^ state.slice122;
        state.slice122 = state.slice5 & ~state.slice122;
        state.slice73 = state.slice50 & ~state.slice25;
        state.slice123 = state.slice28 | state.slice50;
        state.slice138 = state.slice44 & state.slice50;
        state.slice89 = state.slice138 & ~state.slice28;
        state.slice153 = state.slice138 ^ state.slice153;
        state.slice153 = state.slice5 | state.slice153;
        state.slice123 = state.slice138 ^ state.slice123;
        state.slice123 = state.slice123 ^ state.slice5;
        // slice150 becomes slice50 AND NOT (slice44 AND slice50), which is slice50 AND NOT
        // slice44. slice73 briefly held the same value before it was replaced.
        state.slice150 = state.slice50 & ~state.slice138;
        state.slice111 = state.slice28 | state.slice150;
        state.slice110 = state.slice111 & ~state.slice5;
        state.slice111 = state.slice111 | state.slice5;
        state.slice93 = state.slice150 ^ state.slice93;
        state.slice107 = state.slice138 & ~state.slice5;
        state.slice78 = state.slice50 & ~state.slice5;
        state.slice114 = state.slice44 & ~state.slice50;
        state.slice115 = state.slice114 & ~state.slice28;
        state.slice131 = state.slice114 & ~state.slice28;
        state.slice131 = state.slice50 ^ state.slice131;
        state.slice131 = state.slice5 & state.slice131;
        state.slice131 = state.slice150 ^ state.slice131;
        state.slice95 = state.slice114 ^ state.slice95;
        state.slice95 = state.slice95 & ~state.slice5;
        // slice114 is assigned three times. It is first slice44 OR slice50, read into slice115.
        // Next it is ORed with slice28 and read into slice122 and slice107. Then it is ORed with
        // slice5 and combined with slice29.
        state.slice114 = state.slice44 | state.slice50;
        state.slice115 = state.slice114 ^ state.slice115;
        state.slice78 = state.slice115 ^ state.slice78;
        state.slice115 = state.slice28 | state.slice114;
        state.slice115 = state.slice138 ^ state.slice115;
        state.slice115 = state.slice115 | state.slice5;
        state.slice115 = state.slice114 ^ state.slice115;
        state.slice114 = state.slice28 | state.slice114;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice107 = state.slice114 ^ state.slice107;
        state.slice114 = state.slice114 | state.slice5;
        state.slice138 = state.slice50 & ~state.slice28;
        state.slice69 = state.slice138 & ~state.slice5;
        state.slice69 = state.slice88 ^ state.slice69;
        state.slice88 = state.slice44 ^ state.slice50;
        state.slice70 = state.slice28 | state.slice88;
        state.slice70 = state.slice70 | state.slice5;
        state.slice145 = state.slice28 | state.slice88;
        state.slice145 = state.slice50 ^ state.slice145;
        state.slice70 = state.slice145 ^ state.slice70;
        state.slice29 = state.slice88 ^ state.slice29;
        state.slice114 = state.slice29 ^ state.slice114;
        state.slice29 = state.slice88 & ~state.slice28;
        state.slice29 = state.slice5 & state.slice29;
        state.slice29 = state.slice138 ^ state.slice29;
        state.slice67 = state.slice88 ^ state.slice67;
        state.slice95 = state.slice67 ^ state.slice95;
        state.slice89 = state.slice88 ^ state.slice89;
        state.slice153 = state.slice89 ^ state.slice153;
        state.slice88 = state.slice88 ^ state.slice28;
        state.slice110 = state.slice88 ^ state.slice110;
        // slice113 is masked with NOT slice20 and combined with slice133. slice130 is then
        // replaced by slice113 AND NOT slice130, and the chain goes on through slice140 and
        // slice37 to update slice10.
        state.slice113 = state.slice113 & ~state.slice20;
        state.slice113 = state.slice133 ^ state.slice113;
        state.slice130 = state.slice113 & ~state.slice130;
        state.slice130 = state.slice140 ^ state.slice130;
        state.slice140 = state.slice59 & state.slice130;
        state.slice140 = state.slice37 ^ state.slice140;
        state.slice10 = state.slice140 ^ state.slice10;
        // The new slice10 gates intermediates prepared in the slice2 block, such as slice103 and
        // slice132. It is also combined with slice0, slice50 and slice25 to build more products,
        // many of them masked by slice86 and some by NOT slice105.
        state.slice103 = state.slice10 | state.slice103;
        state.slice103 = state.slice85 ^ state.slice103;
        state.slice132 = state.slice132 & ~state.slice10;
        state.slice132 = state.slice127 ^ state.slice132;
        state.slice132 = state.slice49 & ~state.slice132;
        state.slice127 = state.slice0 & state.slice10;
        state.slice85 = state.slice127 & ~state.slice25;
        // slice140 holds slice10 OR slice50, so slice133 becomes slice10 AND NOT slice50. Three
        // fields then take slice0 AND NOT slice133. slice133 itself is overwritten last, so the
        // first two read the unmasked value.
        state.slice140 = state.slice10 | state.slice50;
        state.slice113 = state.slice140 | state.slice25;
        state.slice133 = state.slice140 & ~state.slice50;
        state.slice88 = state.slice0 & ~state.slice133;
        state.slice89 = state.slice0 & ~state.slice133;
        state.slice133 = state.slice0 & ~state.slice133;
        state.slice133 = state.slice50 ^ state.slice133;
        state.slice133 = state.slice133 & ~state.slice25;
        state.slice67 = state.slice0 & ~state.slice140;
        state.slice67 = state.slice25 | state.slice67;
        state.slice138 = state.slice50 & state.slice10;
        state.slice89 = state.slice138 ^ state.slice89;
        state.slice145 = state.slice89 & ~state.slice25;
        state.slice157 = state.slice50 & ~state.slice138;
        state.slice71 = state.slice0 & state.slice138;
        state.slice71 = state.slice138 ^ state.slice71;
        state.slice113 = state.slice71 ^ state.slice113;
        state.slice152 = state.slice152 & ~state.slice10;
        state.slice152 = state.slice81 ^ state.slice152;
        state.slice152 = state.slice49 & ~state.slice152;
        state.slice152 = state.slice103 ^ state.slice152;
        // slice45 is updated here after being read with its incoming value at the start of the
        // pass. The block after slice24's update uses this new slice45 as a mask again and again.
        state.slice45 = state.slice152 ^ state.slice45;
        state.slice152 = state.slice45 & state.slice65;
        state.slice101 = state.slice101 & ~state.slice10;
        state.slice101 = state.slice137 ^ state.slice101;
        state.slice101 = state.slice49 & ~state.slice101;
        state.slice137 = state.slice10 & ~state.slice50;
        state.slice103 = state.slice0 & state.slice137;
        state.slice103 = state.slice138 ^ state.slice103;
        state.slice85 = state.slice103 ^ state.slice85;
        state.slice85 = state.slice86 & state.slice85;
        state.slice85 = state.slice113 ^ state.slice85;
        state.slice85 = state.slice85 & ~state.slice105;
        state.slice103 = state.slice86 & state.slice103;
        state.slice113 = state.slice0 & state.slice137;
        state.slice113 = state.slice140 ^ state.slice113;
        state.slice113 = state.slice113 | state.slice25;
        state.slice113 = state.slice74 ^ state.slice113;
        state.slice113 = state.slice86 & ~state.slice113;
        state.slice96 = state.slice10 | state.slice96;
        state.slice96 = state.slice120 ^ state.slice96;
        state.slice101 = state.slice96 ^ state.slice101;
        state.slice27 = state.slice101 ^ state.slice27;
        // slice101 and slice96 both become slice23 AND NOT (slice17 XOR slice27). slice120 becomes
        // slice17 XOR (slice27 AND NOT slice17), which is slice17 OR slice27.
        state.slice101 = state.slice17 ^ state.slice27;
        state.slice96 = state.slice23 & ~state.slice101;
        state.slice101 = state.slice23 & ~state.slice101;
        state.slice120 = state.slice27 & ~state.slice17;
        state.slice120 = state.slice17 ^ state.slice120;
        state.slice74 = state.slice0 & ~state.slice10;
        state.slice74 = state.slice138 ^ state.slice74;
        state.slice145 = state.slice74 ^ state.slice145;
        state.slice145 = state.slice86 & ~state.slice145;
        state.slice74 = state.slice0 & ~state.slice10;
        state.slice74 = state.slice50 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice25;
        state.slice74 = state.slice89 ^ state.slice74;
        state.slice74 = state.slice86 & state.slice74;
        // slice89 is reused for slice50 AND NOT slice10. slice138 then becomes slice10 XOR (slice0
        // AND slice89), which is slice10 OR (slice0 AND slice50), before being ORed with slice25.
        state.slice89 = state.slice50 & ~state.slice10;
        state.slice138 = state.slice0 & state.slice89;
        state.slice138 = state.slice10 ^ state.slice138;
        state.slice138 = state.slice138 | state.slice25;
        state.slice140 = state.slice89 ^ state.slice0;
        state.slice81 = state.slice25 & state.slice140;
        state.slice81 = state.slice127 ^ state.slice81;
        state.slice81 = state.slice86 & state.slice81;
        state.slice127 = state.slice140 & ~state.slice25;
        state.slice73 = state.slice140 ^ state.slice73;
        state.slice74 = state.slice73 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice105;
        state.slice89 = state.slice0 & state.slice89;
        state.slice138 = state.slice89 ^ state.slice138;
        state.slice138 = state.slice86 & state.slice138;
        // slice89 changes again, to slice10 XOR slice50. The following statements read this
        // version until it is ANDed with slice0 near the end of the pass.
        state.slice89 = state.slice10 ^ state.slice50;
        state.slice73 = state.slice0 & ~state.slice89;
        state.slice73 = state.slice137 ^ state.slice73;
        state.slice73 = state.slice25 & state.slice73;
        state.slice73 = state.slice71 ^ state.slice73;
        state.slice73 = state.slice86 & ~state.slice73;
        state.slice127 = state.slice89 ^ state.slice127;
        state.slice81 = state.slice127 ^ state.slice81;
        state.slice81 = state.slice81 | state.slice105;
        state.slice127 = state.slice89 ^ state.slice25;
        state.slice145 = state.slice127 ^ state.slice145;
        state.slice74 = state.slice145 ^ state.slice74;
        // slice24 is updated here. The block that follows combines the new slice24 with slice1,
        // slice61, slice55, slice65, slice97 and slice141, and masks many results with slice45 and
        // slice63.
        state.slice24 = state.slice74 ^ state.slice24;
        state.slice74 = state.slice24 | state.slice1;
        state.slice74 = state.slice74 & ~state.slice45;
        state.slice145 = state.slice1 & ~state.slice24;
        state.slice152 = state.slice145 ^ state.slice152;
        state.slice152 = state.slice63 & ~state.slice152;
        state.slice145 = state.slice24 | state.slice1;
        state.slice145 = state.slice65 ^ state.slice145;
        state.slice127 = state.slice145 & state.slice45;
        state.slice145 = state.slice145 & state.slice45;
        state.slice71 = state.slice24 | state.slice1;
        state.slice71 = state.slice151 ^ state.slice71;
        state.slice137 = state.slice45 & ~state.slice71;
        state.slice136 = state.slice24 | state.slice136;
        state.slice136 = state.slice1 ^ state.slice136;
        // slice128 reduces to slice61 XOR (slice61 AND NOT slice24), which is slice61 AND slice24.
        // slice160 and slice94 then mask it with NOT slice1 and NOT slice11.
        state.slice128 = state.slice61 & ~state.slice24;
        state.slice128 = state.slice61 ^ state.slice128;
        state.slice160 = state.slice128 & ~state.slice1;
        state.slice94 = state.slice128 & ~state.slice11;
        state.slice68 = state.slice65 & ~state.slice24;
        state.slice68 = state.slice97 ^ state.slice68;
        state.slice145 = state.slice68 ^ state.slice145;
        state.slice145 = state.slice63 & ~state.slice145;
        // slice68 becomes slice61 XOR (slice24 OR slice61), which is slice24 AND NOT slice61.
        // slice76 and slice68 both take that value ANDed with slice1.
        state.slice68 = state.slice24 | state.slice61;
        state.slice68 = state.slice61 ^ state.slice68;
        state.slice76 = state.slice68 & state.slice1;
        state.slice68 = state.slice68 & state.slice1;
        state.slice64 = state.slice24 | state.slice141;
        state.slice80 = state.slice45 | state.slice64;
        state.slice80 = state.slice71 ^ state.slice80;
        state.slice152 = state.slice80 ^ state.slice152;
        state.slice127 = state.slice64 ^ state.slice127;
        state.slice127 = state.slice63 & ~state.slice127;
        state.slice141 = state.slice24 | state.slice141;
        state.slice141 = state.slice65 ^ state.slice141;
        state.slice137 = state.slice141 ^ state.slice137;
        state.slice64 = state.slice1 & ~state.slice24;
        state.slice64 = state.slice142 ^ state.slice64;
        state.slice64 = state.slice64 & ~state.slice45;
        state.slice64 = state.slice141 ^ state.slice64;
        state.slice64 = state.slice63 & state.slice64;
        state.slice80 = state.slice77 & ~state.slice24;
        state.slice80 = state.slice55 ^ state.slice80;
        state.slice74 = state.slice80 ^ state.slice74;
        state.slice145 = state.slice74 ^ state.slice145;
        state.slice74 = state.slice77 & ~state.slice24;
        state.slice71 = state.slice24 | state.slice61;
        state.slice71 = state.slice1 & ~state.slice71;
        state.slice71 = state.slice11 | state.slice71;
        state.slice124 = state.slice24 | state.slice65;
        state.slice56 = state.slice24 | state.slice97;
        state.slice56 = state.slice151 ^ state.slice56;
        state.slice56 = state.slice45 & ~state.slice56;
        state.slice56 = state.slice124 ^ state.slice56;
        state.slice64 = state.slice56 ^ state.slice64;
        // slice65 is XORed with slice24 only after slice145, slice68, slice141 and slice124 have
        // read it above, so those reads keep the earlier value.
        state.slice65 = state.slice65 ^ state.slice24;
        state.slice65 = state.slice65 & state.slice45;
        state.slice56 = state.slice24 | state.slice97;
        state.slice56 = state.slice97 ^ state.slice56;
        state.slice65 = state.slice56 ^ state.slice65;
        state.slice65 = state.slice63 & state.slice65;
        state.slice124 = state.slice56 & ~state.slice45;
        state.slice124 = state.slice141 ^ state.slice124;
        state.slice127 = state.slice124 ^ state.slice127;
        state.slice77 = state.slice77 & ~state.slice24;
        state.slice77 = state.slice151 ^ state.slice77;
        state.slice151 = state.slice45 & ~state.slice77;
        state.slice151 = state.slice136 ^ state.slice151;
        state.slice136 = state.slice24 | state.slice55;
        state.slice136 = state.slice45 & ~state.slice136;
        state.slice136 = state.slice80 ^ state.slice136;
        state.slice65 = state.slice136 ^ state.slice65;
        state.slice136 = state.slice24 | state.slice61;
        state.slice80 = state.slice45 & ~state.slice24;
        state.slice80 = state.slice74 ^ state.slice80;
        state.slice80 = state.slice63 & ~state.slice80;
        state.slice80 = state.slice151 ^ state.slice80;
        state.slice151 = state.slice61 ^ state.slice24;
        state.slice160 = state.slice151 ^ state.slice160;
        state.slice160 = state.slice11 | state.slice160;
        state.slice97 = state.slice97 ^ state.slice24;
        state.slice97 = state.slice97 & state.slice45;
        state.slice97 = state.slice56 ^ state.slice97;
        state.slice97 = state.slice63 & ~state.slice97;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice137 = state.slice142 ^ state.slice24;
        state.slice137 = state.slice45 & ~state.slice137;
        state.slice137 = state.slice77 ^ state.slice137;
        state.slice137 = state.slice63 & state.slice137;
        state.slice142 = state.slice142 & ~state.slice24;
        state.slice142 = state.slice1 ^ state.slice142;
        state.slice142 = state.slice45 & ~state.slice142;
        state.slice137 = state.slice142 ^ state.slice137;
        state.slice142 = state.slice61 & ~state.slice24;
        state.slice142 = state.slice1 | state.slice142;
        state.slice142 = state.slice151 ^ state.slice142;
        state.slice142 = state.slice11 | state.slice142;
        // The pass returns to the slice10 and slice50 terms. slice88, slice67 and slice113 are
        // combined in sequence; then a second chain through slice67, slice138 and slice81 is
        // folded into slice33.
        state.slice88 = state.slice89 ^ state.slice88;
        state.slice67 = state.slice88 ^ state.slice67;
        state.slice113 = state.slice67 ^ state.slice113;
        state.slice67 = state.slice25 & state.slice89;
        state.slice67 = state.slice140 ^ state.slice67;
        state.slice138 = state.slice67 ^ state.slice138;
        state.slice81 = state.slice138 ^ state.slice81;
        state.slice33 = state.slice81 ^ state.slice33;
        // Two fields take slice135 AND NOT slice33. slice138 is XORed with slice159 at once, while
        // slice81 keeps the plain product for the slice139 chain below.
        state.slice81 = state.slice135 & ~state.slice33;
        state.slice138 = state.slice135 & ~state.slice33;
        state.slice138 = state.slice159 ^ state.slice138;
        state.slice67 = state.slice121 & state.slice138;
        state.slice140 = state.slice112 & ~state.slice33;
        state.slice140 = state.slice121 & state.slice140;
        state.slice88 = state.slice129 & ~state.slice33;
        state.slice88 = state.slice164 ^ state.slice88;
        state.slice88 = state.slice12 & ~state.slice88;
        // The new slice33 is combined with slice17, slice51, slice112, slice118 and slice135, and
        // many results are gated by slice121, slice12 or slice43. slice74, slice104 and slice159
        // are reused several times, so each read takes the latest assignment above it.
        state.slice77 = state.slice33 | state.slice17;
        state.slice77 = state.slice51 ^ state.slice77;
        state.slice77 = state.slice121 & state.slice77;
        state.slice56 = state.slice17 & ~state.slice33;
        state.slice56 = state.slice51 ^ state.slice56;
        state.slice74 = state.slice17 & ~state.slice33;
        state.slice74 = state.slice135 ^ state.slice74;
        state.slice74 = state.slice121 & state.slice74;
        state.slice124 = state.slice17 & ~state.slice33;
        state.slice124 = state.slice159 ^ state.slice124;
        state.slice74 = state.slice124 ^ state.slice74;
        state.slice74 = state.slice12 & ~state.slice74;
        state.slice124 = state.slice33 | state.slice112;
        state.slice141 = state.slice121 & ~state.slice124;
        state.slice104 = state.slice129 ^ state.slice33;
        state.slice140 = state.slice104 ^ state.slice140;
        state.slice104 = state.slice135 & ~state.slice33;
        state.slice104 = state.slice17 ^ state.slice104;
        state.slice104 = state.slice104 | state.slice121;
        state.slice104 = state.slice56 ^ state.slice104;
        state.slice139 = state.slice118 ^ state.slice33;
        state.slice139 = state.slice121 & state.slice139;
        state.slice139 = state.slice81 ^ state.slice139;
        state.slice139 = state.slice12 & ~state.slice139;
        state.slice139 = state.slice104 ^ state.slice139;
        state.slice104 = state.slice33 | state.slice118;
        state.slice104 = state.slice121 & state.slice104;
        state.slice104 = state.slice138 ^ state.slice104;
        state.slice88 = state.slice104 ^ state.slice88;
        state.slice104 = state.slice17 & ~state.slice33;
        state.slice104 = state.slice118 ^ state.slice104;
        state.slice104 = state.slice121 & ~state.slice104;
        state.slice129 = state.slice129 & ~state.slice33;
        state.slice129 = state.slice135 ^ state.slice129;
        // slice135 is rebuilt from slice33 OR slice17 after its last reads into slice104 and
        // slice129 above. Its chain picks up slice124, slice12, slice140 and slice43, and it ends
        // XORed with slice86.
        state.slice135 = state.slice33 | state.slice17;
        state.slice135 = state.slice112 ^ state.slice135;
        state.slice135 = state.slice135 | state.slice121;
        state.slice135 = state.slice124 ^ state.slice135;
        state.slice135 = state.slice12 & state.slice135;
        state.slice135 = state.slice140 ^ state.slice135;
        state.slice135 = state.slice43 & ~state.slice135;
        state.slice159 = state.slice33 | state.slice159;
        state.slice159 = state.slice112 ^ state.slice159;
        state.slice67 = state.slice159 ^ state.slice67;
        state.slice159 = state.slice164 ^ state.slice33;
        state.slice140 = state.slice121 & state.slice159;
        state.slice140 = state.slice56 ^ state.slice140;
        state.slice56 = state.slice159 ^ state.slice121;
        state.slice74 = state.slice56 ^ state.slice74;
        state.slice135 = state.slice74 ^ state.slice135;
        state.slice135 = state.slice135 ^ state.slice86;
        state.slice159 = state.slice121 & ~state.slice159;
        state.slice159 = state.slice129 ^ state.slice159;
        state.slice159 = state.slice12 & state.slice159;
        state.slice159 = state.slice164 ^ state.slice159;
        state.slice159 = state.slice43 & ~state.slice159;
        // slice164 becomes slice17 XOR (slice17 AND NOT slice33), which is slice17 AND slice33.
        // Its earlier value was already consumed into slice159 above.
        state.slice164 = state.slice17 & ~state.slice33;
        state.slice164 = state.slice17 ^ state.slice164;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice104 = state.slice12 & ~state.slice104;
        state.slice104 = state.slice67 ^ state.slice104;
        state.slice159 = state.slice104 ^ state.slice159;
        // slice40 is updated only now, after its incoming value was used in several chains of the
        // slice62 block. The statements after it rebuild slice159 and slice77 to produce the
        // update of slice22.
        state.slice40 = state.slice159 ^ state.slice40;
        state.slice159 = state.slice33 | state.slice51;
        state.slice159 = state.slice112 ^ state.slice159;
        state.slice77 = state.slice159 ^ state.slice77;
        state.slice77 = state.slice12 & ~state.slice77;
        state.slice77 = state.slice140 ^ state.slice77;
        state.slice77 = state.slice77 & state.slice43;
        state.slice77 = state.slice139 ^ state.slice77;
        state.slice22 = state.slice77 ^ state.slice22;
        // slice77 is reset to slice33 OR slice17 after its previous value was folded into slice22.
        // slice118 is masked with NOT slice33 only after its earlier reads, and its chain updates
        // slice19.
        state.slice77 = state.slice33 | state.slice17;
        state.slice141 = state.slice77 ^ state.slice141;
        state.slice118 = state.slice118 & ~state.slice33;
        state.slice118 = state.slice12 & state.slice118;
        state.slice118 = state.slice141 ^ state.slice118;
        state.slice118 = state.slice43 & state.slice118;
        state.slice118 = state.slice88 ^ state.slice118;
        state.slice19 = state.slice118 ^ state.slice19;
        // slice89 still holds slice10 XOR slice50. ANDing it with slice0 and combining it with
        // slice157, slice103, slice105 and slice113 produces the term folded into slice39.
        state.slice89 = state.slice0 & state.slice89;
        state.slice89 = state.slice157 ^ state.slice89;
        state.slice103 = state.slice89 ^ state.slice103;
        state.slice103 = state.slice105 | state.slice103;
        state.slice103 = state.slice113 ^ state.slice103;
        state.slice39 = state.slice103 ^ state.slice39;
        // The closing statements combine the new slice39 with slice23 and slice53. slice113
        // becomes slice23 XOR (slice53 OR slice39 OR slice23), which is (slice53 OR slice39) AND
        // NOT slice23. slice89 becomes slice53 AND NOT slice39. With slice53=1, slice39=0 and
        // slice23=0, both are 1.
        state.slice103 = state.slice39 | state.slice23;
        state.slice113 = state.slice53 | state.slice103;
        state.slice113 = state.slice23 ^ state.slice113;
        state.slice89 = state.slice53 | state.slice39;
        state.slice89 = state.slice39 ^ state.slice89;
        // slice157 ends as slice39 AND NOT slice53. This is the last assignment of the pass, so it
        // and the values above stay in the shared state for the next call.
        state.slice157 = state.slice39 & ~state.slice53;
    }
}
