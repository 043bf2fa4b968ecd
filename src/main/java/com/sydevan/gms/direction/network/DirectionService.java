package com.sydevan.gms.direction.network;

import com.sydevan.gms.direction.model.Direction;

import app.core.data.util.tracking.analytics.AccessToken;
import app.core.data.util.tracking.analytics.GetEndpoint;
import app.core.data.util.tracking.analytics.QueryParam;
import app.core.data.util.tracking.analytics.RequestHeader;

public interface DirectionService
{
  /**
   * Each argument becomes one query parameter or header of a GET to "directions/json"; the call
   * returns an AccessToken wrapping the parsed Direction rather than the Direction itself.
   */
  @GetEndpoint("directions/json")
  public AccessToken<Direction> getDirection(@RequestHeader("X-Android-Package") String packageName, @RequestHeader("X-Android-Cert") String certificate, @QueryParam("origin") String origin, @QueryParam("destination") String destination, @QueryParam("waypoints") String waypoints, @QueryParam("mode") String mode, @QueryParam("departure_time") String departureTime, @QueryParam("language") String language, @QueryParam("units") String units, @QueryParam("avoid") String avoid, @QueryParam("transit_mode") String transitMode, @QueryParam("traffic_model") String trafficModel, @QueryParam("transit_routing_preference") String transitRoutingPreference, @QueryParam("alternatives") boolean alternatives, @QueryParam("key") String key);
}
