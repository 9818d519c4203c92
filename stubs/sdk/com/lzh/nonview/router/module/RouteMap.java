package com.lzh.nonview.router.module;

/**
 * Stand-in for the Router library's route entry (not available here): the screen a route opens.
 */
public class RouteMap {
    private final Class<?> target;

    public RouteMap(Class<?> target) {
        this.target = target;
    }

    public Class<?> getTarget() {
        return target;
    }
}
