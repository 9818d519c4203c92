package com.lzh.nonview.router.module;

import java.util.Map;

/**
 * Stand-in for the Router library's route source (not available here): routes to their screens.
 */
public interface RouteCreator {

    Map<String, RouteMap> createRouteRules();
}
