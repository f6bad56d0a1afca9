/*
 * Single-method callback that receives one result of type T per call.
 */
package net.selvarel;

public interface ResultConsumer<T> {

    void accept(T result);
}
