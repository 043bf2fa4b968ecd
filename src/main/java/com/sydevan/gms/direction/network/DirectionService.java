/*
 * Declares a Retrofit interface for one directions request. Calling getDirection builds a GET
 * whose headers and query parameters come straight from its arguments, and running the returned
 * Call converts the response body into a Direction.
 */
package com.sydevan.gms.direction.network;

import com.sydevan.gms.direction.model.Direction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime and resolves the relative path against its
 * configured base URL. The boolean alternatives is always sent, as "true" or "false".
 */
public interface DirectionService
{
  /**
   * Each argument becomes one query parameter or header of a GET to "directions/json"; the call
   * answers the parsed Direction.
   */
  @GET("directions/json")
  public Call<Direction> getDirection(@Header("X-Android-Package") String packageName, @Header("X-Android-Cert") String certificate, @Query("origin") String origin, @Query("destination") String destination, @Query("waypoints") String waypoints, @Query("mode") String mode, @Query("departure_time") String departureTime, @Query("language") String language, @Query("units") String units, @Query("avoid") String avoid, @Query("transit_mode") String transitMode, @Query("traffic_model") String trafficModel, @Query("transit_routing_preference") String transitRoutingPreference, @Query("alternatives") boolean alternatives, @Query("key") String key);
}
