/*
 * Evaluates one fixed, branch-free network of AND, OR, XOR and AND-NOT steps over the word fields
 * of a shared BitsliceState, so each bit position of those words runs the same boolean function
 * independently of the others. The class keeps only the state reference it was built with, and
 * transform reads and overwrites that object's fields in place. Results therefore appear in the
 * shared object, not in a return value. Fields act both as inputs and as scratch registers, and
 * many are overwritten several times. Every step reads whatever the steps before it left, so
 * reordering, removing or merging statements changes what later reads see.
 */
package net.selvarel;

/**
 * Holds no data of its own beyond the state reference, so two instances built on the same
 * BitsliceState mutate the same fields.
 */
final class BitsliceTransform2 implements BlockTransform {

    /**
     * The object given to the constructor, shared rather than copied; every field access in
     * transform goes through it, so callers see the new values without any copy-back step.
     */
    private final BitsliceState state;

    /**
     * Stores the reference as given with no null check; a null state fails only on the first field
     * access in transform, with a NullPointerException.
     */
    BitsliceTransform2(BitsliceState state) {
        this.state = state;
    }

    // Bitsliced boolean circuit that updates the shared state in place; both buffers are left untouched.
    @Override
    public final void transform(final byte[] source, final byte[] destination) {

        // These two XORs leave w47 equal to old w46 ^ w162 ^ w47. The value in w162 is read only
        // by the next step and is then overwritten.
        state.w162 = state.w46 ^ state.w162;
        state.w47 = state.w162 ^ state.w47;
        // w162 and w67 receive the same value w47 & w40, and w101 and w131 the same value w47 &
        // ~w40. Each copy is later XORed with a different term (w167, w33, w71 and w21 terms
        // respectively), so they must stay in separate fields.
        state.w162 = state.w47 & state.w40;
        state.w67 = state.w47 & state.w40;
        state.w101 = state.w47 & ~state.w40;
        state.w131 = state.w47 & ~state.w40;
        // The following chain builds w104 = w46 ^ (w63 | (w116 ^ ((w102 ^ (w111 & w134)) & ~w32)))
        // and folds it into w0. The w46, w116 and w102 read here are still their incoming values,
        // because all three are overwritten right after w0 changes.
        state.w111 = state.w96 & state.w115;
        state.w104 = state.w111 & state.w134;
        state.w104 = state.w102 ^ state.w104;
        state.w104 = state.w104 & ~state.w32;
        state.w104 = state.w116 ^ state.w104;
        state.w104 = state.w63 | state.w104;
        state.w104 = state.w46 ^ state.w104;
        state.w0 = state.w104 ^ state.w0;
        // Every two-input combination of the new w0 and w2 is prepared here for later use. With w0
        // = 1100 and w2 = 1010 in four lanes: w104 = 1000, w46 = 0110, w102 = 1110, w125 = 0100,
        // w143 = 1110, w80 = 0010 and w58 = 1000. So at this point w143 matches w102 and w58
        // matches w104, but each copy is combined differently once w49 is known.
        state.w104 = state.w0 & state.w2;
        state.w46 = state.w0 ^ state.w2;
        state.w116 = state.w10 | state.w46;
        state.w102 = state.w2 | state.w0;
        state.w125 = state.w0 & ~state.w2;
        state.w143 = state.w2 | state.w125;
        state.w80 = state.w2 & ~state.w0;
        // w161 becomes w10 | (w2 & ~w0) and w126 becomes w10 | (w0 & w2); both are refined again
        // once w49 and later w31 are known.
        state.w161 = state.w10 | state.w80;
        state.w58 = state.w2 & ~state.w80;
        state.w126 = state.w10 | state.w58;
        // Chained XORs: w148 takes the already-updated w146 and w106 takes the updated w148, so
        // w106 gains w111 ^ old w146 ^ old w148.
        state.w146 = state.w111 ^ state.w146;
        state.w148 = state.w146 ^ state.w148;
        state.w106 = state.w148 ^ state.w106;
        // w111 still holds w96 & w115 here. Clearing it in lanes where w89 is 1 and XORing in w4
        // gives the new w111. w4 is then rebuilt from that new w111, so the old w4 survives only
        // inside w111.
        state.w111 = state.w111 & ~state.w89;
        state.w111 = state.w4 ^ state.w111;
        state.w4 = state.w134 & ~state.w111;
        state.w4 = state.w157 ^ state.w4;
        // Same chained pattern: w97 absorbs the new w4, w64 absorbs the new w97, and w42 absorbs
        // the new w64.
        state.w97 = state.w4 ^ state.w97;
        state.w64 = state.w97 ^ state.w64;
        state.w42 = state.w64 ^ state.w42;
        // w151 becomes w106 ^ (w63 | (w111 ^ w151)), where w63 forces lanes to 1 before the XOR;
        // the result then updates w28.
        state.w151 = state.w111 ^ state.w151;
        state.w151 = state.w63 | state.w151;
        state.w151 = state.w106 ^ state.w151;
        state.w28 = state.w151 ^ state.w28;
        // With the new w28, w151 and w106 both take w135 & w28, and w111 and w64 both take w135 &
        // ~w28. Each is modified separately once w5 is known.
        state.w151 = state.w135 & state.w28;
        state.w106 = state.w135 & state.w28;
        state.w111 = state.w135 & ~state.w28;
        state.w64 = state.w135 & ~state.w28;
        state.w153 = state.w73 ^ state.w153;
        state.w43 = state.w153 ^ state.w43;
        // (w22 | w38) ^ w38 equals w22 & ~w38. For w22 = 1100 and w38 = 1010, the OR gives 1110
        // and the XOR gives 0100.
        state.w22 = state.w22 | state.w38;
        state.w22 = state.w38 ^ state.w22;
        // w152 becomes w43 ^ ((w88 ^ w152) & ~w15), so lanes where w15 is 1 pass only w43. The
        // result updates w11, which then gates the next block of steps.
        state.w88 = state.w22 ^ state.w88;
        state.w152 = state.w88 ^ state.w152;
        state.w152 = state.w152 & ~state.w15;
        state.w152 = state.w43 ^ state.w152;
        state.w11 = state.w152 ^ state.w11;
        // w152 becomes w1 ^ (w11 & w114). w43 becomes w61 ^ (w11 & w61), which equals w61 & ~w11:
        // with w61 = 1100 and w11 = 1010, this gives 0100. w43 is then cleared where w6 is 1,
        // XORed with w103 and forced to 1 wherever w18 is 1.
        state.w152 = state.w11 & state.w114;
        state.w152 = state.w1 ^ state.w152;
        state.w43 = state.w11 & state.w61;
        state.w43 = state.w61 ^ state.w43;
        state.w43 = state.w43 & ~state.w6;
        state.w43 = state.w103 ^ state.w43;
        state.w43 = state.w18 | state.w43;
        // w88 = w164 ^ (w11 & w103) reads the incoming w164, which is only replaced further down.
        // w153 becomes w109 & ~w11 by the same x ^ (w11 & x) pattern, then takes in w6 and is
        // folded into w43.
        state.w88 = state.w11 & state.w103;
        state.w88 = state.w164 ^ state.w88;
        state.w153 = state.w11 & state.w109;
        state.w153 = state.w109 ^ state.w153;
        state.w153 = state.w153 ^ state.w6;
        state.w43 = state.w153 ^ state.w43;
        // w153 is reused for w72 ^ (w11 & ~w103) ^ w6 and folded into w139, then reused again for
        // w103 ^ (w11 & ~w1). That last value is read later when w69 is built.
        state.w153 = state.w11 & ~state.w103;
        state.w153 = state.w72 ^ state.w153;
        state.w153 = state.w153 ^ state.w6;
        state.w139 = state.w153 ^ state.w139;
        state.w153 = state.w11 & ~state.w1;
        state.w153 = state.w103 ^ state.w153;
        // w73 = w164 ^ (w11 & ~w61) is kept for two later uses. w97 becomes w114 ^ (w6 & (w8 ^
        // (w11 & ~w72))).
        state.w73 = state.w11 & ~state.w61;
        state.w73 = state.w164 ^ state.w73;
        state.w97 = state.w11 & ~state.w72;
        state.w97 = state.w8 ^ state.w97;
        state.w97 = state.w6 & state.w97;
        state.w97 = state.w114 ^ state.w97;
        // w24 acts as a lane mask in two ways. In w137 its set lanes are forced to 1, and in the
        // term folded into w81 its set lanes are cleared.
        state.w137 = state.w97 ^ state.w137;
        state.w137 = state.w137 | state.w24;
        state.w97 = state.w11 & state.w61;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w6;
        state.w97 = state.w88 ^ state.w97;
        state.w81 = state.w97 ^ state.w81;
        state.w81 = state.w81 & ~state.w24;
        state.w81 = state.w139 ^ state.w81;
        state.w122 = state.w81 ^ state.w122;
        // The new w122, with w56 and w108, feeds a block of small terms: for example w4 = w122 ^
        // w108, w157 = w4 ^ w56, w100 = w108 | w122 and w66 = w122 & w108. w97 and w88 both start
        // as w56 & w108 & ~w122 before taking different XORs.
        state.w81 = state.w56 & ~state.w122;
        state.w139 = state.w108 & ~state.w122;
        state.w97 = state.w56 & state.w139;
        state.w88 = state.w56 & state.w139;
        state.w72 = state.w37 & ~state.w122;
        // w120 must read w114 (w122 & ~w108) before the next step replaces w114 with w108 ^ (w56 &
        // w114).
        state.w114 = state.w122 & ~state.w108;
        state.w120 = state.w114 ^ state.w120;
        state.w114 = state.w56 & state.w114;
        state.w114 = state.w108 ^ state.w114;
        state.w8 = state.w122 & state.w19;
        state.w4 = state.w122 ^ state.w108;
        state.w157 = state.w4 ^ state.w56;
        // w148 becomes w122 ^ (w56 & w4), and w146 becomes w4 ^ (w56 & w4), which is w4 & ~w56.
        state.w148 = state.w56 & state.w4;
        state.w148 = state.w122 ^ state.w148;
        state.w88 = state.w4 ^ state.w88;
        state.w146 = state.w56 & state.w4;
        state.w146 = state.w4 ^ state.w146;
        state.w118 = state.w56 & ~state.w4;
        // w117 reads w139 (w108 & ~w122) before w139 is reassigned to w4 ^ (w56 & w122).
        state.w117 = state.w56 & state.w122;
        state.w117 = state.w139 ^ state.w117;
        state.w139 = state.w56 & state.w122;
        state.w139 = state.w4 ^ state.w139;
        // Because w100 = w108 | w122, the later w100 & ~w108 equals w122 & ~w108, so w74 ends as
        // w4 ^ (w56 & ~(w122 & ~w108)).
        state.w100 = state.w108 | state.w122;
        state.w118 = state.w100 ^ state.w118;
        state.w97 = state.w100 ^ state.w97;
        state.w74 = state.w100 & ~state.w108;
        state.w74 = state.w56 & ~state.w74;
        state.w74 = state.w4 ^ state.w74;
        // w4 is replaced by w122 & w37 only after its last read as w122 ^ w108. This new w4 is
        // read again once w15 is known.
        state.w4 = state.w122 & state.w37;
        state.w94 = state.w56 & state.w122;
        state.w66 = state.w122 & state.w108;
        // w87 = w66 ^ (w56 & ~w66) equals w66 | w56, and w128 = w108 & ~w66 equals w108 & ~w122.
        // w95 and w35 both start as w56 & w66.
        state.w87 = state.w56 & ~state.w66;
        state.w87 = state.w66 ^ state.w87;
        state.w128 = state.w108 & ~state.w66;
        state.w81 = state.w128 ^ state.w81;
        state.w95 = state.w56 & state.w66;
        state.w35 = state.w56 & state.w66;
        state.w35 = state.w122 ^ state.w35;
        state.w76 = state.w11 & ~state.w109;
        state.w76 = state.w103 ^ state.w76;
        // w164 is XORed with w11 only after both earlier reads of its incoming value, in w88 and
        // w73.
        state.w164 = state.w164 ^ state.w11;
        // Both w69 and w152 start from w164 | w6, and w164 is overwritten only after both reads.
        // In w152 and w164, w18 forces lanes to 1 before the final XORs.
        state.w69 = state.w164 | state.w6;
        state.w69 = state.w152 ^ state.w69;
        state.w152 = state.w164 | state.w6;
        state.w152 = state.w76 ^ state.w152;
        state.w152 = state.w18 | state.w152;
        state.w164 = state.w164 & ~state.w6;
        state.w164 = state.w73 ^ state.w164;
        state.w164 = state.w18 | state.w164;
        state.w164 = state.w69 ^ state.w164;
        // w69 becomes w153 ^ ((w109 ^ (w11 & ~w103)) & ~w6). Through w152 it reaches w54, with w24
        // clearing lanes on the way.
        state.w69 = state.w11 & ~state.w103;
        state.w69 = state.w109 ^ state.w69;
        state.w69 = state.w69 & ~state.w6;
        state.w69 = state.w153 ^ state.w69;
        state.w152 = state.w69 ^ state.w152;
        state.w152 = state.w152 & ~state.w24;
        state.w152 = state.w164 ^ state.w152;
        state.w54 = state.w152 ^ state.w54;
        // w152 and w164 take fresh values from the new w54: w54 | w47 and w54 & ~w40.
        state.w152 = state.w54 | state.w47;
        state.w164 = state.w54 & ~state.w40;
        state.w69 = state.w11 & ~state.w103;
        state.w69 = state.w69 & ~state.w6;
        state.w69 = state.w73 ^ state.w69;
        state.w141 = state.w69 ^ state.w141;
        state.w137 = state.w141 ^ state.w137;
        state.w49 = state.w137 ^ state.w49;
        // With w49 updated, the w0/w2 terms prepared earlier are combined with w49 and w10. w141 =
        // w10 & ~w137 must read w137 before w137 is cleared where w10 is 1.
        state.w137 = state.w49 | state.w0;
        state.w137 = state.w143 ^ state.w137;
        state.w141 = state.w10 & ~state.w137;
        state.w137 = state.w137 & ~state.w10;
        // w69 becomes w49 ^ ((w104 ^ (w125 & ~w49)) & ~w10). w73 becomes w10 & (w58 ^ (w49 |
        // w102)).
        state.w69 = state.w125 & ~state.w49;
        state.w69 = state.w104 ^ state.w69;
        state.w69 = state.w69 & ~state.w10;
        state.w69 = state.w49 ^ state.w69;
        state.w73 = state.w49 | state.w102;
        state.w73 = state.w58 ^ state.w73;
        state.w73 = state.w10 & state.w73;
        // w2 ^ (w2 & ~w49) equals w2 & w49, which is folded into w116. The next pair instead
        // yields w46 ^ (w2 & ~w49) and updates both w126 and w73.
        state.w153 = state.w2 & ~state.w49;
        state.w153 = state.w2 ^ state.w153;
        state.w116 = state.w153 ^ state.w116;
        state.w153 = state.w2 & ~state.w49;
        state.w153 = state.w46 ^ state.w153;
        state.w126 = state.w153 ^ state.w126;
        state.w73 = state.w153 ^ state.w73;
        // w153 becomes (w102 ^ (w49 | w46)) & ~w10. w109 and w76 become w46 ^ (w49 | w58) and w46
        // ^ (w49 | w125).
        state.w153 = state.w49 | state.w46;
        state.w153 = state.w102 ^ state.w153;
        state.w153 = state.w153 & ~state.w10;
        state.w109 = state.w49 | state.w58;
        state.w109 = state.w46 ^ state.w109;
        state.w76 = state.w49 | state.w125;
        state.w76 = state.w46 ^ state.w76;
        // w77 becomes w10 & (w0 ^ (w125 & ~w49)), and w163 becomes (w104 ^ (w143 & ~w49)) & ~w10.
        state.w77 = state.w125 & ~state.w49;
        state.w77 = state.w0 ^ state.w77;
        state.w77 = state.w77 & state.w10;
        state.w163 = state.w143 & ~state.w49;
        state.w163 = state.w104 ^ state.w163;
        state.w163 = state.w163 & ~state.w10;
        // w58 becomes w0 ^ (w49 | w58) and is folded into w141 before it is rewritten as w49 ^
        // (w58 & ~w10).
        state.w58 = state.w49 | state.w58;
        state.w58 = state.w0 ^ state.w58;
        state.w141 = state.w58 ^ state.w141;
        state.w58 = state.w58 & ~state.w10;
        state.w58 = state.w49 ^ state.w58;
        state.w104 = state.w49 | state.w125;
        state.w104 = state.w0 ^ state.w104;
        // w112 must take w10 & w104 before w104 is widened to w10 | w104; swapping these two steps
        // would change w112.
        state.w112 = state.w10 & state.w104;
        state.w104 = state.w10 | state.w104;
        state.w104 = state.w109 ^ state.w104;
        // w102 becomes w125 ^ (w49 | w102) and feeds both w153 and w112. The following w125 & ~w49
        // recomputes the value already used in w69, now kept in w125 for w163 and w161.
        state.w102 = state.w49 | state.w102;
        state.w102 = state.w125 ^ state.w102;
        state.w153 = state.w102 ^ state.w153;
        state.w112 = state.w102 ^ state.w112;
        state.w125 = state.w125 & ~state.w49;
        state.w163 = state.w125 ^ state.w163;
        state.w161 = state.w125 ^ state.w161;
        // w46 becomes w80 ^ ((w143 ^ (w46 & ~w49)) & ~w10). w80 & ~w49 then updates w137.
        state.w46 = state.w46 & ~state.w49;
        state.w46 = state.w143 ^ state.w46;
        state.w46 = state.w46 & ~state.w10;
        state.w46 = state.w80 ^ state.w46;
        state.w80 = state.w80 & ~state.w49;
        state.w137 = state.w80 ^ state.w137;
        // This w103 is still the incoming value, because every earlier step only read it. w144
        // becomes w43 ^ (w24 | (w103 ^ w144)), and the result updates w5.
        state.w103 = state.w11 & state.w103;
        state.w103 = state.w103 & ~state.w6;
        state.w144 = state.w103 ^ state.w144;
        state.w144 = state.w24 | state.w144;
        state.w144 = state.w43 ^ state.w144;
        state.w5 = state.w144 ^ state.w5;
        // The new w5 is combined with w28, w135, w149, w26 and w7. w151 becomes (w135 & w28) ^ (w5
        // & ~w28). w80 and w143 both take w149 & w151.
        state.w144 = state.w26 & state.w5;
        state.w43 = state.w5 & ~state.w28;
        state.w103 = state.w135 & state.w43;
        state.w151 = state.w43 ^ state.w151;
        state.w80 = state.w149 & state.w151;
        state.w143 = state.w149 & state.w151;
        // w151 ^ (w149 & ~w151) equals w149 | w151. For w151 = 1100 and w149 = 1010, the AND-NOT
        // gives 0010 and the XOR gives 1110.
        state.w125 = state.w149 & ~state.w151;
        state.w125 = state.w151 ^ state.w125;
        state.w43 = state.w135 & state.w43;
        // w102 becomes w26 & ~w5 & w7 and is left as it is until w3 is known.
        state.w102 = state.w26 & ~state.w5;
        state.w102 = state.w102 & state.w7;
        // w109 = w5 | w28 updates w111, which still holds w135 & ~w28. w93 and w90 read the new
        // w111 before it is cleared where w149 is 1.
        state.w109 = state.w5 | state.w28;
        state.w111 = state.w109 ^ state.w111;
        state.w93 = state.w149 & state.w111;
        state.w90 = state.w149 & ~state.w111;
        state.w90 = state.w151 ^ state.w90;
        state.w111 = state.w111 & ~state.w149;
        // w151 needs the w150 value w135 & w109 before w150 is replaced by (w109 ^ w135) & ~w149.
        state.w151 = state.w149 & ~state.w109;
        state.w150 = state.w135 & state.w109;
        state.w151 = state.w150 ^ state.w151;
        state.w150 = state.w109 ^ state.w135;
        state.w150 = state.w150 & ~state.w149;
        state.w92 = state.w135 & ~state.w109;
        state.w92 = state.w28 ^ state.w92;
        state.w143 = state.w92 ^ state.w143;
        // Because w109 = w5 | w28, w109 & ~w28 equals w5 & ~w28. w78 must read w36 before w36 is
        // narrowed to w149 & w36.
        state.w92 = state.w109 & ~state.w28;
        state.w36 = state.w92 ^ state.w135;
        state.w78 = state.w149 & ~state.w36;
        state.w36 = state.w149 & state.w36;
        state.w103 = state.w92 ^ state.w103;
        state.w111 = state.w103 ^ state.w111;
        state.w29 = state.w103 ^ state.w29;
        // w5 ^ (w26 & ~w5) equals w5 | w26, so w92 becomes w7 & ~(w5 | w26).
        state.w92 = state.w26 & ~state.w5;
        state.w92 = state.w5 ^ state.w92;
        state.w92 = state.w7 & ~state.w92;
        state.w86 = state.w26 & state.w5;
        state.w166 = state.w28 & state.w5;
        state.w166 = state.w135 & state.w166;
        // w167 = w5 ^ w28 feeds several terms. w167 ^ (w135 & ~w167) equals w167 | w135, which is
        // what w78 receives.
        state.w167 = state.w5 ^ state.w28;
        state.w168 = state.w135 & ~state.w167;
        state.w64 = state.w167 ^ state.w64;
        state.w64 = state.w64 ^ state.w149;
        state.w106 = state.w167 ^ state.w106;
        state.w80 = state.w106 ^ state.w80;
        state.w106 = state.w135 & ~state.w167;
        state.w106 = state.w109 ^ state.w106;
        state.w106 = state.w149 & state.w106;
        state.w109 = state.w135 & ~state.w167;
        state.w109 = state.w167 ^ state.w109;
        state.w78 = state.w109 ^ state.w78;
        // w109 is reused for w28 & ~w5. w43 becomes (w28 & ~w5) ^ (w135 & w5 & ~w28) and is folded
        // into w150, w36 and w93 before w43 is replaced.
        state.w109 = state.w28 & ~state.w5;
        state.w168 = state.w109 ^ state.w168;
        state.w106 = state.w168 ^ state.w106;
        state.w43 = state.w109 ^ state.w43;
        state.w150 = state.w43 ^ state.w150;
        state.w36 = state.w43 ^ state.w36;
        state.w93 = state.w43 ^ state.w93;
        state.w43 = state.w135 & ~state.w5;
        state.w43 = state.w149 & ~state.w43;
        state.w43 = state.w166 ^ state.w43;
        state.w166 = state.w7 & ~state.w5;
        // w22 here is the w22 & ~w38 value from earlier. w109 becomes (w52 & ~(w60 & ~w22)) ^ w83
        // ^ (w22 & w60), and it reaches w13 through w98.
        state.w109 = state.w60 & ~state.w22;
        state.w109 = state.w52 & ~state.w109;
        state.w60 = state.w22 & state.w60;
        state.w60 = state.w83 ^ state.w60;
        state.w109 = state.w60 ^ state.w109;
        state.w98 = state.w109 ^ state.w98;
        state.w13 = state.w98 ^ state.w13;
        // w13 now gates a long stretch. The forms x & ~w13 and w13 | x keep x only where w13 is 0,
        // or force 1 where w13 is 1, before w154 or w96 masks the result.
        state.w147 = state.w147 & ~state.w13;
        state.w147 = state.w12 ^ state.w147;
        state.w147 = state.w154 & ~state.w147;
        state.w12 = state.w142 & ~state.w13;
        state.w12 = state.w34 ^ state.w12;
        state.w12 = state.w12 & state.w154;
        // w60 must read w109 (w134 & w13) before w109 is narrowed to w48 & w109.
        state.w98 = state.w48 & state.w13;
        state.w98 = state.w98 & ~state.w96;
        state.w109 = state.w134 & state.w13;
        state.w60 = state.w48 & state.w109;
        state.w60 = state.w60 & ~state.w96;
        state.w109 = state.w48 & state.w109;
        state.w136 = state.w13 | state.w136;
        state.w136 = state.w123 ^ state.w136;
        state.w16 = state.w13 | state.w16;
        state.w16 = state.w133 ^ state.w16;
        state.w82 = state.w82 & ~state.w13;
        state.w82 = state.w68 ^ state.w82;
        state.w82 = state.w154 & ~state.w82;
        state.w82 = state.w136 ^ state.w82;
        // w136 is reused several times. It becomes w134 & ~w13, then w13 | w134, then (w48 & (w13
        // | w134)) ^ w13, which is folded into w98. w68, w133 and w123 capture the intermediate
        // values first.
        state.w136 = state.w134 & ~state.w13;
        state.w68 = state.w48 & state.w136;
        state.w133 = state.w48 & state.w136;
        state.w109 = state.w136 ^ state.w109;
        state.w109 = state.w109 & ~state.w96;
        state.w136 = state.w13 | state.w136;
        state.w123 = state.w48 & state.w136;
        state.w136 = state.w48 & state.w136;
        state.w136 = state.w13 ^ state.w136;
        state.w98 = state.w136 ^ state.w98;
        // With w136 = w13 & ~w134, w52 = w13 & ~w136 equals w13 & w134. w167 = w136 ^ (w48 &
        // ~w136) equals w136 | w48, so w169 ends as w30 & (w136 | w48 | w96).
        state.w136 = state.w13 & ~state.w134;
        state.w68 = state.w136 ^ state.w68;
        state.w68 = state.w96 & state.w68;
        state.w68 = state.w13 ^ state.w68;
        state.w68 = state.w30 & state.w68;
        state.w83 = state.w48 & ~state.w136;
        state.w22 = state.w136 & ~state.w96;
        state.w52 = state.w13 & ~state.w136;
        state.w168 = state.w48 & ~state.w52;
        state.w167 = state.w48 & ~state.w136;
        state.w167 = state.w136 ^ state.w167;
        state.w169 = state.w96 & ~state.w167;
        state.w169 = state.w167 ^ state.w169;
        state.w169 = state.w30 & state.w169;
        state.w22 = state.w167 ^ state.w22;
        // w65 becomes w57 & ~(w22 ^ (w30 & ~(w136 ^ w65))).
        state.w65 = state.w136 ^ state.w65;
        state.w65 = state.w30 & ~state.w65;
        state.w65 = state.w22 ^ state.w65;
        state.w65 = state.w57 & ~state.w65;
        // w136 must take (w134 | w13) | w96 before w22 is rewritten to w134 ^ (w48 & ~(w134 |
        // w13)).
        state.w22 = state.w134 | state.w13;
        state.w136 = state.w22 | state.w96;
        state.w22 = state.w48 & ~state.w22;
        state.w22 = state.w134 ^ state.w22;
        state.w167 = state.w22 & ~state.w96;
        state.w167 = state.w134 ^ state.w167;
        state.w167 = state.w30 & ~state.w167;
        // w52 takes w170 ^ w96 before w170 is widened to w170 | w96.
        state.w170 = state.w48 & state.w13;
        state.w170 = state.w52 ^ state.w170;
        state.w52 = state.w170 ^ state.w96;
        state.w170 = state.w170 | state.w96;
        state.w171 = state.w48 & state.w13;
        state.w171 = state.w134 ^ state.w171;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w30 & ~state.w136;
        // w59 reads the incoming w145 before w145 is replaced by w134 ^ w13, and the later steps
        // in this stretch use that new value.
        state.w59 = state.w59 & ~state.w13;
        state.w59 = state.w145 ^ state.w59;
        state.w145 = state.w134 ^ state.w13;
        state.w171 = state.w48 & ~state.w145;
        state.w171 = state.w96 & state.w171;
        state.w171 = state.w13 ^ state.w171;
        state.w171 = state.w30 & ~state.w171;
        state.w171 = state.w52 ^ state.w171;
        state.w52 = state.w145 & ~state.w96;
        state.w52 = state.w22 ^ state.w52;
        state.w52 = state.w30 & state.w52;
        state.w52 = state.w60 ^ state.w52;
        state.w52 = state.w57 & ~state.w52;
        // These XORs merge the partial terms of the w13 stretch. w136 becomes w171 ^ ((w83 ^ w136)
        // & w57), and that result updates w15.
        state.w168 = state.w145 ^ state.w168;
        state.w170 = state.w168 ^ state.w170;
        state.w68 = state.w170 ^ state.w68;
        state.w83 = state.w145 ^ state.w83;
        state.w136 = state.w83 ^ state.w136;
        state.w136 = state.w136 & state.w57;
        state.w136 = state.w171 ^ state.w136;
        state.w15 = state.w136 ^ state.w15;
        // w15 now takes over the gating role. The OR w15 | x forces lanes to 1 before the XOR, as
        // in w114 = w132 & (w120 ^ (w15 | w114)).
        state.w114 = state.w15 | state.w114;
        state.w114 = state.w120 ^ state.w114;
        state.w114 = state.w132 & state.w114;
        state.w95 = state.w15 | state.w95;
        state.w95 = state.w88 ^ state.w95;
        state.w88 = state.w15 | state.w157;
        state.w88 = state.w35 ^ state.w88;
        state.w88 = state.w132 & ~state.w88;
        state.w128 = state.w15 | state.w128;
        state.w128 = state.w81 ^ state.w128;
        state.w100 = state.w15 | state.w100;
        state.w100 = state.w120 ^ state.w100;
        state.w100 = state.w132 & ~state.w100;
        state.w100 = state.w128 ^ state.w100;
        // w128 = w74 ^ (w139 & ~w15) is folded into w88, which already holds w132 & ~(w35 ^ (w15 |
        // w157)).
        state.w128 = state.w139 & ~state.w15;
        state.w128 = state.w74 ^ state.w128;
        state.w88 = state.w128 ^ state.w88;
        // w127 becomes w122 | (w37 ^ (w127 & ~w15)), and w128 becomes w122 & (w19 ^ (w15 | w37)).
        state.w127 = state.w127 & ~state.w15;
        state.w127 = state.w37 ^ state.w127;
        state.w127 = state.w122 | state.w127;
        state.w128 = state.w15 | state.w37;
        state.w128 = state.w19 ^ state.w128;
        state.w128 = state.w122 & state.w128;
        state.w81 = state.w15 | state.w81;
        state.w81 = state.w87 ^ state.w81;
        state.w81 = state.w132 & state.w81;
        state.w87 = state.w113 & ~state.w15;
        state.w87 = state.w37 ^ state.w87;
        state.w146 = state.w15 | state.w146;
        state.w146 = state.w157 ^ state.w146;
        state.w119 = state.w15 | state.w119;
        state.w119 = state.w19 ^ state.w119;
        state.w4 = state.w119 ^ state.w4;
        state.w4 = state.w42 & ~state.w4;
        // w157 becomes w155 ^ (w15 | w140) and feeds both w72 and w8.
        state.w157 = state.w15 | state.w140;
        state.w157 = state.w155 ^ state.w157;
        state.w72 = state.w157 ^ state.w72;
        state.w72 = state.w42 & ~state.w72;
        state.w8 = state.w157 ^ state.w8;
        // w97 ^ (w132 & ~(w97 ^ w15)) acts as a per-lane select: ~w15 where w132 is 1, and w97
        // where it is 0. With w97 = 1100, w15 = 1010 and w132 = 0011, the masked complement is
        // 0001 and the result is 1101.
        state.w157 = state.w97 ^ state.w15;
        state.w157 = state.w132 & ~state.w157;
        state.w157 = state.w97 ^ state.w157;
        // w97 becomes w2 ^ (w15 | w37), and w155 becomes w42 & (w2 ^ (w97 & ~w122)).
        state.w97 = state.w15 | state.w37;
        state.w97 = state.w2 ^ state.w97;
        state.w155 = state.w97 & ~state.w122;
        state.w155 = state.w2 ^ state.w155;
        state.w155 = state.w42 & state.w155;
        state.w127 = state.w97 ^ state.w127;
        state.w72 = state.w127 ^ state.w72;
        // w127 must take w72 & w124 before w72 becomes w124 | w72. The same order holds for w113
        // and w4 a few steps below.
        state.w127 = state.w72 & state.w124;
        state.w72 = state.w124 | state.w72;
        state.w94 = state.w94 & state.w15;
        state.w94 = state.w132 & ~state.w94;
        state.w94 = state.w95 ^ state.w94;
        state.w113 = state.w113 & ~state.w15;
        state.w113 = state.w140 ^ state.w113;
        state.w113 = state.w122 | state.w113;
        state.w113 = state.w87 ^ state.w113;
        state.w4 = state.w113 ^ state.w4;
        state.w113 = state.w124 | state.w4;
        state.w4 = state.w4 & state.w124;
        // w37 ^ (w15 | w37) equals w15 & ~w37. w37 is overwritten with w119 ^ (w87 | w122) only
        // after its last read as an input.
        state.w87 = state.w15 | state.w37;
        state.w87 = state.w37 ^ state.w87;
        state.w37 = state.w87 | state.w122;
        state.w37 = state.w119 ^ state.w37;
        // The chain carries w155 into w127 and w53, and into w72 and w63.
        state.w155 = state.w37 ^ state.w155;
        state.w127 = state.w155 ^ state.w127;
        state.w53 = state.w127 ^ state.w53;
        state.w72 = state.w155 ^ state.w72;
        state.w63 = state.w72 ^ state.w63;
        // w128 becomes w8 ^ (w42 & ~(w87 ^ w128)). It updates w113, and through w113 also w75. w4
        // gains w128 ^ w48.
        state.w128 = state.w87 ^ state.w128;
        state.w128 = state.w42 & ~state.w128;
        state.w128 = state.w8 ^ state.w128;
        state.w113 = state.w128 ^ state.w113;
        state.w75 = state.w113 ^ state.w75;
        state.w4 = state.w128 ^ state.w4;
        state.w4 = state.w4 ^ state.w48;
        state.w66 = state.w15 & ~state.w66;
        state.w66 = state.w139 ^ state.w66;
        state.w114 = state.w66 ^ state.w114;
        state.w117 = state.w117 & ~state.w15;
        state.w117 = state.w118 ^ state.w117;
        state.w117 = state.w132 & ~state.w117;
        state.w139 = state.w15 | state.w139;
        state.w139 = state.w56 ^ state.w139;
        state.w81 = state.w139 ^ state.w81;
        state.w148 = state.w148 & ~state.w15;
        state.w148 = state.w132 & ~state.w148;
        state.w148 = state.w146 ^ state.w148;
        // These XORs merge the w13 stretch into w105, which then gates the block with w25, w10,
        // w50 and w0.
        state.w123 = state.w145 ^ state.w123;
        state.w109 = state.w123 ^ state.w109;
        state.w167 = state.w109 ^ state.w167;
        state.w52 = state.w167 ^ state.w52;
        state.w105 = state.w52 ^ state.w105;
        state.w71 = state.w105 ^ state.w71;
        state.w71 = state.w71 & ~state.w50;
        // w105 ^ (w25 & ~w105) equals w25 | w105: with w25 = 1100 and w105 = 1010, it gives 1110.
        // The result is then masked by w0.
        state.w52 = state.w25 & ~state.w105;
        state.w52 = state.w105 ^ state.w52;
        state.w52 = state.w0 & state.w52;
        state.w167 = state.w25 & ~state.w105;
        state.w109 = state.w10 ^ state.w105;
        state.w123 = state.w25 & ~state.w109;
        state.w146 = state.w25 & state.w105;
        state.w139 = state.w0 & ~state.w105;
        // w118 = w10 | w105 feeds w71, w66, w128, w113 and w123 before it is narrowed to w10 &
        // ~w105.
        state.w118 = state.w10 | state.w105;
        state.w71 = state.w118 ^ state.w71;
        state.w71 = state.w0 & state.w71;
        state.w66 = state.w118 & ~state.w50;
        state.w128 = state.w118 ^ state.w25;
        state.w113 = state.w25 & state.w118;
        state.w123 = state.w118 ^ state.w123;
        state.w123 = state.w50 & ~state.w123;
        state.w8 = state.w25 & state.w118;
        state.w8 = state.w105 ^ state.w8;
        state.w8 = state.w50 | state.w8;
        state.w8 = state.w128 ^ state.w8;
        state.w128 = state.w25 & ~state.w118;
        state.w128 = state.w128 & ~state.w50;
        state.w118 = state.w118 & ~state.w105;
        // w167 becomes (w10 & ~w105) ^ (w25 & ~w105) and feeds w87 and w33. It is then reused for
        // w105 & w10.
        state.w167 = state.w118 ^ state.w167;
        state.w87 = state.w50 | state.w167;
        state.w33 = state.w167 ^ state.w33;
        state.w33 = state.w0 & state.w33;
        state.w167 = state.w105 & state.w10;
        state.w158 = state.w167 ^ state.w158;
        state.w158 = state.w158 & ~state.w50;
        state.w158 = state.w118 ^ state.w158;
        state.w113 = state.w167 ^ state.w113;
        state.w118 = state.w50 | state.w113;
        state.w70 = state.w167 ^ state.w70;
        state.w72 = state.w70 & ~state.w50;
        state.w155 = state.w50 | state.w70;
        state.w155 = state.w0 & ~state.w155;
        state.w155 = state.w158 ^ state.w155;
        state.w155 = state.w135 & ~state.w155;
        // w158 becomes w167 ^ (w70 & ~w50). w123 = w167 ^ (w25 & w167) equals w167 & ~w25.
        state.w158 = state.w70 & ~state.w50;
        state.w158 = state.w167 ^ state.w158;
        state.w70 = state.w70 & ~state.w50;
        state.w70 = state.w113 ^ state.w70;
        state.w70 = state.w0 & state.w70;
        state.w70 = state.w123 ^ state.w70;
        state.w70 = state.w135 & ~state.w70;
        state.w123 = state.w25 & state.w167;
        state.w123 = state.w167 ^ state.w123;
        state.w146 = state.w167 ^ state.w146;
        state.w87 = state.w146 ^ state.w87;
        state.w139 = state.w87 ^ state.w139;
        state.w70 = state.w139 ^ state.w70;
        // The merged w70 updates w24, which later gates the w6 and w45 terms.
        state.w24 = state.w70 ^ state.w24;
        // w72 becomes w8 ^ (w0 & ~((w167 ^ w25) ^ w72)). w8 combines it with a w135-masked term,
        // and the result updates w134.
        state.w167 = state.w167 ^ state.w25;
        state.w72 = state.w167 ^ state.w72;
        state.w72 = state.w0 & ~state.w72;
        state.w72 = state.w8 ^ state.w72;
        state.w8 = state.w167 & ~state.w50;
        state.w8 = state.w123 ^ state.w8;
        state.w8 = state.w0 & state.w8;
        state.w8 = state.w158 ^ state.w8;
        state.w8 = state.w135 & ~state.w8;
        state.w8 = state.w72 ^ state.w8;
        state.w134 = state.w8 ^ state.w134;
        state.w66 = state.w167 ^ state.w66;
        state.w71 = state.w66 ^ state.w71;
        state.w155 = state.w71 ^ state.w155;
        state.w39 = state.w155 ^ state.w39;
        // w155 = w105 & ~w10 feeds w71 = w10 ^ (w25 & w155). It is then rebuilt as w109 ^ (w25 &
        // w155), with w109 still holding w10 ^ w105.
        state.w155 = state.w105 & ~state.w10;
        state.w71 = state.w25 & state.w155;
        state.w71 = state.w10 ^ state.w71;
        state.w128 = state.w71 ^ state.w128;
        state.w33 = state.w128 ^ state.w33;
        state.w33 = state.w135 & state.w33;
        state.w155 = state.w25 & state.w155;
        state.w155 = state.w109 ^ state.w155;
        state.w118 = state.w155 ^ state.w118;
        state.w52 = state.w118 ^ state.w52;
        state.w33 = state.w52 ^ state.w33;
        state.w9 = state.w33 ^ state.w9;
        // w48 gains w145 ^ w96, and through w169 and w65 it reaches w41.
        state.w48 = state.w145 ^ state.w48;
        state.w48 = state.w48 ^ state.w96;
        state.w169 = state.w48 ^ state.w169;
        state.w65 = state.w169 ^ state.w65;
        state.w41 = state.w65 ^ state.w41;
        // w107 becomes w56 ^ (w107 & ~w41) and is read again in the w21 block.
        state.w107 = state.w107 & ~state.w41;
        state.w107 = state.w56 ^ state.w107;
        // Each w13-gated term is masked by w154 and then by w129. They merge into w65, which
        // updates w31.
        state.w65 = state.w13 | state.w79;
        state.w65 = state.w130 ^ state.w65;
        state.w65 = state.w154 & ~state.w65;
        state.w65 = state.w16 ^ state.w65;
        state.w65 = state.w65 & ~state.w129;
        state.w79 = state.w13 & ~state.w79;
        state.w160 = state.w160 & ~state.w13;
        state.w160 = state.w154 & ~state.w160;
        state.w160 = state.w59 ^ state.w160;
        state.w59 = state.w13 & ~state.w156;
        state.w59 = state.w142 ^ state.w59;
        state.w59 = state.w154 & ~state.w59;
        state.w165 = state.w165 & ~state.w13;
        state.w147 = state.w165 ^ state.w147;
        state.w147 = state.w129 | state.w147;
        state.w110 = state.w13 | state.w110;
        state.w110 = state.w91 ^ state.w110;
        state.w138 = state.w110 ^ state.w138;
        state.w65 = state.w138 ^ state.w65;
        state.w31 = state.w65 ^ state.w31;
        // w31 now gates the terms kept from the w49 block. Each is combined by x & ~w31 or w31 | x
        // and masked with w124, before landing in w6, w27, w45 and w161.
        state.w126 = state.w126 & ~state.w31;
        state.w126 = state.w137 ^ state.w126;
        state.w126 = state.w124 | state.w126;
        state.w153 = state.w153 & ~state.w31;
        state.w153 = state.w141 ^ state.w153;
        state.w46 = state.w31 | state.w46;
        state.w46 = state.w73 ^ state.w46;
        state.w126 = state.w46 ^ state.w126;
        state.w6 = state.w126 ^ state.w6;
        // Two-input combinations of the new w6 and w24. With w6 = 1100 and w24 = 1010: w126 =
        // 1110, w46 = w73 = 0100, w141 = 1000, w137 = w65 = 0010 and w138 = 0110.
        state.w126 = state.w6 | state.w24;
        state.w46 = state.w126 & ~state.w24;
        state.w73 = state.w6 & ~state.w24;
        state.w141 = state.w6 & state.w24;
        state.w137 = state.w24 & ~state.w141;
        state.w65 = state.w24 & ~state.w6;
        state.w138 = state.w6 ^ state.w24;
        // w76 ^ (w31 | w76) equals w31 & ~w76, which is then ORed with w124.
        state.w110 = state.w31 | state.w76;
        state.w110 = state.w76 ^ state.w110;
        state.w110 = state.w124 | state.w110;
        state.w110 = state.w153 ^ state.w110;
        state.w27 = state.w110 ^ state.w27;
        state.w116 = state.w116 & ~state.w31;
        state.w116 = state.w58 ^ state.w116;
        state.w116 = state.w124 | state.w116;
        state.w77 = state.w31 | state.w77;
        state.w77 = state.w112 ^ state.w77;
        state.w161 = state.w31 | state.w161;
        state.w161 = state.w163 ^ state.w161;
        state.w161 = state.w161 & ~state.w124;
        state.w161 = state.w77 ^ state.w161;
        // w161 takes w57, and then w77 = w161 & w4 and w163 = w134 & ~(w4 ^ w161) are derived from
        // it.
        state.w161 = state.w161 ^ state.w57;
        state.w77 = state.w161 & state.w4;
        state.w163 = state.w4 ^ state.w161;
        state.w163 = state.w134 & ~state.w163;
        state.w69 = state.w69 & ~state.w31;
        state.w69 = state.w104 ^ state.w69;
        state.w116 = state.w69 ^ state.w116;
        state.w45 = state.w116 ^ state.w45;
        // w69 = w24 ^ (w45 & ~w24) equals w45 | w24. Alongside it, w116 = w45 & ~w24 and w104 =
        // w45 & w24.
        state.w116 = state.w45 & ~state.w24;
        state.w69 = state.w45 & ~state.w24;
        state.w69 = state.w24 ^ state.w69;
        state.w104 = state.w45 & state.w24;
        // w159 becomes w156 ^ (w13 | w159). Through w12 and w147 it updates w21, which then drives
        // the largest remaining block.
        state.w159 = state.w13 | state.w159;
        state.w159 = state.w156 ^ state.w159;
        state.w12 = state.w159 ^ state.w12;
        state.w147 = state.w12 ^ state.w147;
        state.w21 = state.w147 ^ state.w21;
        // w147 must read the final w12 term (w47 & ~w21) before w12 is rewritten to w47 & w21.
        state.w147 = state.w47 & ~state.w21;
        state.w147 = state.w54 | state.w147;
        state.w12 = state.w47 & state.w21;
        state.w131 = state.w21 ^ state.w131;
        state.w131 = state.w54 & state.w131;
        state.w159 = state.w21 ^ state.w132;
        state.w159 = state.w159 ^ state.w41;
        // w112 reads w156 = w56 ^ w21 before w156 gains w132. w58 = w21 ^ (w132 & ~w21) equals w21
        // | w132.
        state.w156 = state.w56 ^ state.w21;
        state.w112 = state.w132 & ~state.w156;
        state.w156 = state.w156 ^ state.w132;
        state.w58 = state.w132 & ~state.w21;
        state.w58 = state.w21 ^ state.w58;
        state.w110 = state.w41 & state.w21;
        // w76 and w165 both start as w47 & ~(w40 | w21) and then take different XORs.
        state.w153 = state.w40 | state.w21;
        state.w76 = state.w47 & ~state.w153;
        state.w165 = state.w47 & ~state.w153;
        state.w142 = state.w132 & ~state.w21;
        // w48 reduces to w47 | (w41 & w16 & ~w132) with w16 = w56 & ~w21. w16 is then widened to
        // w21 | w56.
        state.w16 = state.w56 & ~state.w21;
        state.w130 = state.w132 & state.w16;
        state.w130 = state.w41 | state.w130;
        state.w169 = state.w132 & ~state.w16;
        state.w48 = state.w132 & state.w16;
        state.w48 = state.w16 ^ state.w48;
        state.w48 = state.w41 & state.w48;
        state.w48 = state.w47 | state.w48;
        state.w16 = state.w21 | state.w16;
        state.w145 = state.w16 ^ state.w132;
        state.w145 = state.w41 & state.w145;
        state.w112 = state.w16 ^ state.w112;
        state.w16 = state.w47 & state.w21;
        state.w16 = state.w153 ^ state.w16;
        // w33 becomes w21 ^ (w47 & w40 & w21), which is w21 & ~(w47 & w40).
        state.w33 = state.w40 & state.w21;
        state.w33 = state.w47 & state.w33;
        state.w33 = state.w21 ^ state.w33;
        // w155 must take w54 & ~w118 before w118 becomes w54 | w118. w128 and w109 both start as
        // w47 & ~w52 & ~w54.
        state.w52 = state.w40 ^ state.w21;
        state.w118 = state.w47 & state.w52;
        state.w118 = state.w21 ^ state.w118;
        state.w155 = state.w54 & ~state.w118;
        state.w118 = state.w54 | state.w118;
        state.w109 = state.w47 & ~state.w52;
        state.w128 = state.w109 & ~state.w54;
        state.w109 = state.w109 & ~state.w54;
        state.w109 = state.w33 ^ state.w109;
        // w33 = w40 & ~w21, so w71 = w21 | w33 equals w21 | w40.
        state.w33 = state.w40 & ~state.w21;
        state.w71 = state.w21 | state.w33;
        state.w66 = state.w47 & state.w71;
        state.w101 = state.w71 ^ state.w101;
        state.w71 = state.w47 & ~state.w33;
        state.w71 = state.w52 ^ state.w71;
        state.w67 = state.w33 ^ state.w67;
        state.w52 = state.w67 & ~state.w54;
        state.w52 = state.w71 ^ state.w52;
        state.w67 = state.w67 ^ state.w54;
        state.w165 = state.w33 ^ state.w165;
        state.w71 = state.w165 & ~state.w54;
        state.w71 = state.w16 ^ state.w71;
        state.w165 = state.w165 & ~state.w54;
        // w16 and w33 both take w47 & ~w33. w33 then becomes w101 ^ (w54 | (w153 ^ w33)).
        state.w16 = state.w47 & ~state.w33;
        state.w33 = state.w47 & ~state.w33;
        state.w33 = state.w153 ^ state.w33;
        state.w33 = state.w54 | state.w33;
        state.w33 = state.w101 ^ state.w33;
        // w153 = w21 & ~w40, so w167 = w21 & ~w153 equals w21 & w40. That value feeds w162, w118
        // and w12.
        state.w153 = state.w21 & ~state.w40;
        state.w167 = state.w21 & ~state.w153;
        state.w162 = state.w167 ^ state.w162;
        state.w152 = state.w162 ^ state.w152;
        state.w147 = state.w162 ^ state.w147;
        state.w118 = state.w167 ^ state.w118;
        state.w12 = state.w167 ^ state.w12;
        state.w155 = state.w12 ^ state.w155;
        state.w12 = state.w54 | state.w12;
        state.w66 = state.w153 ^ state.w66;
        state.w128 = state.w66 ^ state.w128;
        state.w66 = state.w47 & state.w153;
        state.w66 = state.w66 & ~state.w54;
        state.w66 = state.w76 ^ state.w66;
        state.w16 = state.w153 ^ state.w16;
        state.w165 = state.w16 ^ state.w165;
        state.w131 = state.w16 ^ state.w131;
        // w21 ^ (w47 & ~w21) equals w21 | w47, so w16 ends as w101 ^ (w54 & ~(w21 | w47)).
        state.w16 = state.w47 & ~state.w21;
        state.w16 = state.w21 ^ state.w16;
        state.w16 = state.w54 & ~state.w16;
        state.w16 = state.w101 ^ state.w16;
        // w101 is reused as w56 & w21 and then as w21 | w56. w14 clears lanes in w112 and forces
        // them in w169.
        state.w101 = state.w56 & state.w21;
        state.w153 = state.w132 & state.w101;
        state.w99 = state.w101 ^ state.w99;
        state.w99 = state.w99 & ~state.w41;
        state.w99 = state.w112 ^ state.w99;
        state.w99 = state.w99 & ~state.w47;
        state.w169 = state.w101 ^ state.w169;
        state.w169 = state.w169 & ~state.w47;
        state.w101 = state.w21 | state.w56;
        state.w142 = state.w101 ^ state.w142;
        state.w142 = state.w142 | state.w41;
        state.w142 = state.w58 ^ state.w142;
        state.w112 = state.w101 | state.w47;
        state.w112 = state.w153 ^ state.w112;
        state.w112 = state.w112 & ~state.w14;
        // w153 = w21 & ~w56 gates w76 and w145, which merge into w23 through w112.
        state.w153 = state.w21 & ~state.w56;
        state.w76 = state.w132 & ~state.w153;
        state.w76 = state.w101 ^ state.w76;
        state.w169 = state.w76 ^ state.w169;
        state.w169 = state.w169 | state.w14;
        state.w145 = state.w76 ^ state.w145;
        state.w48 = state.w145 ^ state.w48;
        state.w145 = state.w132 & ~state.w153;
        state.w76 = state.w41 & ~state.w145;
        state.w76 = state.w58 ^ state.w76;
        state.w76 = state.w76 & ~state.w47;
        state.w145 = state.w145 & ~state.w41;
        state.w145 = state.w156 ^ state.w145;
        state.w76 = state.w145 ^ state.w76;
        state.w112 = state.w76 ^ state.w112;
        state.w23 = state.w112 ^ state.w23;
        // w112 is rebuilt from w107, w159 and w14, then takes w96. It masks many terms in the w117
        // block.
        state.w112 = state.w132 & state.w153;
        state.w112 = state.w47 | state.w112;
        state.w112 = state.w107 ^ state.w112;
        state.w112 = state.w14 | state.w112;
        state.w153 = state.w132 & state.w153;
        state.w153 = state.w56 ^ state.w153;
        state.w107 = state.w41 & ~state.w153;
        state.w107 = state.w56 ^ state.w107;
        state.w107 = state.w47 | state.w107;
        state.w107 = state.w159 ^ state.w107;
        state.w112 = state.w107 ^ state.w112;
        state.w112 = state.w112 ^ state.w96;
        // The new w55 gives w110 = w63 | (w45 & ~w55).
        state.w110 = state.w153 ^ state.w110;
        state.w110 = state.w110 & ~state.w47;
        state.w110 = state.w142 ^ state.w110;
        state.w110 = state.w14 | state.w110;
        state.w110 = state.w48 ^ state.w110;
        state.w55 = state.w110 ^ state.w55;
        state.w110 = state.w45 & ~state.w55;
        state.w110 = state.w63 | state.w110;
        // w48 becomes w56 ^ (w132 & ~w21), and through w130, w99 and w169 it reaches w51. w169 is
        // then reused for w9 | w51.
        state.w48 = state.w132 & ~state.w21;
        state.w48 = state.w56 ^ state.w48;
        state.w130 = state.w48 ^ state.w130;
        state.w99 = state.w130 ^ state.w99;
        state.w169 = state.w99 ^ state.w169;
        state.w51 = state.w169 ^ state.w51;
        state.w169 = state.w9 | state.w51;
        // w91 becomes w13 & ~w91, and through w59 it updates w44.
        state.w91 = state.w13 & ~state.w91;
        state.w59 = state.w91 ^ state.w59;
        state.w59 = state.w129 | state.w59;
        state.w59 = state.w160 ^ state.w59;
        state.w44 = state.w59 ^ state.w44;
        // w44 selects among the w5/w28 terms built earlier. w50 masks them on the way to w89, w18,
        // w34 and w20.
        state.w103 = state.w44 & ~state.w103;
        state.w103 = state.w36 ^ state.w103;
        state.w125 = state.w44 & state.w125;
        state.w125 = state.w64 ^ state.w125;
        state.w80 = state.w44 & ~state.w80;
        state.w80 = state.w43 ^ state.w80;
        state.w80 = state.w50 | state.w80;
        state.w80 = state.w125 ^ state.w80;
        state.w89 = state.w80 ^ state.w89;
        state.w29 = state.w44 & state.w29;
        state.w29 = state.w143 ^ state.w29;
        state.w29 = state.w29 & ~state.w50;
        state.w106 = state.w44 & state.w106;
        state.w106 = state.w111 ^ state.w106;
        state.w106 = state.w50 | state.w106;
        state.w111 = state.w44 & ~state.w78;
        state.w111 = state.w78 ^ state.w111;
        state.w111 = state.w111 & ~state.w50;
        state.w111 = state.w103 ^ state.w111;
        state.w18 = state.w111 ^ state.w18;
        // w111 becomes w18 & ~w24, and w103 becomes w6 ^ w24 ^ w18 through w138.
        state.w111 = state.w18 & ~state.w24;
        state.w103 = state.w138 ^ state.w18;
        state.w92 = state.w44 & state.w92;
        state.w93 = state.w44 & ~state.w93;
        state.w93 = state.w90 ^ state.w93;
        state.w106 = state.w93 ^ state.w106;
        state.w34 = state.w106 ^ state.w34;
        state.w151 = state.w44 & ~state.w151;
        state.w151 = state.w150 ^ state.w151;
        state.w29 = state.w151 ^ state.w29;
        state.w20 = state.w29 ^ state.w20;
        // Combinations of w23 and w20. With w23 = 1100 and w20 = 1010: w29 = 0110, w106 = w143 =
        // 1000, w78 = 0010, w43 = w36 = 1110 and w64 = 0100. w151, w90 and w125 all equal w27 |
        // w20.
        state.w29 = state.w23 ^ state.w20;
        state.w151 = state.w27 | state.w20;
        state.w150 = state.w20 & ~state.w27;
        state.w106 = state.w23 & state.w20;
        state.w93 = state.w53 & state.w106;
        state.w90 = state.w27 | state.w20;
        state.w78 = state.w20 & ~state.w23;
        state.w143 = state.w20 & ~state.w78;
        state.w80 = state.w53 & state.w20;
        state.w125 = state.w27 | state.w20;
        state.w43 = state.w23 | state.w20;
        state.w64 = state.w23 & ~state.w20;
        state.w36 = state.w20 | state.w64;
        // w85 becomes w82 ^ (w129 | (w79 ^ (w154 & w13 & ~w85))) and updates w38.
        state.w85 = state.w13 & ~state.w85;
        state.w85 = state.w85 & state.w154;
        state.w85 = state.w79 ^ state.w85;
        state.w85 = state.w129 | state.w85;
        state.w85 = state.w82 ^ state.w85;
        state.w38 = state.w85 ^ state.w38;
        // w117 becomes w13 ^ w94 ^ (w38 & ~w117). It then drives a block with w4, w161 and w134,
        // and w112 masks the results.
        state.w117 = state.w38 & ~state.w117;
        state.w117 = state.w94 ^ state.w117;
        state.w117 = state.w117 ^ state.w13;
        // Because w94 = w117 | w4, w160 = w94 & ~w4 equals w117 & ~w4. The later w99 = w117 & ~w4
        // has the same value. w94 is replaced by w4 & ~w117 only after its last read.
        state.w94 = state.w117 | state.w4;
        state.w85 = state.w161 & ~state.w94;
        state.w82 = state.w94 & ~state.w134;
        state.w79 = state.w94 ^ state.w161;
        state.w79 = state.w79 & state.w134;
        state.w59 = state.w161 & state.w94;
        state.w59 = state.w134 & ~state.w59;
        state.w59 = state.w161 ^ state.w59;
        state.w160 = state.w94 & ~state.w4;
        state.w91 = state.w161 & ~state.w160;
        state.w91 = state.w117 ^ state.w91;
        state.w91 = state.w91 & state.w134;
        state.w99 = state.w161 & ~state.w160;
        state.w85 = state.w160 ^ state.w85;
        state.w85 = state.w134 & ~state.w85;
        state.w160 = state.w161 & ~state.w94;
        state.w130 = state.w161 & state.w117;
        state.w130 = state.w94 ^ state.w130;
        state.w94 = state.w4 & ~state.w117;
        state.w48 = state.w161 & ~state.w117;
        state.w48 = state.w4 ^ state.w48;
        state.w48 = state.w134 & ~state.w48;
        state.w142 = state.w117 & state.w134;
        state.w153 = state.w117 & state.w4;
        state.w107 = state.w161 & state.w153;
        state.w107 = state.w134 & ~state.w107;
        state.w159 = state.w4 & ~state.w153;
        state.w76 = state.w134 & ~state.w159;
        state.w76 = state.w130 ^ state.w76;
        state.w76 = state.w112 & ~state.w76;
        state.w160 = state.w159 ^ state.w160;
        state.w160 = state.w134 | state.w160;
        state.w160 = state.w161 ^ state.w160;
        state.w76 = state.w160 ^ state.w76;
        // w160 = (w117 & w4) ^ w161 feeds w159 and w82 before it is overwritten.
        state.w160 = state.w153 ^ state.w161;
        state.w159 = state.w160 & state.w134;
        state.w159 = state.w4 ^ state.w159;
        state.w159 = state.w112 & state.w159;
        state.w82 = state.w160 ^ state.w82;
        state.w99 = state.w153 ^ state.w99;
        state.w163 = state.w99 ^ state.w163;
        state.w99 = state.w161 & ~state.w117;
        state.w79 = state.w99 ^ state.w79;
        state.w79 = state.w112 & ~state.w79;
        state.w79 = state.w59 ^ state.w79;
        state.w59 = state.w161 & state.w117;
        state.w59 = state.w59 & state.w134;
        state.w159 = state.w59 ^ state.w159;
        state.w59 = state.w112 & ~state.w59;
        state.w99 = state.w117 & ~state.w4;
        state.w48 = state.w99 ^ state.w48;
        state.w48 = state.w112 & state.w48;
        state.w48 = state.w163 ^ state.w48;
        state.w99 = state.w161 & state.w99;
        state.w99 = state.w153 ^ state.w99;
        state.w163 = state.w134 | state.w99;
        state.w163 = state.w112 & ~state.w163;
        state.w163 = state.w82 ^ state.w163;
        state.w142 = state.w99 ^ state.w142;
        state.w142 = state.w112 & ~state.w142;
        // w99 = w117 ^ w4 feeds w77, w107 and w85. The block ends with w91 gaining w112 and with
        // w142 absorbing w85.
        state.w99 = state.w117 ^ state.w4;
        state.w77 = state.w99 ^ state.w77;
        state.w107 = state.w77 ^ state.w107;
        state.w59 = state.w107 ^ state.w59;
        state.w107 = state.w161 & state.w99;
        state.w107 = state.w153 ^ state.w107;
        state.w91 = state.w107 ^ state.w91;
        state.w91 = state.w91 ^ state.w112;
        state.w99 = state.w161 & ~state.w99;
        state.w99 = state.w94 ^ state.w99;
        state.w85 = state.w99 ^ state.w85;
        state.w142 = state.w85 ^ state.w142;
        // w100 becomes w114 ^ (w100 & w38) and updates w17.
        state.w100 = state.w100 & state.w38;
        state.w100 = state.w114 ^ state.w100;
        state.w17 = state.w100 ^ state.w17;
        // Combinations of w17, w51 and w9. With w17 = 1100, w51 = 1010 and w9 = 0011: w85 = 0110,
        // w99 = 0111, w94 = 0001 (which is w9 & ~w85) and w107 = 0101.
        state.w100 = state.w17 & ~state.w9;
        state.w114 = state.w9 | state.w17;
        state.w85 = state.w17 ^ state.w51;
        state.w99 = state.w9 | state.w85;
        state.w94 = state.w9 | state.w85;
        state.w94 = state.w85 ^ state.w94;
        state.w107 = state.w85 ^ state.w9;
        state.w100 = state.w85 ^ state.w100;
        // w85 is reused for w51 & ~w17, and w153 = w85 ^ (w85 & ~w9) equals w85 & w9.
        state.w85 = state.w51 & ~state.w17;
        state.w153 = state.w85 & ~state.w9;
        state.w153 = state.w85 ^ state.w153;
        state.w77 = state.w17 & ~state.w51;
        state.w82 = state.w77 & ~state.w9;
        // w160 = w17 & w51, so w130 = w51 & ~w160 equals w51 & ~w17. w156 = w130 ^ (w9 | w130)
        // equals w9 & ~w130.
        state.w160 = state.w17 & state.w51;
        state.w130 = state.w51 & ~state.w160;
        state.w145 = state.w9 | state.w130;
        state.w145 = state.w160 ^ state.w145;
        state.w156 = state.w9 | state.w130;
        state.w156 = state.w130 ^ state.w156;
        state.w58 = state.w9 | state.w130;
        state.w58 = state.w17 ^ state.w58;
        state.w101 = state.w160 ^ state.w9;
        state.w167 = state.w160 & ~state.w9;
        // w162 = w51 | w17. w130 becomes w9 & ~w162 by the same x ^ (w9 | x) pattern, and w158 =
        // w162 & ~w51 equals w17 & ~w51.
        state.w162 = state.w51 | state.w17;
        state.w8 = state.w162 & ~state.w9;
        state.w8 = state.w130 ^ state.w8;
        state.w130 = state.w9 | state.w162;
        state.w130 = state.w162 ^ state.w130;
        state.w72 = state.w162 & ~state.w9;
        state.w72 = state.w160 ^ state.w72;
        state.w169 = state.w162 ^ state.w169;
        state.w158 = state.w162 & ~state.w51;
        state.w123 = state.w9 | state.w158;
        state.w123 = state.w51 ^ state.w123;
        state.w158 = state.w9 | state.w158;
        state.w158 = state.w77 ^ state.w158;
        state.w99 = state.w162 ^ state.w99;
        // w77 and w162 both start as w17 & ~w9, then take w162 and w85 respectively.
        state.w77 = state.w17 & ~state.w9;
        state.w77 = state.w162 ^ state.w77;
        state.w162 = state.w17 & ~state.w9;
        state.w162 = state.w85 ^ state.w162;
        // w11 gains w148 ^ (w38 & w157). This comes after all of its earlier reads as a gate.
        state.w157 = state.w38 & state.w157;
        state.w157 = state.w148 ^ state.w157;
        state.w11 = state.w157 ^ state.w11;
        // w115 gains w88 ^ (w38 & ~w81), and the next steps split it against w134.
        state.w81 = state.w38 & ~state.w81;
        state.w81 = state.w88 ^ state.w81;
        state.w115 = state.w81 ^ state.w115;
        // w88 = w115 & ~w81 equals w115 & w134, the same as w157. w85 and w70 both equal w134 |
        // w115. w139 uses the w89 updated in the w44 block.
        state.w81 = state.w115 & ~state.w134;
        state.w88 = state.w115 & ~state.w81;
        state.w157 = state.w115 & state.w134;
        state.w148 = state.w134 & ~state.w115;
        state.w85 = state.w148 | state.w115;
        state.w70 = state.w134 | state.w115;
        state.w139 = state.w89 & state.w115;
        // w96 is rewritten only here, after all of its earlier reads as an input. w3 absorbs the
        // result and gates the final block.
        state.w96 = state.w13 & ~state.w96;
        state.w96 = state.w133 ^ state.w96;
        state.w96 = state.w30 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w57 & state.w96;
        state.w96 = state.w68 ^ state.w96;
        state.w3 = state.w96 ^ state.w3;
        // w3 | x forces lanes before each XOR. w128 is masked by w62, merged with w33, and the
        // result updates w121.
        state.w71 = state.w3 | state.w71;
        state.w71 = state.w67 ^ state.w71;
        state.w66 = state.w3 | state.w66;
        state.w66 = state.w147 ^ state.w66;
        state.w128 = state.w128 & ~state.w3;
        state.w128 = state.w152 ^ state.w128;
        state.w128 = state.w128 & state.w62;
        state.w33 = state.w3 | state.w33;
        state.w33 = state.w165 ^ state.w33;
        state.w128 = state.w33 ^ state.w128;
        state.w121 = state.w128 ^ state.w121;
        // w128 = w3 & ~w5, so w5 | w128 equals w5 | w3 and w33 ends as w3 ^ (w26 & (w3 | w5)).
        // w102 still holds w26 & ~w5 & w7 here.
        state.w128 = state.w3 & ~state.w5;
        state.w33 = state.w5 | state.w128;
        state.w33 = state.w26 & state.w33;
        state.w33 = state.w3 ^ state.w33;
        state.w102 = state.w33 ^ state.w102;
        state.w102 = state.w44 & state.w102;
        state.w165 = state.w26 & state.w128;
        state.w152 = state.w7 & ~state.w128;
        state.w147 = state.w26 & state.w128;
        state.w147 = state.w128 ^ state.w147;
        // w118 reads the w164 value w54 & ~w40 before w164 is replaced by w3 | w5.
        state.w118 = state.w118 & ~state.w3;
        state.w118 = state.w164 ^ state.w118;
        state.w118 = state.w62 & ~state.w118;
        // w166 still holds w7 & ~w5 and w144 holds w26 & w5. Both are combined with terms of the
        // new w164 and masked by w62 or w7.
        state.w164 = state.w3 | state.w5;
        state.w128 = state.w26 & ~state.w164;
        state.w166 = state.w128 ^ state.w166;
        state.w92 = state.w166 ^ state.w92;
        state.w92 = state.w62 & ~state.w92;
        state.w144 = state.w164 ^ state.w144;
        state.w144 = state.w7 & ~state.w144;
        state.w164 = state.w164 ^ state.w26;
        state.w164 = state.w7 & ~state.w164;
        // w166 = w5 & ~w3, so w67 = w5 & ~w166 equals w5 & w3, which is folded into w86.
        state.w166 = state.w5 & ~state.w3;
        state.w67 = state.w5 & ~state.w166;
        state.w86 = state.w67 ^ state.w86;
        state.w96 = state.w26 & state.w166;
        state.w166 = state.w166 ^ state.w26;
        state.w68 = state.w166 & ~state.w7;
        state.w68 = state.w44 & ~state.w68;
        state.w152 = state.w166 ^ state.w152;
        state.w166 = state.w166 & ~state.w7;
        state.w166 = state.w128 ^ state.w166;
        state.w166 = state.w44 & state.w166;
        // w57 = w3 ^ (w26 & w3) equals w3 & ~w26. These last values are left in the state fields
        // when the method returns.
        state.w57 = state.w26 & state.w3;
        state.w57 = state.w3 ^ state.w57;
        state.w98 = state.w3 ^ state.w5;
        state.w133 = state.w98 ^ state.w26;
        state.w133 = state.w133 & state.w7;
        state.w133 = state.w33 ^ state.w133;

    }
}
