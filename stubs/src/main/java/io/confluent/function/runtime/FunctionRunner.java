// Stand-in for the function runtime, which cannot be had here: loads a handler by its class name
// and calls open(), handleRequest() once per input, and close(), printing a line for each outcome.
package io.confluent.function.runtime;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.OpenException;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

public class FunctionRunner {
  public static void main(String[] args) throws ReflectiveOperationException {
    RequestHandler handler =
        (RequestHandler) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Context ctx = new Context() {};
    byte[] payload = new byte[0];
    try {
      handler.open(payload, ctx);
    } catch (OpenException e) {
      System.out.println("open failed with code " + e.getCode() + ": " + e.getMessage());
      return;
    } catch (RuntimeException e) {
      System.out.println("open failed: " + e);
      return;
    }
    for (int i = 1; i < args.length; i++) {
      try {
        byte[] result = handler.handleRequest(args[i].getBytes(), ctx);
        System.out.println(result == null ? "no result" : new String(result));
      } catch (RequestInvocationException e) {
        System.out.println("request failed with code " + e.getCode() + ": " + e.getMessage());
      } catch (RuntimeException e) {
        System.out.println("request failed: " + e);
      }
    }
    try {
      handler.close(payload, ctx);
    } catch (RuntimeException e) {
      System.out.println("close failed: " + e);
    }
  }
}
