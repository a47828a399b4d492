// Stand-in server for the app's backend: fare estimates, orders and their trip states, the drivers' positions.
package backend;

import backend.Accounts.Account;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Catalog.City;
import backend.Catalog.VehicleType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.newId;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

/**
 * Orders. An estimate (openBusinessChargeRule/estimateCost) prices each asked vehicle type by the
 * tariff in Catalog and keeps each price as an order mark, valid for 10 minutes; order/save names
 * the marks of the chosen types (orderMarks, comma separated) and so carries the route.
 * <p>
 * States: OS00001 waiting for a driver, OS00002 accepted, OS00003 driver coming, OS00004 driver
 * arrived, OS00005 in service, OS00006 at the destination, OS00007 waiting for payment, OS00009
 * paid, OS00010 cancelled. Only BackendServer.advanceOrder (the drivers) moves an order from
 * OS00001 to OS00007; payment moves it to OS00009, cancelling to OS00010. The trip driven is the
 * straight line from the start to the end point, so the fare equals the estimate of the vehicle
 * type that took the order.
 * <p>
 * Codes: err03001 city not open; err03002 order type not open in the city; err03003 start point
 * outside the city's service area; err03005 vehicle type not offered for the order type;
 * err04101 no such order (or not the customer's); err04206 the wallet is not the customer's;
 * err04207 an order waits for payment; err04208 coupon not usable; err04209 use time before now;
 * err04210 an immediate order is still in progress; err04232 the estimate (order mark) is missing
 * or expired; err04301 the order can no longer be cancelled; err04302 the order is no longer
 * waiting for a driver; err04303 already rated; err04304 the order is not in a state for this.
 */
final class Orders {
    private static final long MARK_TTL_MS = 10 * 60_000;
    private static final double NEARBY_KM = 5;

    private final BackendServer server;
    private final Map<String, Mark> marks = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Driver> drivers = new ArrayList<>();
    private final List<Map<String, Object>> schoolApplications = new ArrayList<>();
    private int orderSeq = 0;

    Orders(BackendServer server) {
        this.server = server;
        for (String[] d : Catalog.DRIVERS) {
            City c = Catalog.city(d[1]);
            Driver driver = new Driver();
            driver.row = d;
            driver.lat = c.lat + Double.parseDouble(d[9]);
            driver.lng = c.lng + Double.parseDouble(d[10]);
            drivers.add(driver);
        }
    }

    /** One priced vehicle type of one estimate. */
    static final class Mark {
        String id, customerId, cityCode, orderType, useTime, beginAddress, beginDetail, endAddress, endDetail;
        VehicleType vehicle;
        int beginLat, beginLng, endLat, endLng, minutes;
        double km;
        double[] fare;
        long created;
    }

    static final class Order {
        final Map<String, Object> m = new LinkedHashMap<>();
        final List<Mark> marks = new ArrayList<>();
        final List<Map<String, Object>> payInfos = new ArrayList<>(), advances = new ArrayList<>();
        Account customer;
        String itineraryEmail;
        Driver driver;
        boolean deleted;

        String state() {
            return (String) m.get("orderState");
        }

        float num(String key) {
            Object v = m.get(key);
            return v == null ? 0 : ((Number) v).floatValue();
        }
    }

    static final class Driver {
        String[] row;
        double lat, lng;
        String orderId;

        String id() {
            return row[0];
        }
    }

    void register() {
        server.route("openBusinessChargeRule/estimateCost", this::estimate);
        server.route("order/save", this::save);
        server.route("order/detail", r -> view(mine(r.me(), r.need("orderId"))));
        server.route("orderWaitPay/detail", r -> view(inState(r, "OS00007")));
        server.route("orderFinished/detail", r -> view(inState(r, "OS00009")));
        server.route("orderCancelled/detail", r -> view(inState(r, "OS00010")));
        server.route("order/callCar", this::recall);
        server.route("orderWaitDispath/updateOrderExpendState", r -> {
            Order o = mine(r.me(), r.need("orderId"));
            if (!"OS00001".equals(o.state())) throw new Fail("err04302", "订单已被接单");
            if (!Integer.valueOf(1).equals(o.m.get("orderExpendState"))) throw new Fail("err04304", "没有待确认的调度费");
            o.m.put("orderExpendState", 2);
            return null;
        });
        server.route("orderCancelReason/list", this::cancelReasons);
        server.route("orderCancelled/cancel", this::cancel);
        server.route("orderInService/count", this::count);
        server.route("orderWaitPay/list", r -> page(list(r.owner(), "OS00007"), r.i("pageIndex"), r.i("pageSize")));
        server.route("orderInService/list", r -> page(list(r.owner(), "OS00002", "OS00003", "OS00004", "OS00005", "OS00006"),
                r.i("pageIndex"), r.i("pageSize")));
        server.route("orderWaitDispath/listAll", r -> list(r.owner(), "OS00001"));
        server.route("orderFinished/listByUseVehicleTime", r -> page(inRange(list(r.owner(), "OS00009"), r.s("startTime"), r.s("endTime")),
                r.i("pageIndex"), r.i("pageSize")));
        server.route("orderCancelled/listByUseVehicleTime", r -> page(inRange(list(r.owner(), "OS00010"), r.s("startTime"), r.s("endTime")),
                r.i("pageIndex"), r.i("pageSize")));
        server.route("orderFinished/delete", r -> delete(r, "OS00009"));
        server.route("orderCancelled/delete", r -> delete(r, "OS00010"));
        server.route("orderFinished/itineraryApply", this::itinerary);
        server.route("orderFinished/historyFlightNumber", r -> {
            Account me = r.owner();
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Order o : newestFirst()) {
                String f = (String) o.m.get("flightNumber");
                if (o.customer == me && f != null && !f.isEmpty() && !seen.contains(f)) {
                    seen.add(f);
                    out.add(obj("flightNumber", f));
                }
            }
            return out;
        });
        server.route("orderEvaluation/save", this::rate);
        server.route("location/getNearDriverLocationsForCustomer", this::nearby);
        server.route("location/getDriverLocationsByDriverIds", this::driverLocations);
        server.route("homeSchoolLine/apply", this::applySchoolLine);
        server.route("homeSchoolLine/list", r -> {
            Account me = r.owner();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : schoolApplications) {
                if (me.id.equals(a.get("customerId"))) {
                    out.add(0, obj("applicationId", a.get("applicationId"), "schoolName", a.get("schoolName"),
                            "schoolAddress", a.get("schoolAddress"), "homeAddress", a.get("homeAddress"),
                            "applyState", a.get("applyState"), "applyTime", a.get("applyTime")));
                }
            }
            return page(out, r.i("pageIndex"), 10);
        });
        server.route("homeSchoolLine/getLatestApplication", r -> {
            Account me = r.owner();
            for (int i = schoolApplications.size() - 1; i >= 0; i--) {
                if (me.id.equals(schoolApplications.get(i).get("customerId"))) return schoolApplications.get(i);
            }
            return null;
        });
        server.route("homeSchoolLine/detail", r -> {
            Account me = r.owner();
            Map<String, Object> a = Accounts.find(schoolApplications, "applicationId", r.need("applicationId"));
            if (a == null || !me.id.equals(a.get("customerId"))) throw new Fail("err04101", "申请不存在");
            return a;
        });
    }

    // ---- estimate and order ----

    private Object estimate(Req r) {
        Account me = r.me();
        City c = Catalog.city(r.s("areaCode"));
        if (c == null) throw new Fail("err03001", "该城市暂未开通服务");
        String orderType = r.need("orderType");
        if (!c.orderTypes.contains(orderType)) throw new Fail("err03002", "该城市暂未开通此业务");
        int bLat = r.i("orderBeginAddressLatitude"), bLng = r.i("orderBeginAddressLongitude");
        int eLat = r.i("orderEndAddressLatitude"), eLng = r.i("orderEndAddressLongitude");
        if (Catalog.cityAt(bLat / 1e6, bLng / 1e6) != c) throw new Fail("err03003", "起点不在服务范围内");
        boolean rental = "OT00005".equals(orderType) || "OT00006".equals(orderType);
        if (!rental && eLat == 0 && eLng == 0) throw new Fail("err00001", "缺少终点");
        double km = rental && eLat == 0 ? 0 : Catalog.roadKm(bLat / 1e6, bLng / 1e6, eLat / 1e6, eLng / 1e6);
        int minutes = rental && eLat == 0 ? 0 : Catalog.minutes(km);
        List<String> ids = r.all("vehicleTypeIds");
        if (ids.isEmpty()) throw new Fail("err00001", "缺少车型");
        List<Map<String, Object>> prices = new ArrayList<>();
        for (String id : ids) {
            VehicleType v = Catalog.vehicle(id);
            if (v == null || !Catalog.businessesFor(orderType).contains(v.business)) throw new Fail("err03005", "该业务不提供此车型");
            Mark mark = new Mark();
            mark.id = newId();
            mark.customerId = me.id;
            mark.cityCode = c.code;
            mark.orderType = orderType;
            mark.useTime = r.s("useVehicleTime");
            mark.vehicle = v;
            mark.beginLat = bLat;
            mark.beginLng = bLng;
            mark.endLat = eLat;
            mark.endLng = eLng;
            mark.beginAddress = r.s("orderBeginAddress");
            mark.beginDetail = r.s("orderBeginAddressDetail");
            mark.endAddress = r.s("orderEndAddress");
            mark.endDetail = r.s("orderEndAddressDetail");
            mark.km = km;
            mark.minutes = minutes;
            mark.fare = Catalog.fare(v, orderType, km, minutes);
            mark.created = System.currentTimeMillis();
            marks.put(mark.id, mark);
            prices.add(price(mark));
        }
        return obj("orderType", orderType, "administrativeDivisionCode", c.code, "useVehicleTime", r.s("useVehicleTime"),
                "orderEstimateMileage", (float) km, "orderEstimateDuration", minutes, "memberDiscountRate", 1f,
                "orderEstimatePriceList", prices);
    }

    /** A TaxiExpectCostInfo price line of a mark. */
    private Map<String, Object> price(Mark m) {
        VehicleType v = m.vehicle;
        return obj("orderMarkId", m.id, "vehicleTypeId", v.id, "vehicleTypeName", v.name, "vehicleTypeDesc", v.desc,
                "vehicleTypeImage", server.base + "img/vehicle-" + v.id + ".png", "orderBusinessType", v.business,
                "orderType", m.orderType, "administrativeDivisionCode", m.cityCode, "useVehicleTime", m.useTime,
                "estimateMileage", (float) m.km, "estimateDuration", m.minutes,
                "fixedCost", (float) m.fare[0], "fixedCostDesc", Catalog.fixedDesc(v, m.orderType),
                "mileageCost", (float) m.fare[1], "mileageCostDesc", String.format("里程费(%.1f公里×%.2f元)", m.km, v.perKm),
                "durationCost", (float) m.fare[2], "durationCostDesc", String.format("时长费(%d分钟×%.2f元)", m.minutes, v.perMin),
                "totalCost", (float) m.fare[3], "floatRate", 1f, "maxFloatPrice", 0f, "memberDiscountRate", 1f,
                "supplementCost", 0f, "couponDenomination", 0f, "selectOtherPay", 0);
    }

    private Object save(Req r) {
        Account me = r.owner();
        List<Mark> chosen = new ArrayList<>();
        for (String id : r.all("orderMarks")) {
            Mark m = marks.get(id);
            if (m == null || !m.customerId.equals(me.id) || System.currentTimeMillis() - m.created > MARK_TTL_MS) {
                throw new Fail("err04232", "订单信息已过期，请重新下单");
            }
            chosen.add(m);
        }
        if (chosen.isEmpty()) throw new Fail("err04232", "订单信息已过期，请重新下单");
        Mark first = chosen.get(0);
        for (Order o : orders.values()) {
            if (o.customer != me) continue;
            if ("OS00007".equals(o.state())) throw new Fail("err04207", "您有未支付的订单，请先支付");
            if ("OT00001".equals(first.orderType) && "OT00001".equals(o.m.get("orderType")) && unfinished(o)) {
                throw new Fail("err04210", "您有进行中的订单");
            }
        }
        String useTime = now();
        if (!"OT00001".equals(first.orderType)) {
            LocalDateTime t = BackendServer.parseTime(r.s("useVehicleTime") == null ? "" : r.s("useVehicleTime"));
            if (t == null || t.isBefore(LocalDateTime.now().minusMinutes(1))) throw new Fail("err04209", "用车时间不能在当前时间之前");
            useTime = r.s("useVehicleTime");
        }
        String walletId = r.s("customerWalletId");
        if (walletId == null) throw new Fail("err04206", "支付账户已变更，请重新选择");
        server.money.myWallet(me, walletId); // the personal wallet or a company wallet of the customer
        double highest = 0;
        List<String> typeIds = new ArrayList<>(), typeNames = new ArrayList<>();
        List<Map<String, Object>> placed = new ArrayList<>();
        for (Mark m : chosen) {
            highest = Math.max(highest, m.fare[3]);
            typeIds.add(m.vehicle.id);
            typeNames.add(m.vehicle.name);
            placed.add(price(m));
        }
        String couponId = r.s("customerCouponId");
        if (couponId != null && !server.money.couponFits(me, couponId, highest)) throw new Fail("err04208", "所选优惠券不可使用");

        Order o = new Order();
        o.customer = me;
        o.marks.addAll(chosen);
        for (String id : r.all("orderMarks")) marks.remove(id);
        String orderId = newId();
        Map<String, Object> m = o.m;
        m.put("orderId", orderId);
        m.put("orderNo", String.format("%s%04d", LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), ++orderSeq));
        m.put("orderState", "OS00001");
        m.put("orderType", first.orderType);
        m.put("orderBusinessType", first.vehicle.business);
        m.put("administrativeDivisionCode", first.cityCode);
        m.put("customerId", me.id);
        m.put("customerWalletId", walletId);
        m.put("customerPhone", me.phone);
        m.put("customerNickname", me.nickname);
        m.put("customerName", me.nickname);
        m.put("customerGender", me.gender);
        m.put("passengerName", r.s("passengerName") == null ? me.nickname : r.s("passengerName"));
        m.put("passengerPhone", r.s("passengerPhone") == null ? me.phone : r.s("passengerPhone"));
        m.put("passengerGender", r.i("passengerGender"));
        m.put("orderMessage", r.s("orderMessage"));
        m.put("flightNumber", r.s("flightNumber"));
        m.put("orderBeginAddressLatitude", first.beginLat);
        m.put("orderBeginAddressLongitude", first.beginLng);
        m.put("orderBeginAddress", first.beginAddress);
        m.put("orderBeginAddressDetail", first.beginDetail);
        m.put("orderEndAddressLatitude", first.endLat);
        m.put("orderEndAddressLongitude", first.endLng);
        m.put("orderEndAddress", first.endAddress);
        m.put("orderEndAddressDetail", first.endDetail);
        m.put("customerCreateOrderAddressLongitude", r.i("customerCreateOrderAddressLongitude"));
        m.put("customerCreateOrderAddressLatitude", r.i("customerCreateOrderAddressLatitude"));
        m.put("customerCreateOrderAddress", r.s("customerCreateOrderAddress"));
        m.put("customerCreateOrderAddressDetail", r.s("customerCreateOrderAddressDetail"));
        m.put("deviceChannelType", r.s("deviceChannelType"));
        m.put("deviceChannelVersion", r.s("deviceChannelVersion"));
        m.put("orderCreateEntrance", r.s("orderCreateEntrance"));
        m.put("useVehicleTime", useTime);
        m.put("orderCreateTime", now());
        m.put("callVehicleTime", now());
        m.put("orderVehicleTypeIds", String.join(",", typeIds));
        m.put("orderVehicleTypeNames", String.join(",", typeNames));
        m.put("orderPlaceVehicles", placed);
        m.put("estimateMileage", (float) first.km);
        m.put("estimateDuration", first.minutes);
        m.put("customerCouponId", couponId);
        m.put("orderWalletBalanceDeduction", r.i("orderWalletBalanceDeduction"));
        double advance = highest >= Double.parseDouble(Catalog.CONFIG.get("BIG_ORDER")) ? highest : 0;
        m.put("needAdvanceAmount", advance);
        m.put("paidAdvanceAmount", 0.0);
        m.put("stillNeedAdvanceAmount", advance);
        m.put("floatRate", 1f);
        m.put("orderPayFloatRate", 1f);
        m.put("memberDiscountRate", 1f);
        m.put("orderPayMemberDiscountRate", 1f);
        m.put("orderExpendState", 0);
        orders.put(orderId, o);
        if (couponId != null) server.money.holdCoupon(me, couponId, orderId);
        return new Reply(view(o), "下单成功");
    }

    Order mine(Account me, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.customer != me) throw new Fail("err04101", "订单不存在");
        return o;
    }

    private Order inState(Req r, String state) {
        Order o = mine(r.me(), r.need("orderId"));
        if (!state.equals(o.state())) throw new Fail("err04304", "订单状态已变化");
        return o;
    }

    /** The answer copy of an order, with the server's clock. */
    Map<String, Object> view(Order o) {
        Map<String, Object> v = new LinkedHashMap<>(o.m);
        v.put("currentTime", now());
        return v;
    }

    static boolean unfinished(Order o) {
        return o.state().compareTo("OS00007") < 0;
    }

    boolean hasUnfinished(Account a) {
        for (Order o : orders.values()) {
            if (o.customer == a && (unfinished(o) || "OS00007".equals(o.state()))) return true;
        }
        return false;
    }

    String lastOrderId(Account a) {
        for (Order o : newestFirst()) if (o.customer == a) return (String) o.m.get("orderId");
        return null;
    }

    private List<Order> newestFirst() {
        List<Order> out = new ArrayList<>(orders.values());
        java.util.Collections.reverse(out);
        return out;
    }

    List<Map<String, Object>> list(Account me, String... states) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (o.customer == me && !o.deleted && List.of(states).contains(o.state())) out.add(view(o));
        }
        return out;
    }

    /** Orders whose use time falls between the two times (inclusive; a bare date covers its day). */
    private static List<Map<String, Object>> inRange(List<Map<String, Object>> all, String start, String end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : all) {
            String t = (String) o.get("useVehicleTime");
            if (start != null && t.compareTo(start) < 0) continue;
            if (end != null && t.substring(0, Math.min(t.length(), end.length())).compareTo(end) > 0) continue;
            out.add(o);
        }
        return out;
    }

    // ---- the drivers' side ----

    void offerFarDispatch(String orderId, float from, float to) {
        Order o = orders.get(orderId);
        if (o == null || !"OS00001".equals(o.state())) throw new IllegalArgumentException("no order waiting for a driver: " + orderId);
        o.m.put("orderExpendState", 1);
        o.m.put("orderExpendPriceStart", from);
        o.m.put("orderExpendPriceEnd", to);
    }

    String advance(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        Map<String, Object> m = o.m;
        double bLat = o.num("orderBeginAddressLatitude") / 1e6, bLng = o.num("orderBeginAddressLongitude") / 1e6;
        switch (o.state()) {
            case "OS00001":
                Driver d = nearestFree(o.marks, bLat, bLng);
                if (d == null) return o.state();
                Mark mark = null;
                for (Mark k : o.marks) if (k.vehicle.id.equals(d.row[2])) mark = k;
                d.orderId = orderId;
                o.driver = d;
                VehicleType v = mark.vehicle;
                m.put("orderState", "OS00002");
                m.put("operationCompanyId", "OC0001");
                m.put("operationCompanyDriverId", d.id());
                m.put("driverNo", d.id());
                m.put("driverName", d.row[3]);
                m.put("driverLastName", d.row[3].substring(0, 1));
                m.put("driverPhone", d.row[4]);
                m.put("plateNumber", d.row[5]);
                m.put("vehicleBrand", d.row[6]);
                m.put("vehicleColor", d.row[8]);
                m.put("vehicleSeries", d.row[7]);
                m.put("driverType", v.business);
                m.put("driverLevel", 5.0f);
                m.put("driverAcceptOrderTime", now());
                m.put("vehicleTypeId", v.id);
                m.put("vehicleTypeName", v.name);
                m.put("vehicleTypeDesc", v.desc);
                m.put("carTypeDetail", v.desc);
                m.put("orderBusinessType", v.business);
                m.put("fixedCost", (float) mark.fare[0]);
                m.put("fixedCostDesc", Catalog.fixedDesc(v, mark.orderType));
                m.put("mileageCost", (float) mark.fare[1]);
                m.put("durationCost", (float) mark.fare[2]);
                m.put("totalCost", (float) mark.fare[3]);
                break;
            case "OS00002":
                m.put("orderState", "OS00003");
                m.put("driverReceptionPassengerTime", now());
                o.driver.lat = (o.driver.lat + bLat) / 2;
                o.driver.lng = (o.driver.lng + bLng) / 2;
                break;
            case "OS00003":
                m.put("orderState", "OS00004");
                m.put("driverArrivePickupAddressTime", now());
                o.driver.lat = bLat;
                o.driver.lng = bLng;
                break;
            case "OS00004":
                m.put("orderState", "OS00005");
                m.put("driverBeginServiceTime", now());
                m.put("driverBeginServiceAddressLatitude", m.get("orderBeginAddressLatitude"));
                m.put("driverBeginServiceAddressLongitude", m.get("orderBeginAddressLongitude"));
                m.put("driverBeginServiceAddress", m.get("orderBeginAddress"));
                m.put("driverBeginServiceAddressDetail", m.get("orderBeginAddressDetail"));
                m.put("realTimeServiceMileage", 0f);
                m.put("realTimeServiceDuration", 0);
                m.put("realTimeTotalCost", m.get("fixedCost"));
                break;
            case "OS00005":
                finishTrip(o);
                break;
            case "OS00006":
                m.put("orderState", "OS00007");
                m.put("orderCostCreateTime", now());
                break;
            default:
                break;
        }
        return o.state();
    }

    /** The car reaches the end point: the fare of the vehicle type that served, by the tariff. */
    private void finishTrip(Order o) {
        Map<String, Object> m = o.m;
        Mark mark = null;
        for (Mark k : o.marks) if (k.vehicle.id.equals(m.get("vehicleTypeId"))) mark = k;
        double[] fare = Catalog.fare(mark.vehicle, mark.orderType, mark.km, mark.minutes);
        m.put("orderState", "OS00006");
        m.put("orderServiceMileage", (float) mark.km);
        m.put("orderServiceDuration", mark.minutes);
        m.put("realTimeServiceMileage", (float) mark.km);
        m.put("realTimeServiceDuration", mark.minutes);
        m.put("realTimeTotalCost", (float) fare[3]);
        m.put("orderFixedCost", (float) fare[0]);
        m.put("orderFixedCostDesc", Catalog.fixedDesc(mark.vehicle, mark.orderType));
        m.put("orderMileageCost", (float) fare[1]);
        m.put("orderMileageCostDesc", String.format("里程费(%.1f公里)", mark.km));
        m.put("orderDurationCost", (float) fare[2]);
        m.put("orderDurationCostDesc", String.format("时长费(%d分钟)", mark.minutes));
        m.put("orderTotalCost", (float) fare[3]);
        m.put("roadCost", 0f);
        m.put("parkingCost", 0f);
        m.put("cleaningCost", 0f);
        m.put("otherCost", 0f);
        if (mark.endLat != 0) {
            o.driver.lat = mark.endLat / 1e6;
            o.driver.lng = mark.endLng / 1e6;
        }
        o.driver.orderId = null;
    }

    private Driver nearestFree(List<Mark> wanted, double lat, double lng) {
        Driver best = null;
        double bestKm = Catalog.SERVICE_KM;
        for (Driver d : drivers) {
            boolean fits = false;
            for (Mark k : wanted) fits |= k.vehicle.id.equals(d.row[2]);
            double km = BackendServer.km(lat, lng, d.lat, d.lng);
            if (fits && d.orderId == null && km < bestKm) {
                best = d;
                bestKm = km;
            }
        }
        return best;
    }

    private Map<String, Object> location(Driver d, double fromLat, double fromLng) {
        VehicleType v = Catalog.vehicle(d.row[2]);
        double km = BackendServer.km(fromLat, fromLng, d.lat, d.lng);
        int minutes = Catalog.minutes(km);
        return obj("operationCompanyDriverId", d.id(), "driverType", v.business, "vehicleTypeId", v.id,
                "vehicleTypeName", v.name, "driverServiceState", d.orderId == null ? "DSS0001" : "DSS0002",
                "latitude", d.lat, "longitude", d.lng, "rotate", 0f,
                "distanceText", String.format("%.1f公里", km), "durationText", minutes + "分钟", "duration", minutes * 60,
                "recordTime", now());
    }

    /** Free drivers within 5 km of the point, nearest first. */
    private Object nearby(Req r) {
        JsonElement body = r.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has("latitude") || !body.getAsJsonObject().has("longitude")) {
            throw new Fail("err00001", "缺少经纬度");
        }
        double lat = body.getAsJsonObject().get("latitude").getAsDouble(), lng = body.getAsJsonObject().get("longitude").getAsDouble();
        List<Driver> near = new ArrayList<>();
        for (Driver d : drivers) {
            if (d.orderId == null && BackendServer.km(lat, lng, d.lat, d.lng) <= NEARBY_KM) near.add(d);
        }
        near.sort((a, b) -> Double.compare(BackendServer.km(lat, lng, a.lat, a.lng), BackendServer.km(lat, lng, b.lat, b.lng)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Driver d : near) out.add(location(d, lat, lng));
        return out;
    }

    /** Positions of the drivers named (a customer's order id stands for its driver). */
    private Object driverLocations(Req r) {
        Account me = r.me();
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw new Fail("err00002", "请求体应为司机编号数组");
        for (JsonElement e : body.getAsJsonArray()) {
            String id = e.getAsString();
            Order o = orders.get(id);
            Driver d = o != null && o.customer == me ? o.driver : null;
            for (Driver x : drivers) if (x.id().equals(id)) d = x;
            if (d == null) continue;
            double lat = d.lat, lng = d.lng;
            if (o != null && o.customer == me) {
                lat = o.num("orderBeginAddressLatitude") / 1e6;
                lng = o.num("orderBeginAddressLongitude") / 1e6;
            }
            out.add(location(d, lat, lng));
        }
        return out;
    }

    // ---- the customer's other order calls ----

    private Object recall(Req r) {
        Order o = mine(r.me(), r.need("orderId"));
        if (!"OS00001".equals(o.state())) throw new Fail("err04302", "订单已被接单，无需重新呼叫");
        o.m.put("callVehicleTime", now());
        return new Reply(null, "已重新呼叫");
    }

    private Object cancelReasons(Req r) {
        Order o = mine(r.me(), r.need("orderId"));
        List<Map<String, Object>> reasons = new ArrayList<>();
        for (String[] c : Catalog.CANCEL_REASONS) reasons.add(obj("orderCancelReasonId", c[0], "orderCancelReasonContent", c[1]));
        return obj("cancelReasonList", reasons, "cancelPrice", 0f, "realPay", 0f, "orderTotalCost", o.num("orderTotalCost"),
                "orderExpendFee", 0f, "driverWaitPassengerDuration", 0, "driverWaitPassengerDurationCost", 0f);
    }

    /** Free of charge until the trip starts; a paid advance goes back to where it came from. */
    private Object cancel(Req r) {
        Order o = mine(r.me(), r.need("orderId"));
        if (!List.of("OS00001", "OS00002", "OS00003", "OS00004").contains(o.state())) throw new Fail("err04301", "行程已开始，无法取消");
        o.m.put("orderState", "OS00010");
        o.m.put("orderCancelReason", r.s("orderReturnReson"));
        o.m.put("orderCancelTime", now());
        o.m.put("orderCancelCost", 0f);
        if (o.driver != null) o.driver.orderId = null;
        server.money.orderCancelled(o);
        return new Reply("订单已取消", "订单已取消");
    }

    private Object count(Req r) {
        Account me = r.owner();
        int dispatch = 0, waitService = 0, inService = 0, waitPay = 0;
        for (Order o : orders.values()) {
            if (o.customer != me) continue;
            switch (o.state()) {
                case "OS00001":
                    dispatch++;
                    break;
                case "OS00002":
                case "OS00003":
                case "OS00004":
                    waitService++;
                    break;
                case "OS00005":
                case "OS00006":
                    inService++;
                    break;
                case "OS00007":
                    waitPay++;
                    break;
                default:
                    break;
            }
        }
        return obj("orderWaitDispatchCount", dispatch, "orderWaitServiceCount", waitService,
                "orderInServiceCount", inService, "orderWaitPayServiceCount", waitPay);
    }

    private Object delete(Req r, String state) {
        Account me = r.owner();
        List<Order> picked = new ArrayList<>();
        for (String id : r.all("orderIds")) {
            Order o = mine(me, id);
            if (!state.equals(o.state())) throw new Fail("err04304", "订单状态不允许删除");
            picked.add(o);
        }
        if (picked.isEmpty()) throw new Fail("err00001", "缺少订单");
        for (Order o : picked) o.deleted = true;
        return new Reply("已删除" + picked.size() + "个订单", "删除成功");
    }

    private Object itinerary(Req r) {
        Account me = r.owner();
        String email = r.need("sendEmail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("err00002", "邮箱格式错误");
        List<String> ids = r.all("orderIds");
        if (ids.isEmpty()) throw new Fail("err00001", "缺少订单");
        for (String id : ids) {
            Order o = mine(me, id);
            if (!"OS00009".equals(o.state())) throw new Fail("err04304", "只能为已完成的订单开具行程单");
            o.itineraryEmail = email;
        }
        return new Reply("行程单已发送至" + email, "申请成功");
    }

    private Object rate(Req r) {
        Account me = r.owner();
        Order o = mine(me, r.need("orderId"));
        if (!"OS00009".equals(o.state())) throw new Fail("err04304", "订单完成支付后才能评价");
        if (o.m.get("serviceStar") != null) throw new Fail("err04303", "该订单已评价");
        int star = r.i("serviceStar");
        if (star < 1 || star > 5) throw new Fail("err00002", "评分为1到5星");
        o.m.put("serviceStar", (float) star);
        o.m.put("evaluationContent", r.s("evaluationContent"));
        return new Reply(null, "感谢您的评价");
    }

    // ---- home-school line ----

    private Object applySchoolLine(Req r) {
        Account me = r.me();
        JsonElement body = r.json();
        if (!body.isJsonObject()) throw new Fail("err00002", "请求体应为JSON对象");
        JsonObject p = body.getAsJsonObject();
        String schoolId = str(p, "openCitySchoolId");
        String[] school = null;
        for (String[] s : Catalog.SCHOOLS) if (s[0].equals(schoolId)) school = s;
        if (school == null) throw new Fail("err04101", "学校不存在");
        Mark toSchool = marks.get(str(p, "homeToSchoolEstimateId")), toHome = marks.get(str(p, "schoolToHomeEstimateId"));
        if (toSchool == null || toHome == null) throw new Fail("err04232", "预估信息已过期，请重新提交");
        List<String> toSchoolTimes = new ArrayList<>(), toHomeTimes = new ArrayList<>();
        if (p.has("homeToSchoolTimes")) for (JsonElement e : p.getAsJsonArray("homeToSchoolTimes")) toSchoolTimes.add(e.getAsString());
        if (p.has("schoolToHomeTimes")) for (JsonElement e : p.getAsJsonArray("schoolToHomeTimes")) toHomeTimes.add(e.getAsString());
        List<Map<String, Object>> partners = new ArrayList<>();
        if (p.has("partnerPassengerList") && p.get("partnerPassengerList").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("partnerPassengerList")) {
                partners.add(obj("name", str(e.getAsJsonObject(), "name"), "phone", str(e.getAsJsonObject(), "phone")));
            }
        }
        Map<String, Object> a = obj("applicationId", newId(), "customerId", me.id, "customerPhone", me.phone,
                "openCitySchoolId", school[0], "schoolName", school[2], "schoolAddress", school[3], "schoolAddressDetail", school[4],
                "schoolLatitude", Double.parseDouble(school[5]), "schoolLongitude", Double.parseDouble(school[6]),
                "homeAddress", str(p, "homeAddress"), "homeAddressDetail", str(p, "homeAddressDetail"),
                "homeLatitude", p.has("homeLatitude") ? p.get("homeLatitude").getAsDouble() : 0,
                "homeLongitude", p.has("homeLongitude") ? p.get("homeLongitude").getAsDouble() : 0,
                "homeToSchoolTimeList", toSchoolTimes, "schoolToHomeTimeList", toHomeTimes, "partnerPassengerList", partners,
                "homeToSchoolEstimate", price(toSchool), "schoolToHomeEstimate", price(toHome),
                "applyRemark", str(p, "applyRemark"), "applyTime", now(), "applyState", 0);
        schoolApplications.add(a);
        return new Reply((String) a.get("applicationId"), "申请已提交");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
