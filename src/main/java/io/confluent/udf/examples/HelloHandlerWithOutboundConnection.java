package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class HelloHandlerWithOutboundConnection implements RequestHandler {

  public byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException {
    try {
      Date now = new Date();
      URL url = new URL("https://confluent.cloud");
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // Sends the request; every status, 4xx and 5xx too, is checked below as code 10.
      int statusCode = connection.getResponseCode();
      // The response body is never read: disconnecting releases its stream and socket.
      connection.disconnect();
      if (statusCode != HttpURLConnection.HTTP_OK) {
        throw new RequestInvocationException(10, "failed due to status code: " + statusCode);
      }
      return ("Successful invocation: " + now).getBytes();
    } catch (IOException ioe) {
      throw new RequestInvocationException(11,
          "failed due to IOException: " + ioe.getMessage());
    }
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
  }
}
