// Stand-in server for the app's backend: the routes that read the operator's reference data (areas, cities, cars, banners, ...).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Catalog.City;
import backend.Catalog.VehicleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * The launch and home-screen reads: the business area at a point, open cities, airports, schools,
 * vehicle types and their icons, dictionaries, banners, the app version, settings and message
 * phrases. Codes: err03001 the city is not open; err03002 the order type is not open there;
 * err03004 no such setting.
 */
final class Home {
    private final BackendServer server;

    Home(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("openBusiness/semiLogin/orderTypeList", this::orderArea);
        server.route("openCity/semiLogin/list", r -> cities(false));
        server.route("openCityAirport/semiLogin/cityList", r -> cities(true));
        server.route("openCityAirport/semiLogin/list", r -> places(Catalog.AIRPORTS, r.s("cityCode"), true));
        server.route("homeSchoolLine/getOpenCitySchoolList", r -> {
            r.me();
            return places(Catalog.SCHOOLS, r.s("cityCode"), false);
        });
        server.route("vehicleType/list", this::vehicleTypes);
        server.route("vehicleType/semiLogin/listByOrderBusinessType", r -> icons(r.s("orderBusinessType")));
        server.route("dictionary/semiLogin/list", r -> Catalog.dictionaries());
        server.route("openCityAdvertisement/semiLogin/list", this::ads);
        server.route("deviceChannelVersionInfo/semiLogin/updateInfo",
                r -> Catalog.versionNewerThan(r.s("deviceChannelType"), r.i("deviceChannelVersionCode"), server.base));
        server.route("sysConfig/semiLogin/getByCode", r -> {
            String value = Catalog.CONFIG.get(r.need("code"));
            if (value == null) throw new Fail("err03004", "没有该配置项");
            return obj("code", r.s("code"), "value", value);
        });
        server.route("orderMessageCommonPhrase/list", r -> {
            r.owner();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String p : Catalog.MESSAGE_PHRASES) out.add(obj("orderMessageCommonPhraseContent", p));
            return out;
        });
    }

    /** OrderAreaInfo {orderType[], cityCode, areaCode} of the open city serving the point; null outside. */
    private Object orderArea(Req r) {
        City c = Catalog.cityAt(r.d("latitude"), r.d("longitude"));
        if (c == null) return null;
        return obj("orderType", c.orderTypes, "cityCode", c.code, "areaCode", c.code);
    }

    private Object cities(boolean withAirport) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (City c : Catalog.CITIES) {
            boolean hasAirport = false;
            for (String[] a : Catalog.AIRPORTS) hasAirport |= a[1].equals(c.code);
            if (withAirport && !hasAirport) continue;
            out.add(obj("cityCode", c.code, "cityName", c.name, "longitude", c.lng, "latitude", c.lat, "pinYin", c.pinyin));
        }
        return out;
    }

    private Object places(String[][] table, String cityCode, boolean airport) {
        if (Catalog.city(cityCode) == null) throw new Fail("err03001", "该城市暂未开通服务");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] p : table) {
            if (!p[1].equals(cityCode)) continue;
            double lat = Double.parseDouble(p[5]), lng = Double.parseDouble(p[6]);
            out.add(airport
                    ? obj("openCityAirportId", p[0], "administrativeDivisionCode", p[1], "airportName", p[2],
                    "airportAddress", p[3], "airportAddressDetail", p[4], "airportLatitude", lat, "airportLongitude", lng)
                    : obj("openCitySchoolId", p[0], "schoolName", p[2], "schoolAddress", p[3], "schoolAddressDetail", p[4],
                    "schoolLatitude", lat, "schoolLongitude", lng));
        }
        return out;
    }

    /** TaxiCarType groups: one per business type the order type takes, each holding its vehicle types. */
    private Object vehicleTypes(Req r) {
        r.me();
        City c = Catalog.city(r.s("areaCode"));
        if (c == null) throw new Fail("err03001", "该城市暂未开通服务");
        String orderType = r.need("orderType");
        if (!c.orderTypes.contains(orderType)) throw new Fail("err03002", "该城市暂未开通此业务");
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String business : Catalog.businessesFor(orderType)) {
            List<Map<String, Object>> types = new ArrayList<>();
            for (VehicleType v : Catalog.VEHICLES) {
                if (!v.business.equals(business)) continue;
                Map<String, Object> t = icon(v);
                t.put("vehicleTypeDesc", v.desc);
                t.put("vehicleTypeImage", server.base + "img/vehicle-" + v.id + ".png");
                t.put("orderBusinessType", business);
                types.add(t);
            }
            groups.add(obj("orderBusinessType", business, "vehicleTypeName", Catalog.BUSINESS_NAMES.get(business), "vehicleTypes", types));
        }
        return groups;
    }

    private Object icons(String business) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (VehicleType v : Catalog.VEHICLES) {
            if (business == null || business.equals(v.business)) out.add(icon(v));
        }
        return out;
    }

    private Map<String, Object> icon(VehicleType v) {
        return obj("vehicleTypeId", v.id, "vehicleTypeName", v.name,
                "vehicleTypeFreeIcon", server.base + "img/car-" + v.id + "-free.png",
                "vehicleTypeBusyIcon", server.base + "img/car-" + v.id + "-busy.png");
    }

    private Object ads(Req r) {
        City c = Catalog.city(r.s("cityCode"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null) return out;
        out.add(obj("openCityAdvertisementId", "AD" + c.code + "01", "cityAdministrativeDivisionCode", c.code,
                "advertisementImageUrl", server.base + "img/ad-" + c.code + "-01.png",
                "advertisementTitle", c.name + "新用户专享", "advertisementH5Url", Catalog.H5 + "activity.html?city=" + c.code));
        return out;
    }
}
