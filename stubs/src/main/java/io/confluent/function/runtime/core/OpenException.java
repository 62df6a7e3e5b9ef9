// Stand-in for the function runtime's API, which cannot be had here.
package io.confluent.function.runtime.core;

public class OpenException extends Exception {
  private final int code;

  public OpenException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
