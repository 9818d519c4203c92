package com.lzh.nonview.router;

import com.lzh.nonview.router.module.RouteCreator;
import com.lzh.nonview.router.module.RouteMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Router library (not available here): the route table that route creators fill
 * and the lookup of a route's screen.
 */
public class Router {
    private static final Map<String, RouteMap> sRules = new HashMap<>();

    public static synchronized void addRouteCreator(RouteCreator creator) {
        sRules.putAll(creator.createRouteRules());
    }

    /** The screen of a route given as scheme://host/path without query, null when not registered. */
    public static synchronized Class<?> getActivity(String route) {
        RouteMap map = sRules.get(route);
        return map == null ? null : map.getTarget();
    }
}
