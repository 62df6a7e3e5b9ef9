// Stand-in for the function runtime's API, which cannot be had here.
package io.confluent.function.runtime.core;

public interface Context {
}
