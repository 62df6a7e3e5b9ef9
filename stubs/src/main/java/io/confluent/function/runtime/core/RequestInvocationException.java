// Stand-in for the function runtime's API, which cannot be had here.
package io.confluent.function.runtime.core;

public class RequestInvocationException extends Exception {
  private final int code;

  public RequestInvocationException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
