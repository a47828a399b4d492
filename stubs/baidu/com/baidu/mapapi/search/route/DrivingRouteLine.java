// Stand-in for the Baidu search SDK (not served on Maven Central): a driving route: one step per leg between its nodes, with distance (m) and duration (s).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {
    private final RouteNode starting, terminal;
    private final List<DrivingStep> steps;
    private final int distance, duration;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        /** Null: the stand-in has no traffic data. */
        public int[] getTrafficList() {
            return null;
        }
    }
}
