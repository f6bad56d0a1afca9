package net.selvarel;

/**
 * One step over a block; the bitsliced circuits work on their shared BitsliceState instead.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
