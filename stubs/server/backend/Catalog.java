// Stand-in server for the app's backend: the operator's reference data (open cities, vehicle types, tariff, fleet, ...).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * What the operator has set up, the part of the backend's state the app never writes: the open
 * cities (each a business area served within SERVICE_KM of its centre), airports, schools, vehicle
 * types with their tariff, the drivers, banners, dictionaries, pay channels and the published app
 * version. Coordinates are BD-09 degrees, as the app's map uses.
 * <p>
 * Tariff (per vehicle type, every order type except the rentals): fare = base + perKm × km +
 * perMin × minutes, where km is the great-circle distance from the start to the end point rounded
 * to 0.1 km and minutes = ceil(km / 30 km/h × 60), at least 1; rounded to 0.01 yuan.
 * Half-day rental (OT00005): the package price, covering 4 h and 50 km; day rental (OT00006): the
 * package price, covering 8 h and 100 km; beyond the package, perKm and perMin apply.
 * <pre>
 * type    name  business         base   perKm  perMin  halfDay  day
 * VT0001  舒适型 OBT0001 专车     12.00  2.80   0.50    298      498
 * VT0002  商务型 OBT0001 专车     18.00  3.80   0.80    398      698
 * VT0003  经济型 OBT0002 快车      8.00  1.80   0.30    -        -
 * VT0004  出租车 OBT0003 出租车   10.00  2.40   0.00    -        -
 * </pre>
 * An order whose highest estimate reaches the BIG_ORDER setting (200 yuan) is paid in advance.
 */
final class Catalog {
    private Catalog() {
    }

    static final double SERVICE_KM = 60;
    static final double SPEED_KMH = 30;

    static final class City {
        final String code, name, pinyin;
        final double lat, lng;
        final List<String> orderTypes;

        City(String code, String name, String pinyin, double lat, double lng, String... orderTypes) {
            this.code = code;
            this.name = name;
            this.pinyin = pinyin;
            this.lat = lat;
            this.lng = lng;
            this.orderTypes = Arrays.asList(orderTypes);
        }
    }

    static final String[] CAR_TYPES = {"OT00001", "OT00002", "OT00003", "OT00004", "OT00005", "OT00006"};

    static final List<City> CITIES = List.of(
            new City("620100", "兰州市", "lanzhou", 36.061100, 103.834300,
                    "OT00001", "OT00002", "OT00003", "OT00004", "OT00005", "OT00006", "OT00007", "OT00008"),
            new City("440300", "深圳市", "shenzhen", 22.548515, 114.066112,
                    "OT00001", "OT00002", "OT00003", "OT00004", "OT00005", "OT00006", "OT00007", "OT00008"),
            new City("440100", "广州市", "guangzhou", 23.135336, 113.271431, CAR_TYPES),
            new City("110100", "北京市", "beijing", 39.915119, 116.403963, CAR_TYPES),
            new City("310100", "上海市", "shanghai", 31.236305, 121.480237, "OT00001", "OT00002", "OT00003", "OT00004"));

    /** The open city serving this point, or null. */
    static City cityAt(double lat, double lng) {
        City best = null;
        double bestKm = SERVICE_KM;
        for (City c : CITIES) {
            double d = BackendServer.km(lat, lng, c.lat, c.lng);
            if (d <= bestKm) {
                best = c;
                bestKm = d;
            }
        }
        return best;
    }

    static City city(String code) {
        for (City c : CITIES) if (c.code.equals(code)) return c;
        return null;
    }

    // ---- airports and schools: {id, cityCode, name, address, detail, lat, lng} ----

    static final String[][] AIRPORTS = {
            {"AP620100001", "620100", "兰州中川国际机场", "中川国际机场T3航站楼", "甘肃省兰州市永登县中川镇", "36.515200", "103.620400"},
            {"AP440300001", "440300", "深圳宝安国际机场", "宝安国际机场T3航站楼", "广东省深圳市宝安区机场路", "22.639258", "113.818524"},
            {"AP440100001", "440100", "广州白云国际机场", "白云国际机场T2航站楼", "广东省广州市白云区机场路", "23.398116", "113.308904"},
            {"AP110100001", "110100", "北京首都国际机场", "首都国际机场T3航站楼", "北京市顺义区首都机场路", "40.085380", "116.610703"},
            {"AP310100001", "310100", "上海虹桥国际机场", "虹桥国际机场T2航站楼", "上海市长宁区虹桥路2550号", "31.198185", "121.343018"},
            {"AP310100002", "310100", "上海浦东国际机场", "浦东国际机场T2航站楼", "上海市浦东新区启航路900号", "31.150815", "121.808289"}};

    static final String[][] SCHOOLS = {
            {"SC620100001", "620100", "兰州市第一中学", "兰州市第一中学", "甘肃省兰州市城关区静宁路", "36.058900", "103.845600"},
            {"SC440300001", "440300", "深圳市第一实验学校", "深圳市第一实验学校", "广东省深圳市福田区百花四路", "22.557460", "114.092510"},
            {"SC440300002", "440300", "深圳中学", "深圳中学", "广东省深圳市罗湖区人民北路2051号", "22.563940", "114.124270"}};

    // ---- vehicle types and tariff ----

    static final class VehicleType {
        final String id, name, desc, business;
        final double base, perKm, perMin, halfDay, day;

        VehicleType(String id, String name, String desc, String business, double base, double perKm, double perMin,
                    double halfDay, double day) {
            this.id = id;
            this.name = name;
            this.desc = desc;
            this.business = business;
            this.base = base;
            this.perKm = perKm;
            this.perMin = perMin;
            this.halfDay = halfDay;
            this.day = day;
        }
    }

    static final List<VehicleType> VEHICLES = List.of(
            new VehicleType("VT0001", "舒适型", "5座 舒适轿车", "OBT0001", 12.00, 2.80, 0.50, 298, 498),
            new VehicleType("VT0002", "商务型", "7座 商务车", "OBT0001", 18.00, 3.80, 0.80, 398, 698),
            new VehicleType("VT0003", "经济型", "5座 经济轿车", "OBT0002", 8.00, 1.80, 0.30, 0, 0),
            new VehicleType("VT0004", "出租车", "巡游出租车", "OBT0003", 10.00, 2.40, 0.00, 0, 0));

    static final Map<String, String> BUSINESS_NAMES = Map.of("OBT0001", "专车", "OBT0002", "快车", "OBT0003", "出租车");

    static VehicleType vehicle(String id) {
        for (VehicleType v : VEHICLES) if (v.id.equals(id)) return v;
        return null;
    }

    /** Which businesses take which order type. */
    static List<String> businessesFor(String orderType) {
        switch (orderType == null ? "" : orderType) {
            case "OT00001":
            case "OT00002":
                return List.of("OBT0001", "OBT0002", "OBT0003");
            case "OT00003":
            case "OT00004":
                return List.of("OBT0001", "OBT0002");
            case "OT00005":
            case "OT00006":
                return List.of("OBT0001");
            case "OT00007":
            case "OT00008":
                return List.of("OBT0002");
            default:
                return List.of();
        }
    }

    static double roadKm(double lat1, double lng1, double lat2, double lng2) {
        return Math.round(BackendServer.km(lat1, lng1, lat2, lng2) * 10) / 10.0;
    }

    static int minutes(double km) {
        return Math.max(1, (int) Math.ceil(km / SPEED_KMH * 60));
    }

    /** {fixed, mileage, duration, total} for a trip of km and minutes by the tariff above. */
    static double[] fare(VehicleType v, String orderType, double km, int min) {
        double fixed, mileage, duration;
        if ("OT00005".equals(orderType) || "OT00006".equals(orderType)) {
            boolean day = "OT00006".equals(orderType);
            fixed = day ? v.day : v.halfDay;
            mileage = Math.max(0, km - (day ? 100 : 50)) * v.perKm;
            duration = Math.max(0, min - (day ? 480 : 240)) * v.perMin;
        } else {
            fixed = v.base;
            mileage = km * v.perKm;
            duration = min * v.perMin;
        }
        fixed = BackendServer.cents(fixed);
        mileage = BackendServer.cents(mileage);
        duration = BackendServer.cents(duration);
        return new double[]{fixed, mileage, duration, BackendServer.cents(fixed + mileage + duration)};
    }

    static String fixedDesc(VehicleType v, String orderType) {
        if ("OT00005".equals(orderType)) return "半日租套餐(4小时/50公里)";
        if ("OT00006".equals(orderType)) return "全日租套餐(8小时/100公里)";
        return String.format("起步价%.2f元", v.base);
    }

    // ---- drivers: {driverId, cityCode, vehicleTypeId, name, phone, plate, brand, series, colour, dLat, dLng} ----

    static final String[][] DRIVERS = {
            {"DR0012", "620100", "VT0001", "马超", "13800000012", "甘A·D5001", "比亚迪", "汉", "白色", "0.0030", "0.0050"},
            {"DR0013", "620100", "VT0002", "何平", "13800000013", "甘A·D5002", "别克", "GL8", "黑色", "-0.0040", "0.0020"},
            {"DR0014", "620100", "VT0003", "郭亮", "13800000014", "甘A·D5003", "丰田", "卡罗拉", "银色", "0.0020", "-0.0060"},
            {"DR0015", "620100", "VT0004", "罗娟", "13800000015", "甘A·T5004", "比亚迪", "e6", "蓝色", "-0.0030", "-0.0030"},
            {"DR0001", "440300", "VT0001", "张伟", "13800000001", "粤B·D1001", "比亚迪", "汉", "白色", "0.0040", "0.0060"},
            {"DR0002", "440300", "VT0002", "李强", "13800000002", "粤B·D1002", "别克", "GL8", "黑色", "-0.0050", "0.0030"},
            {"DR0003", "440300", "VT0003", "王磊", "13800000003", "粤B·D1003", "丰田", "卡罗拉", "银色", "0.0020", "-0.0070"},
            {"DR0004", "440300", "VT0004", "刘洋", "13800000004", "粤B·T1004", "比亚迪", "e6", "蓝色", "-0.0030", "-0.0040"},
            {"DR0005", "440100", "VT0001", "陈杰", "13800000005", "粤A·D2001", "比亚迪", "汉", "白色", "0.0040", "0.0050"},
            {"DR0006", "440100", "VT0003", "杨帆", "13800000006", "粤A·D2002", "丰田", "卡罗拉", "银色", "-0.0040", "0.0020"},
            {"DR0007", "110100", "VT0001", "赵敏", "13800000007", "京B·D3001", "比亚迪", "汉", "白色", "0.0050", "0.0040"},
            {"DR0008", "110100", "VT0002", "黄涛", "13800000008", "京B·D3002", "别克", "GL8", "黑色", "-0.0030", "0.0060"},
            {"DR0009", "110100", "VT0003", "周静", "13800000009", "京B·D3003", "丰田", "卡罗拉", "银色", "0.0020", "-0.0050"},
            {"DR0010", "310100", "VT0001", "吴刚", "13800000010", "沪A·D4001", "比亚迪", "汉", "白色", "0.0040", "0.0040"},
            {"DR0011", "310100", "VT0003", "孙丽", "13800000011", "沪A·D4002", "丰田", "卡罗拉", "银色", "-0.0040", "-0.0030"}};

    // ---- other settings ----

    static final Map<String, String> CONFIG = Map.of("BIG_ORDER", "200");

    static List<Map<String, Object>> dictionaries() {
        String[][] entries = {
                {"OT00001", "立即"}, {"OT00002", "预约"}, {"OT00003", "接机"}, {"OT00004", "送机"},
                {"OT00005", "半日租"}, {"OT00006", "全日租"}, {"OT00007", "家校接"}, {"OT00008", "家校送"},
                {"OBT0001", "专车"}, {"OBT0002", "快车"}, {"OBT0003", "出租车"},
                {"WFT0001", "钱包充值"}, {"WFT0004", "兑换码兑换"}, {"WOT0001", "支付订单"}, {"WOT0003", "余额退款"}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] e : entries) out.add(obj("entryCode", e[0], "entryName", e[1]));
        return out;
    }

    static final String[] MESSAGE_PHRASES = {"我在路边等您", "我有行李，请打开后备箱", "请尽快到达上车点", "我带着小孩，请慢一点", "到了请给我打电话"};

    static final String[][] CANCEL_REASONS = {
            {"CR0001", "行程有变，暂时不需要用车"}, {"CR0002", "司机迟迟未到"}, {"CR0003", "司机要求我取消订单"},
            {"CR0004", "联系不上司机"}, {"CR0005", "已选择其他出行方式"}};

    /** Network pay channels {code, name} (the wallet, PCT0001, is added where it may pay). */
    static final String[][] PAY_CHANNELS = {{"PCT0002", "支付宝"}, {"PCT0004", "微信"}, {"PCT0018", "云闪付"}, {"PCT0006", "一网通支付"},
            {"PCT0007", "翼支付"}, {"PCT0014", "建行龙支付"}, {"PCT0015", "和包支付"}, {"PCT0020", "交行惠智付"}};

    static final String H5 = "https://static-pages.example/customer/";

    // The published app version: {code, name, force}
    private static int versionCode = 1;
    private static String versionName = "1.0.0";
    private static boolean versionForce = false;

    static synchronized void publishVersion(int code, String name, boolean force) {
        versionCode = code;
        versionName = name;
        versionForce = force;
    }

    /** The published version when it is newer than the client's, else null. */
    static synchronized Map<String, Object> versionNewerThan(String channelType, int clientCode, String base) {
        if (clientCode >= versionCode) return null;
        return obj("deviceChannelVersionCode", versionCode, "deviceChannelVersionName", versionName,
                "deviceChannelSize", 24.5f, "deviceChannelName", "customer-" + versionName + ".apk",
                "forceUpdate", versionForce ? 1 : 0, "deviceChannelType", channelType,
                "deviceChannelUrl", base + "download/customer-" + versionName + ".apk", "releaseTime", BackendServer.now(),
                "updateDesc", "版本" + versionName + "：体验优化与问题修复");
    }
}
