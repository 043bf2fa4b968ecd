/*
 * Balancer provider under the name "pick_first": b returns that name, c returns 5, d returns true,
 * e wraps the text "no service config" for any map, and a builds a new PickFirstBalancer around
 * the given helper on each call.
 */
package app.core.data.util.tracking.analytics;

import java.util.Map;

/**
 * Load-balancer provider registered under the "pick_first" policy name.
 */
public final class PickFirstProvider extends io.grpc.n {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @Override
  public String b() {
    return "pick_first";
  }

  @Override
  public int c() {
    return 5;
  }

  @Override
  public boolean d() {
    return true;
  }

  @Override
  public io.grpc.r.b e(Map<String, ?> map) {
    return new io.grpc.r.b("no service config");
  }

  @Override
  public final io.grpc.m a(io.grpc.m.c helper) {
    return new PickFirstBalancer(helper);
  }
}
