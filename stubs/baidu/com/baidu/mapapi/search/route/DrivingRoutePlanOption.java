// Stand-in for the Baidu search SDK (not served on Maven Central): a driving route request (from, via points, to; city and policy are kept).
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

public class DrivingRoutePlanOption {
    PlanNode from, to;
    List<PlanNode> passBy = new ArrayList<>();
    String city;
    DrivingPolicy policy = DrivingPolicy.ECAR_TIME_FIRST;

    public enum DrivingPolicy {
        /**
         * Only ECAR_TIME_FIRST here; Baidu's SDK also has ECAR_DIS_FIRST, ECAR_AVOID_JAM and
         * ECAR_FEE_FIRST.
         */
        ECAR_TIME_FIRST
    }

    public DrivingRoutePlanOption currentCity(String city) {
        this.city = city;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> passBy) {
        this.passBy = passBy == null ? new ArrayList<>() : new ArrayList<>(passBy);
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
